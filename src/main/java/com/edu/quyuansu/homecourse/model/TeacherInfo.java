/*
 * Holds a teacher's id, name and image URL as strings; CourserInfo uses it both for its main
 * teacher and in its teacher list, and no serialVersionUID is declared.
 */
package com.edu.quyuansu.homecourse.model;

import java.io.Serializable;

/***
 * 教师信息类
 */
public class TeacherInfo implements Serializable {
    private String imageUrl;
    private String teacherId;
    private String teacherName;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
