// Stand-in for Umeng's UMConfigure (common SDK), which is not served here.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Keeps the app key and channel the analytics SDK was started with; nothing is reported.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey;
    private static String channel;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
    }
}
