/*
 * Groups a list of course entries under one type name, and HomeCourseInfo holds a list of these
 * groups. toString prints both fields, delegating to the list's own toString. No serialVersionUID
 * is declared, so Java computes one from the class shape.
 */
package com.edu.quyuansu.homecourse.model;

import java.io.Serializable;
import java.util.List;

public class CourseResultInfo implements Serializable {
    private String typeName;
    private List<CourserInfo> list;

    public List<CourserInfo> getList() {
        return list;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setList(List<CourserInfo> list) {
        this.list = list;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return "CourseResultInfo{" +
                "typeName='" + typeName + '\'' +
                ", list=" + list +
                '}';
    }
}
