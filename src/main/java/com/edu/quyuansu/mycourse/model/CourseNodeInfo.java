/*
 * Holds one lesson entry for a calendar day: course, sub-node and teacher ids and names, start and
 * end times kept as strings, a numeric nodeTime, two int status codes and a vid. CalendarActivity
 * casts the getCourseNodeSuccess result to a List of these and passes a tapped entry to
 * CalendarCourseDetailActivity as an Intent extra, which is why it is Serializable. The getters
 * and setters only store and return values, with no checks.
 */
package com.edu.quyuansu.mycourse.model;

import java.io.Serializable;

public class CourseNodeInfo implements Serializable{

    /**
     * Fixed so that serialized instances still match this class after edits; changing it makes
     * previously written instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -6303115002139508081L;

    private String channelId;
    private String courseId;
    private String courseName;
    /**
     * startTime and endTime are plain strings; nothing here parses them or checks that the end
     * comes after the start.
     */
    private String endTime;
    private String imageUrl;
    private String nodeId;
    /**
     * nodeTime is a long while the other times are strings; it stays 0 if never set.
     */
    private long nodeTime;
    /**
     * nstatus and status are separate codes with no meaning defined here; both default to 0.
     */
    private int nstatus;
    private String startTime;
    private int status;
    private String subnodeId;
    private String subnodeName;
    private String teacherId;
    private String teacherName;
    private String vid;


    public String getChannelId() {
        return channelId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNodeId() {
        return nodeId;
    }

    public long getNodeTime() {
        return nodeTime;
    }

    public int getNstatus() {
        return nstatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSubnodeId() {
        return subnodeId;
    }

    public String getSubnodeName() {
        return subnodeName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getVid() {
        return vid;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeTime(long nodeTime) {
        this.nodeTime = nodeTime;
    }

    public void setNstatus(int nstatus) {
        this.nstatus = nstatus;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubnodeId(String subnodeId) {
        this.subnodeId = subnodeId;
    }

    public void setSubnodeName(String subnodeName) {
        this.subnodeName = subnodeName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}
