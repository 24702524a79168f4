package com.cysarix.qixueonlineschool.ui.login.model;

import java.util.List;

/**
 * Whole body of api/homeIndex/findTwoClassifyList: one-level categories, each with its
 * two-level categories.
 */
public class ClassifyBean {
    private List<Classify> data;

    public List<Classify> getData() {
        return data;
    }

    /**
     * Serves both levels; twoClassifyList is only filled on one-level entries.
     */
    public static class Classify {
        private String id;
        private String classifyName;
        private List<Classify> twoClassifyList;
        /** The one-level category of a two-level entry; set in code, not by Gson. */
        public transient Classify parent;

        public String getId() {
            return id;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public List<Classify> getTwoClassifyList() {
            return twoClassifyList;
        }
    }
}
