/*
 * Holds one page of latest-news rows under data and then datas. RealTimeInfoListActivity shows
 * each newsTitle, and when a row is tapped it appends that row's id to the news details page URL.
 */
package com.cysarix.qixueonlineschool.ui.curriculum.model;

import java.util.List;

/**
 * Body of api/homeIndex/findHomeLatestNewsPage: one page of news titles.
 */
public class FindHomeLatestNewsPage {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String id;
            private String newsTitle;

            public String getId() {
                return id;
            }

            public String getNewsTitle() {
                return newsTitle;
            }
        }
    }
}
