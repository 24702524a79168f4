package com.jiangjun.library.utils;

import java.util.Locale;

public class TimeUtil {

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    public static String change(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
