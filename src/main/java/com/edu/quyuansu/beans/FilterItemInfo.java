/*
 * An immutable name/code pair: both are fixed in the constructor, and the subclass used tells
 * which filter the item belongs to.
 */
package com.edu.quyuansu.beans;

import java.io.Serializable;

/**
 * 我的课程筛选项：名称和提交给服务器的代码；每一类筛选项是它的一个子类
 */
public class FilterItemInfo implements Serializable {
    private final String name;
    private final String code;

    public FilterItemInfo(String name, String code) {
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
