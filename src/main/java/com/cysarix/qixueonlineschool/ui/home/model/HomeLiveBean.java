/*
 * One live row, reused by the live list through LiveListBean.DatasBean, which extends it.
 * LiveListActivity compares its status fields to choose between booking a live and entering it.
 */
package com.cysarix.qixueonlineschool.ui.home.model;

/**
 * One live broadcast as listed on the home page and in the live list.
 */
public class HomeLiveBean {

    private String id;
    /**
     * Passed to LiveDetailsActivity.setTartActivity, which does not use it.
     */
    private String dictVideoParentId;
    /**
     * 0 not started, 1 live, 2 ended, 3 starting soon.
     */
    private String liveStatus;
    /**
     * 0 booked.
     */
    private int subscribeStatus;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String timeStart;
    /**
     * Passed with timeStart and liveName to the calendar reminder.
     */
    private String timeEnd;
    private String liveName;
    private String liveTeacherName;
    private String liveAppPic;
    /**
     * "0" free.
     */
    private String liveIsFree;

    public String getId() {
        return id;
    }

    public String getDictVideoParentId() {
        return dictVideoParentId;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    /**
     * The only setter. LiveListActivity sets it to 0 after a booking succeeds, so the row redraws
     * as booked.
     */
    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getLiveTeacherName() {
        return liveTeacherName;
    }

    public String getLiveAppPic() {
        return liveAppPic;
    }

    public String getLiveIsFree() {
        return liveIsFree;
    }
}
