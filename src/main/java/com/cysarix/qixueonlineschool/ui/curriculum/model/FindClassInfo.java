/*
 * Holds the parsed answer of the course info request: one data object with the course's texts,
 * prices and counts, its buy type and three lists of names. No setters are shown, so the fields
 * are read only through getters after parsing.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.model;

import java.util.List;

/**
 * Body of api/class/findClassInfo: one course with its prices, totals and classify names.
 */
public class FindClassInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String classId;
        private String className;
        private String appHomePicUrl;
        private String strVideoTotalLength;
        private String videoTotalNumber;
        private String validTime;
        /**
         * Prices, counts and lengths are stored as the strings the answer carries, so any
         * arithmetic on them needs parsing first.
         */
        private String salePresentPrice;
        private String saleOriginalPrice;
        private String saleNumber;
        /**
         * 1 bought; 2 and 3 not bought.
         */
        private int userBuyType;
        /**
         * These lists stay null when the answer omits them, so a caller must check before
         * iterating.
         */
        private List<String> fourClassifyNameList;
        private List<String> threeClassifyNameList;
        private List<String> testPaperNameList;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getAppHomePicUrl() {
            return appHomePicUrl;
        }

        public String getStrVideoTotalLength() {
            return strVideoTotalLength;
        }

        public String getVideoTotalNumber() {
            return videoTotalNumber;
        }

        public String getValidTime() {
            return validTime;
        }

        public String getSalePresentPrice() {
            return salePresentPrice;
        }

        public String getSaleOriginalPrice() {
            return saleOriginalPrice;
        }

        public String getSaleNumber() {
            return saleNumber;
        }

        public int getUserBuyType() {
            return userBuyType;
        }

        public List<String> getFourClassifyNameList() {
            return fourClassifyNameList;
        }

        public List<String> getThreeClassifyNameList() {
            return threeClassifyNameList;
        }

        public List<String> getTestPaperNameList() {
            return testPaperNameList;
        }
    }
}
