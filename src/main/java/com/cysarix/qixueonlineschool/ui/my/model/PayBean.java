package com.cysarix.qixueonlineschool.ui.my.model;

/**
 * Body of api/order/pay: the QR code picture to pay with.
 */
public class PayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String codePicUrl;

        public String getCodePicUrl() {
            return codePicUrl;
        }
    }
}
