/*
 * Holds only the page type; in this code it is written and never read.
 */
package com.edu.quyuansu.beans;

import java.io.Serializable;

/**
 * 说明页初始化时发给页面的页面类型
 */
public class CommonPageTypeInfo implements Serializable {
    private String pageType;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
