package com.cysarix.qixueonlineschool.ui.home.model;

import java.util.List;

/**
 * Body of api/userCenter/findUserQuestionList: the user's question banks.
 */
public class FindUserQuestionList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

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
