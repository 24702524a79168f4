package com.cysarix.qixueonlineschool.ui.my.model;

/**
 * A question type of a subject; "收藏题库", "错题库" and "每日一练" are special names.
 */
public class QuestionTypeNameBean {

    private String id;
    private String questionTypeName;

    public String getId() {
        return id;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }
}
