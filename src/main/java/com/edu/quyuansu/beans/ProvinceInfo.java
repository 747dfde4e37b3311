/*
 * A province and its cities; toString gives only the name, while children holds the next level
 * down, which is null if absent.
 */
package com.edu.quyuansu.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 省份（assets/area.json 的第一级）及其城市
 */
public class ProvinceInfo implements Serializable {
    private String name;
    private List<CityInfo> children;

    public String getName() {
        return name;
    }

    public List<CityInfo> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return name;
    }
}
