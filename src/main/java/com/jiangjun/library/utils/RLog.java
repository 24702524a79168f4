package com.jiangjun.library.utils;

import android.util.Log;

/** Log wrapper: messages below the set level (android.util.Log priorities) are dropped. */
public class RLog {
    private static int level = Log.VERBOSE;

    public static void setLevel(int level) {
        RLog.level = level;
    }

    public static void e(String tag, String msg) {
        if (Log.ERROR >= level) {
            Log.e(tag, msg);
        }
    }
}
