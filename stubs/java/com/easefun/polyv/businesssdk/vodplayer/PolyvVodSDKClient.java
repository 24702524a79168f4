// Stand-in for Polyv's PolyvVodSDKClient (business SDK), which is not served here.
package com.easefun.polyv.businesssdk.vodplayer;

/**
 * Holds the app id and secret the on-demand player was configured with.
 */
public class PolyvVodSDKClient {
    private static final PolyvVodSDKClient INSTANCE = new PolyvVodSDKClient();
    private String appId;
    private String appSecret;

    public static PolyvVodSDKClient getInstance() {
        return INSTANCE;
    }

    public void initConfig(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
