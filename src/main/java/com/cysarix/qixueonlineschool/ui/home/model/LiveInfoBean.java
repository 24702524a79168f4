package com.cysarix.qixueonlineschool.ui.home.model;

/**
 * The live room to enter: its channel.
 */
public class LiveInfoBean {

    private String channelId;

    public String getChannelId() {
        return channelId;
    }
}
