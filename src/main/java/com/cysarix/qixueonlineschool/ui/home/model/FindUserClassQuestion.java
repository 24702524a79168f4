/*
 * Holds the user's questions on one course as a list under data. Each question has its text, a
 * time string and zero or more answers, and each answer carries only its text.
 */
package com.cysarix.qixueonlineschool.ui.home.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of api/class/findUserClassQuestion: the user's questions on a course with the answers.
 */
public class FindUserClassQuestion {

    /**
     * getData returns this list itself, not a copy, so a caller's changes show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Question id; each DataBean is one question with its own answers.
         */
        private String id;
        private String questionContent;
        private String questionTime;
        // Empty when the question has no answers yet.
        private List<AnswerListBean> answerList = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getQuestionTime() {
            return questionTime;
        }

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public static class AnswerListBean {

            private String questionAnswer;

            public String getQuestionAnswer() {
                return questionAnswer;
            }
        }
    }
}
