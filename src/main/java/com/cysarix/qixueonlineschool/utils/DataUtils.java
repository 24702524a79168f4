package com.cysarix.qixueonlineschool.utils;

public class DataUtils {

    /**
     * The label of a question type: 1 single choice, 2 multiple choice, 3 true/false, 4 essay.
     */
    public static String getQuestionType(int type) {
        switch (type) {
            case 1:
                return "单选题";
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            case 4:
                return "简答题";
            default:
                return "";
        }
    }
}
