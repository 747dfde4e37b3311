/*
 * Holds one banner record as a plain Serializable bean; the repository receives a list of these as
 * the data of the banner response and posts it unchanged under "getBannerSuccess". Each field has
 * one getter and one setter that read or write it directly, with no checks, so null strings and
 * zero numbers pass through exactly as given.
 */
package com.edu.quyuansu.homecourse.model;

import java.io.Serializable;

public class BannerInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible changes to
     * the class; changing this value makes previously serialized banners fail to deserialize.
     */
    private static final long serialVersionUID = -2786121147704707568L;
    private String bannerId;
    private String description;
    private int grade;
    private String gradeName;
    private String href;
    private String imgurl;
    /**
     * Both show times are plain longs; nothing in this class compares them or checks that
     * onshowTime comes before offshowTime.
     */
    private long offshowTime;
    private long onshowTime;
    /**
     * orderby is stored as given; this class does no sorting by it.
     */
    private int orderby;

    public String getBannerId() {
        return bannerId;
    }

    public String getDescription() {
        return description;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getHref() {
        return href;
    }

    public String getImgurl() {
        return imgurl;
    }

    public long getOffshowTime() {
        return offshowTime;
    }

    public long getOnshowTime() {
        return onshowTime;
    }

    public int getOrderby() {
        return orderby;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setOffshowTime(long offshowTime) {
        this.offshowTime = offshowTime;
    }

    public void setOnshowTime(long onshowTime) {
        this.onshowTime = onshowTime;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }
}
