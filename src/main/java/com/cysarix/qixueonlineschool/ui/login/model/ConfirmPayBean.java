package com.cysarix.qixueonlineschool.ui.login.model;

/**
 * Whole body of api/order/confirmPay; payStatus 1 = paid, 0 = not paid.
 */
public class ConfirmPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int payStatus;

        public int getPayStatus() {
            return payStatus;
        }
    }
}
