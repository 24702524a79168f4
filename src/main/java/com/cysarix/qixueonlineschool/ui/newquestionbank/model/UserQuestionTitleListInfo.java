package com.cysarix.qixueonlineschool.ui.newquestionbank.model;

import java.io.Serializable;

/**
 * A paper in a question list; it travels to MakeQuestionActivity as the "info" extra.
 */
public class UserQuestionTitleListInfo implements Serializable {

    private String id;
    private String questionParentId;
    private String questionTitleName;

    public String getId() {
        return id;
    }

    public String getQuestionParentId() {
        return questionParentId;
    }

    public String getQuestionTitleName() {
        return questionTitleName;
    }
}
