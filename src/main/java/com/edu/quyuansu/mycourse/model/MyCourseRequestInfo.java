/*
 * Bundles two MyCourseInfo lists, courseList and overCourseList, into one Serializable object. The
 * setters keep the given lists by reference, and each getter returns null until its list is set.
 */
package com.edu.quyuansu.mycourse.model;

import java.io.Serializable;
import java.util.List;

public class MyCourseRequestInfo implements Serializable {

    private static final long serialVersionUID = 7625479069044167851L;
    private List<MyCourseInfo> courseList;
    private List<MyCourseInfo> overCourseList;

    public List<MyCourseInfo> getCourseList() {
        return courseList;
    }

    public List<MyCourseInfo> getOverCourseList() {
        return overCourseList;
    }

    public void setCourseList(List<MyCourseInfo> courseList) {
        this.courseList = courseList;
    }

    public void setOverCourseList(List<MyCourseInfo> overCourseList) {
        this.overCourseList = overCourseList;
    }

}
