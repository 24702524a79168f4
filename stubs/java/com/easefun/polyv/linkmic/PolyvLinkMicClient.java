// Stand-in for Polyv's PolyvLinkMicClient (link-mic SDK), which is not served here.
package com.easefun.polyv.linkmic;

/**
 * Holds the app id and secret the link-mic client was configured with.
 */
public class PolyvLinkMicClient {
    private static final PolyvLinkMicClient INSTANCE = new PolyvLinkMicClient();
    private String appId;
    private String appSecret;

    public static PolyvLinkMicClient getInstance() {
        return INSTANCE;
    }

    public void setAppIdSecret(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }
}
