package com.cysarix.qixueonlineschool.ui.my.model;

import java.util.List;

/**
 * A course of the question bank with its subjects (row 1 of the question bank screen).
 */
public class ClassParentQuestionListBean {

    private String className;
    private String twoClassifyName;
    private List<ThreeClassifyListBean> threeClassifyList;

    public String getClassName() {
        return className;
    }

    public String getTwoClassifyName() {
        return twoClassifyName;
    }

    public List<ThreeClassifyListBean> getThreeClassifyList() {
        return threeClassifyList;
    }
}
