/*
 * A filter item for the class-type filter; it adds nothing but its type.
 */
package com.edu.quyuansu.beans;

/**
 * 我的课程筛选项：班型
 */
public class CourseTypeInfo extends FilterItemInfo {
    public CourseTypeInfo(String name, String code) {
        super(name, code);
    }
}
