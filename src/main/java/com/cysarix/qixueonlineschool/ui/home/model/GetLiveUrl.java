/*
 * Wraps the live room info that enterLiveRoom passes on.
 */
package com.cysarix.qixueonlineschool.ui.home.model;

/**
 * Body of api/live/getLiveUrl.
 */
public class GetLiveUrl {

    private LiveInfoBean data;

    public LiveInfoBean getData() {
        return data;
    }
}
