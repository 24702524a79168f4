package com.cysarix.qixueonlineschool.ui.home.model;

/**
 * The live room to enter: its channel and name.
 */
public class LiveInfoBean {

    private String channelId;
    private String liveName;

    public String getChannelId() {
        return channelId;
    }

    public String getLiveName() {
        return liveName;
    }
}
