package com.cysarix.qixueonlineschool.ui.my.model;

import java.util.List;

/**
 * Body of api/homeIndex/findAboutUsTitleList; a title opens findAboutUsH5 with its id.
 */
public class FindAboutUsTitleList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
