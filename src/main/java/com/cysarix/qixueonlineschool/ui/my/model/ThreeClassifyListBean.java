/*
 * Read-only model of one subject: its id and name, a parent id, and the question types listed
 * under it.
 */
package com.cysarix.qixueonlineschool.ui.my.model;

import java.util.List;

/**
 * A subject of a question bank course with its question types.
 */
public class ThreeClassifyListBean {

    private String threeClassifyId;
    private String threeClassifyName;
    private String questionParentId;
    private List<QuestionTypeNameBean> questionTypeVOList;

    public String getThreeClassifyId() {
        return threeClassifyId;
    }

    public String getThreeClassifyName() {
        return threeClassifyName;
    }

    public String getQuestionParentId() {
        return questionParentId;
    }

    public List<QuestionTypeNameBean> getQuestionTypeVOList() {
        return questionTypeVOList;
    }
}
