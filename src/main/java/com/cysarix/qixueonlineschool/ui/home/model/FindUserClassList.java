/*
 * One bought-course row from a list answer, so the outer class holds no fields. It carries display
 * text, progress and an end time.
 */
package com.cysarix.qixueonlineschool.ui.home.model;

/**
 * Rows of api/userCenter/findUserClassList (a bare list): the user's bought courses.
 */
public class FindUserClassList {

    public static class DataBean {

        private String classParentId;
        private String className;
        private String appHomePicUrl;
        /**
         * Learning progress in percent.
         */
        private int totalLearnRate;
        /**
         * Kept as the server's string and not parsed here.
         */
        private String endTime;

        public String getClassParentId() {
            return classParentId;
        }

        public String getClassName() {
            return className;
        }

        public String getAppHomePicUrl() {
            return appHomePicUrl;
        }

        public int getTotalLearnRate() {
            return totalLearnRate;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
