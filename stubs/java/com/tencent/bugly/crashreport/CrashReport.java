// Stand-in for Tencent Bugly's CrashReport, which is not served here (no-op).
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String id, boolean isDebug) {
    }
}
