/*
 * Serializable grade record received from the API and stored as JSON, where dicval is the shown
 * label, description the group name, and parentkey 0 marks a group title row.
 */
package com.edu.quyuansu.grade.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class GradeInfo implements Serializable {

    private String dicval;
    private int parentkey;
    private int dickey;
    private String description;

    public String getDescription() {
        return description;
    }

    public int getDickey() {
        return dickey;
    }

    public String getDicval() {
        return dicval;
    }

    public int getParentkey() {
        return parentkey;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDickey(int dickey) {
        this.dickey = dickey;
    }

    public void setDicval(String dicval) {
        this.dicval = dicval;
    }

    public void setParentkey(int parentkey) {
        this.parentkey = parentkey;
    }

    @Override
    public String toString() {
        return "GradeInfo{" +
                "dicval='" + dicval + '\'' +
                ", parentkey=" + parentkey +
                ", dickey=" + dickey +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * Equality rests on dickey alone, so two grades with the same dickey but different labels
     * count as equal; the grade loaded from preferences matches its list item this way.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        GradeInfo gradeInfo = (GradeInfo) obj;
        return dickey == gradeInfo.getDickey();
    }
}
