package com.cysarix.qixueonlineschool.ui.newquestionbank.model;

import java.util.List;

/**
 * One question of a paper. answer (the correct letters) and studentAnswer are filled on the
 * phone while answering.
 */
public class QInfoList {

    private String id;
    /**
     * 1 single choice, 2 multiple choice, 3 true/false, 4 essay.
     */
    private int type;
    /**
     * 1 collected, 2 not collected.
     */
    private int collectType;
    private String questionDescription;
    /**
     * The explanation, as HTML.
     */
    private String questionAnswer;
    private String studentAnswer;
    private String answer;
    private List<OptionListBean> optionList;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<OptionListBean> getOptionList() {
        return optionList;
    }

    public static class OptionListBean {

        private String optionContent;
        /**
         * 1 marks a correct option.
         */
        private int whetherRightKey;

        public String getOptionContent() {
            return optionContent;
        }

        public int getWhetherRightKey() {
            return whetherRightKey;
        }
    }
}
