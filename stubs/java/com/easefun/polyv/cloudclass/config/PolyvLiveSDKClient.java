// Stand-in for Polyv's PolyvLiveSDKClient (cloud-class SDK), which is not served here.
package com.easefun.polyv.cloudclass.config;

/**
 * Holds the app id and secret the live SDK was configured with.
 */
public class PolyvLiveSDKClient {
    private static final PolyvLiveSDKClient INSTANCE = new PolyvLiveSDKClient();
    private String appId;
    private String appSecret;

    public static PolyvLiveSDKClient getInstance() {
        return INSTANCE;
    }

    public void setAppIdSecret(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
