/*
 * Read-only model of the avatar upload answer.
 */
package com.cysarix.qixueonlineschool.ui.my.model;

/**
 * Body of api/user/uploadUserHeadPic: the stored picture's URL.
 */
public class UploadFile {

    /**
     * MyFragment treats 200 as success and otherwise shows msg without reading data.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
