package com.edu.quyuansu.beans;

import java.io.Serializable;

/**
 * 我的课程筛选项：课程状态（名称和提交给服务器的代码）
 */
public class MyCourseStatusInfo implements Serializable {
    private final String name;
    private final String code;

    public MyCourseStatusInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
