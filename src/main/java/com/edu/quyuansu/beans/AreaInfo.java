/*
 * A district of the area data; toString returns its name, so it prints as plain text wherever it
 * is turned into a string.
 */
package com.edu.quyuansu.beans;

import java.io.Serializable;

/**
 * 区县（assets/area.json 的第三级）
 */
public class AreaInfo implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
