/*
 * A filter item for the course-status filter; it adds nothing but its type.
 */
package com.edu.quyuansu.beans;

/**
 * 我的课程筛选项：课程状态
 */
public class MyCourseStatusInfo extends FilterItemInfo {
    public MyCourseStatusInfo(String name, String code) {
        super(name, code);
    }
}
