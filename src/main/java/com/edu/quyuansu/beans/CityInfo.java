/*
 * A city and its districts; toString gives only the name, while children holds the next level
 * down, which is null if the data had none.
 */
package com.edu.quyuansu.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 城市（assets/area.json 的第二级）及其区县
 */
public class CityInfo implements Serializable {
    private String name;
    private List<AreaInfo> children;

    public String getName() {
        return name;
    }

    public List<AreaInfo> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return name;
    }
}
