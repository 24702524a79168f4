/*
 * Read-only model of the order list answer. OrderListFragment hands data straight to
 * OrderListAdapter, so each DataBean is one row. Prices, times and codes all arrive as strings and
 * are not parsed here.
 */
package com.cysarix.qixueonlineschool.ui.my.model;

import java.util.List;

/**
 * Body of api/order/findMyOrder: the user's orders of one status.
 */
public class FindMyOrder {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Passed to the host's findWaitPayOrder when this row's pay button is tapped.
         */
        private String orderNo;
        private String className;
        private String appHomePicUrl;
        /**
         * Both prices stay strings, so any formatting or comparison is left to whoever displays
         * them.
         */
        private String salePrice;
        private String saleOriginalPrice;
        private String payTime;
        /**
         * "10" unpaid, "20" cancelled, "30" unconfirmed, "40" completed.
         */
        private String orderType;
        /**
         * "0" recorded, "1" live.
         */
        private String classParentType;
        /**
         * "1" live, "2" live and recorded.
         */
        private String liveAndRecord;

        public String getOrderNo() {
            return orderNo;
        }

        public String getClassName() {
            return className;
        }

        public String getAppHomePicUrl() {
            return appHomePicUrl;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public String getSaleOriginalPrice() {
            return saleOriginalPrice;
        }

        public String getPayTime() {
            return payTime;
        }

        /**
         * Holds the same codes that the tab fragments send, so a row's value matches the orderType
         * of the tab that asked for it.
         */
        public String getOrderType() {
            return orderType;
        }

        public String getClassParentType() {
            return classParentType;
        }

        public String getLiveAndRecord() {
            return liveAndRecord;
        }
    }
}
