/*
 * Wraps the courses of one class under resultList, which stays null until it is set.
 */
package com.edu.quyuansu.homecourse.model;

import java.io.Serializable;
import java.util.List;

/**
 * 班级下的课程列表
 */
public class CourseListInfo implements Serializable {
    private List<CourserInfo> resultList;

    public List<CourserInfo> getResultList() {
        return resultList;
    }

    public void setResultList(List<CourserInfo> resultList) {
        this.resultList = resultList;
    }
}
