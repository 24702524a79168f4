package com.cysarix.qixueonlineschool.ui.curriculum.model;

/**
 * Body of api/homeIndex/findHomeConfig: customer service contact and video watermark.
 */
public class FindHomeConfig {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * QQ number of the customer service, "" when there is none.
         */
        private String onlineService;
        /**
         * "1" shows the watermark.
         */
        private String videoWatermarkStatus;
        private String videoWatermarkUrl;

        public String getOnlineService() {
            return onlineService;
        }

        public String getVideoWatermarkStatus() {
            return videoWatermarkStatus;
        }

        public String getVideoWatermarkUrl() {
            return videoWatermarkUrl;
        }
    }
}
