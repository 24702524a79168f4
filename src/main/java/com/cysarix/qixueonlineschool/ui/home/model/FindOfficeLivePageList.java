/*
 * Describes one row of the user's live courses. The outer classes hold no fields because the
 * answer is a list of DatasBean rows, not an object. Each row pairs display text with two int
 * flags and three time strings, all kept exactly as sent.
 */
package com.cysarix.qixueonlineschool.ui.home.model;

/**
 * Rows of api/live/findMyOfficeLivePageList, which answers a bare list of DatasBean.
 */
public class FindOfficeLivePageList {

    public static class DataBean {

        public static class DatasBean {

            /**
             * The course id.
             */
            private String id;
            private String className;
            private String appHomePicUrl;
            /**
             * 1 live, 2 live and recorded.
             */
            private int liveAndRecord;
            /**
             * 0 live now.
             */
            private int isLiving;
            /**
             * All three time fields stay strings and are not parsed here, so their format is
             * whatever the server sends.
             */
            private String liveTime;
            private String validTimeYMD;
            private String liveValidTime;

            public String getId() {
                return id;
            }

            public String getClassName() {
                return className;
            }

            public String getAppHomePicUrl() {
                return appHomePicUrl;
            }

            public int getLiveAndRecord() {
                return liveAndRecord;
            }

            public int getIsLiving() {
                return isLiving;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public String getValidTimeYMD() {
                return validTimeYMD;
            }

            public String getLiveValidTime() {
                return liveValidTime;
            }
        }
    }
}
