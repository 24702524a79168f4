package com.jiangjun.library.global;

public class Const {
    /** Polyv account app id (placeholder, like the secrets in MyApplication). */
    public static String polyvAppId = "YOUR_POLYV_APP_ID";
}
