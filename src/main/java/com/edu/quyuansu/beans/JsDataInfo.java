/*
 * Serializable bean holding course and media details as flat fields. These are course and subnode
 * ids and names, a title, two URLs, an image as Base64 text, teacher fields, a duration, a
 * material flag, and channel, vId and mark strings. Every setter stores its argument as given,
 * with no checks, so null or empty values pass straight through. The isMainPage flag is kept as a
 * String, while withMaterial is a real boolean.
 */
package com.edu.quyuansu.beans;

import java.io.Serializable;

public class JsDataInfo implements Serializable {
    /**
     * The fixed serial version keeps previously serialized instances readable as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 9061579547708638124L;


    private String title;
    private String courseId;
    private String subnodeId;
    private String subnodeName;
    private String type;
    private String courseURL;
    private String url;
    /**
     * Holds image content encoded as Base64 text rather than a path or URL, so it can be much
     * larger than the other fields.
     */
    private String imageBase64;
    /**
     * Stored as text, not a boolean, so callers must compare its string value themselves.
     */
    private String isMainPage;
    private String description;
    private String teacherName;
    private String teacherNum;

    /**
     * Defaults to 0 when never set, and no unit is enforced by this class.
     */
    private long timeDuration;//时长
    private boolean withMaterial;//是否有材料 true（有）、false（无）

    private String channelId;
    private String vId;
    private String marks;
    /**
     * Like marks, kept as raw text; nothing in this class parses it into a position.
     */
    private String  seekMark;

    public String getChannelId() {
        return channelId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseURL() {
        return courseURL;
    }

    public String getDescription() {
        return description;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public String getIsMainPage() {
        return isMainPage;
    }

    public String getMarks() {
        return marks;
    }

    public String getSeekMark() {
        return seekMark;
    }

    public String getSubnodeId() {
        return subnodeId;
    }

    public String getSubnodeName() {
        return subnodeName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherNum() {
        return teacherNum;
    }

    public long getTimeDuration() {
        return timeDuration;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The lower-case v after get keeps the accessor name matching the field vId letter for letter;
     * setvId follows the same pattern.
     */
    public String getvId() {
        return vId;
    }

    /**
     * The boolean getter uses the is prefix, so bean-based tools see the property as withMaterial.
     */
    public boolean isWithMaterial() {
        return withMaterial;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseURL(String courseURL) {
        this.courseURL = courseURL;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setIsMainPage(String isMainPage) {
        this.isMainPage = isMainPage;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public void setSeekMark(String seekMark) {
        this.seekMark = seekMark;
    }

    public void setSubnodeId(String subnodeId) {
        this.subnodeId = subnodeId;
    }

    public void setSubnodeName(String subnodeName) {
        this.subnodeName = subnodeName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherNum(String teacherNum) {
        this.teacherNum = teacherNum;
    }

    public void setTimeDuration(long timeDuration) {
        this.timeDuration = timeDuration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWithMaterial(boolean withMaterial) {
        this.withMaterial = withMaterial;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }
}
