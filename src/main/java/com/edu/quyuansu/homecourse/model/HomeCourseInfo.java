/*
 * Wraps the list of CourseResultInfo groups that fetchHomeCourse posts as one payload. toString
 * nests each group's own toString, printing every group's type name and list.
 */
package com.edu.quyuansu.homecourse.model;

import java.io.Serializable;
import java.util.List;

public class HomeCourseInfo implements Serializable {
    private static final long serialVersionUID = -3873157458506116795L;
    private List<CourseResultInfo> resultList;

    public List<CourseResultInfo> getResultList() {
        return resultList;
    }

    public void setResultList(List<CourseResultInfo> resultList) {
        this.resultList = resultList;
    }

    @Override
    public String toString() {
        return "HomeCourseInfo{" +
                "resultList=" + resultList +
                '}';
    }
}
