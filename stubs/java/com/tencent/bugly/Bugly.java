// Stand-in for Tencent Bugly's Bugly entry point, which is not served here. Nothing is uploaded;
// it only keeps the app id it was started with.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;

    public static void init(Context context, String id, boolean isDebug) {
        appId = id;
    }
}
