// Stand-in for Tencent Bugly's Bugly entry point, which is not served here (no-op).
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String id, boolean isDebug) {
    }
}
