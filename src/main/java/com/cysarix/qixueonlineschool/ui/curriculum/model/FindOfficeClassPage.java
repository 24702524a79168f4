/*
 * Holds one page of course rows under data.list. Each row has display fields plus three int flags,
 * which tell a recorded course from a live one and whether the user has bought it. Both prices
 * stay strings exactly as received.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.model;

import java.util.List;

/**
 * Body of api/class/findOfficeClassPage: one page of courses. The recommendation endpoint
 * answers a bare list of ListBean.
 */
public class FindOfficeClassPage {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String classParentId;
            private String className;
            private String appHomePicUrl;
            /**
             * Both prices are strings, so any comparison or sum needs parsing first; shown as is
             * they keep the server's formatting.
             */
            private String salePresentPrice;
            private String saleOriginalPrice;
            /**
             * 0 recorded, 1 live.
             */
            private int classParentType;
            /**
             * 1 live, 2 live and recorded.
             */
            private int liveAndRecord;
            /**
             * 1 bought.
             */
            private int userBuyType;

            public String getClassParentId() {
                return classParentId;
            }

            public String getClassName() {
                return className;
            }

            public String getAppHomePicUrl() {
                return appHomePicUrl;
            }

            public String getSalePresentPrice() {
                return salePresentPrice;
            }

            public String getSaleOriginalPrice() {
                return saleOriginalPrice;
            }

            public int getClassParentType() {
                return classParentType;
            }

            public int getLiveAndRecord() {
                return liveAndRecord;
            }

            public int getUserBuyType() {
                return userBuyType;
            }
        }
    }
}
