package com.cysarix.qixueonlineschool.ui.home.model;

import java.util.List;

/**
 * Body of api/live/findOfficeLivePageList: one page of lives. A row has the same fields as a
 * home live row.
 */
public class LiveListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean extends HomeLiveBean {
        }
    }
}
