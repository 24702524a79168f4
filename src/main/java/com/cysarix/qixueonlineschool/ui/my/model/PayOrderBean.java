/*
 * Read-only model of an order to pay. Its DataBean is Serializable so the whole order can be
 * passed between screens as an extra rather than fetched again.
 */
package com.cysarix.qixueonlineschool.ui.my.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of api/order/createOrder and api/order/findWaitPayOrder. DataBean travels to the payment
 * screen as the "data" extra.
 */
public class PayOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String orderNo;
        private String className;
        private String salePresentPrice;
        /**
         * Both name lists start as empty lists, so a reader gets an empty list instead of null
         * unless the body sets the field.
         */
        private List<String> threeClassifyNameList = new ArrayList<>();
        private List<String> fourClassifyNameList = new ArrayList<>();

        public String getOrderNo() {
            return orderNo;
        }

        public String getClassName() {
            return className;
        }

        public String getSalePresentPrice() {
            return salePresentPrice;
        }

        public List<String> getThreeClassifyNameList() {
            return threeClassifyNameList;
        }

        public List<String> getFourClassifyNameList() {
            return fourClassifyNameList;
        }
    }
}
