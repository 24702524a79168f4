// Stand-in for Tencent Bugly's CrashReport, which is not served here. No crash is reported; it
// only keeps the app id it was started with.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;

    public static void initCrashReport(Context context, String id, boolean isDebug) {
        appId = id;
    }
}
