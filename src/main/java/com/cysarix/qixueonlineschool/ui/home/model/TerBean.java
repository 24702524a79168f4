/*
 * Mutable holder for one home-page teacher card, filled through its setters and read back through
 * the matching getters. Nothing is validated, so each field stays null, or zero for imgid, until
 * it is set.
 */
package com.cysarix.qixueonlineschool.ui.home.model;

/**
 * A teacher card on the home page; imgid is a drawable resource.
 */
public class TerBean {

    private int imgid;
    private String title;
    private String name;
    private String introduce;

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
