/*
 * Carries the playable address of one video and its watermark settings under data.
 * MyCourseDetailsActivity1 passes videoUrl to its player together with a referer header.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.model;

/**
 * Body of api/class/findVideoUrl and api/class/findUserVideoUrl: a playable URL and its watermark.
 */
public class FindVideoUrl {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String videoUrl;
        /**
         * "1" shows the watermark.
         */
        private String videoWatermarkStatus;
        /**
         * Only meaningful when videoWatermarkStatus is the string "1".
         */
        private String videoWatermarkUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoWatermarkStatus() {
            return videoWatermarkStatus;
        }

        public String getVideoWatermarkUrl() {
            return videoWatermarkUrl;
        }
    }
}
