/*
 * A filter item for the subject filter; it adds nothing but its type.
 */
package com.edu.quyuansu.beans;

/**
 * 我的课程筛选项：学科
 */
public class SubjectInfo extends FilterItemInfo {
    public SubjectInfo(String name, String code) {
        super(name, code);
    }
}
