// Stand-in for Umeng's UMConfigure (common SDK), which is not served here (no-op).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
    }
}
