// Stand-in for Umeng's PlatformConfig (share SDK), which is not served here.
package com.umeng.socialize;

/**
 * Keeps the WeChat app id and secret shares would be sent with.
 */
public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
