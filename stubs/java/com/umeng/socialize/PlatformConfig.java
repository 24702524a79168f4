// Stand-in for Umeng's PlatformConfig (share SDK), which is not served here (no-op).
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
    }
}
