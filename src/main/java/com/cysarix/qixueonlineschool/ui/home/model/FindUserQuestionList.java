/*
 * One question bank row: a name and an end time string. The outer class holds no fields.
 */
package com.cysarix.qixueonlineschool.ui.home.model;

/**
 * Body of api/userCenter/findUserQuestionList: the user's question banks.
 */
public class FindUserQuestionList {

    public static class DataBean {

        private String questionName;
        private String endTime;

        public String getQuestionName() {
            return questionName;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
