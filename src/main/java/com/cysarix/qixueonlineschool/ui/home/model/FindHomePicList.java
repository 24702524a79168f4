/*
 * Holds the home page's banner rows and the logo address under data. Each banner has an image
 * address plus linkType, which sets whether a tap follows linkUrl or opens a page by id.
 */
package com.cysarix.qixueonlineschool.ui.home.model;

import java.util.List;

/**
 * Body of api/homeIndex/findHomePicList: home banners and the logo.
 */
public class FindHomePicList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Banner rows, kept in the order the server sent them.
         */
        private List<BannerListBean> bannerList;
        private String logoUrl;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public static class BannerListBean {

            private String id;
            /**
             * Image address shown for this banner, separate from the address a tap opens.
             */
            private String bannerAppUrl;
            /**
             * "2" external link (linkUrl), "3" rich text page by id.
             */
            private String linkType;
            private String linkUrl;

            public String getId() {
                return id;
            }

            public String getBannerAppUrl() {
                return bannerAppUrl;
            }

            public String getLinkType() {
                return linkType;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
