/*
 * Carries one course line of an order: course, subject, grade and class type names, price, contact
 * data, teacher data, a tracking id, and flags, int codes and long times for group change and
 * retreat. It is a plain Serializable bean with no logic, so fields start at null, 0 or false
 * until set. Nothing ties the related flags, codes and times together, so a reader must not assume
 * canRetreat, inRetreatTime and retreatStatus agree, or the matching change-group fields. toString
 * dumps every field for logging.
 */
package com.edu.quyuansu.pay.model;

import com.edu.quyuansu.homecourse.model.TeacherInfo;

import java.io.Serializable;
import java.util.List;

public class OrderDetailInfo implements Serializable{
    /**
     * Pinned, so serialized objects survive added fields; removing a field or changing its type
     * still breaks reading of old streams.
     */
    private final static long serialVersionUID = -2180375073614250921L;

    private String subClassTypeName;
    /**
     * Plain int code with no constants here; 0 is also the value when it was never set, so an
     * unset code cannot be told apart from a real 0.
     */
    private int retreatStatus;
    private String courseDate;
    private boolean canChangeGroup;
    private String contactType;
    private String codeImageUrl;
    private boolean canRetreat;
    private boolean inChangeGroupTime;
    private int changeGroupStatus;
    /**
     * Kept as text, not a number, so any arithmetic or comparison needs parsing first, and a null
     * price must be handled.
     */
    private String price;
    private String contact;
    private String courseId;
    /**
     * 是否申请退班
     */
    private int hasRetreatStatus;
    private String subjectName;
    private String gradeName;
    private String teacherName;
    private String trackId;//物流ID
    /**
     * A long with no unit stated here; 0 means it was never set, so check for 0 before turning it
     * into a date.
     */
    private long changeGroupDateTime;
    private int hasChangeGroupStatus;
    private String courseName;
    private String teacherId;
    private boolean inRetreatTime;
    /**
     * Same long form as changeGroupDateTime, with 0 meaning unset.
     */
    private long retreatDateTime;
    private String classTypeName;
    /**
     * An int, not a boolean; what each value means is not defined in this class, so compare it
     * against the expected codes rather than treating it as a flag.
     */
    private int hasTeacher;
    private String mainTeacherName;
    /**
     * Null until setTeacherList is called; null and an empty list are distinct states that a
     * reader must both handle.
     */
    private List<TeacherInfo> teacherList;

    public long getChangeGroupDateTime() {
        return changeGroupDateTime;
    }

    public int getChangeGroupStatus() {
        return changeGroupStatus;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public String getCodeImageUrl() {
        return codeImageUrl;
    }

    public String getContact() {
        return contact;
    }

    public String getContactType() {
        return contactType;
    }

    public String getCourseDate() {
        return courseDate;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getHasChangeGroupStatus() {
        return hasChangeGroupStatus;
    }

    public int getHasRetreatStatus() {
        return hasRetreatStatus;
    }

    public int getHasTeacher() {
        return hasTeacher;
    }

    public String getMainTeacherName() {
        return mainTeacherName;
    }

    public String getPrice() {
        return price;
    }

    public long getRetreatDateTime() {
        return retreatDateTime;
    }

    public int getRetreatStatus() {
        return retreatStatus;
    }

    public String getSubClassTypeName() {
        return subClassTypeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<TeacherInfo> getTeacherList() {
        return teacherList;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTrackId() {
        return trackId;
    }

    /**
     * Boolean getters use the is prefix, so bean-based mappers see the property as canChangeGroup;
     * renaming the method changes that property name.
     */
    public boolean isCanChangeGroup() {
        return canChangeGroup;
    }

    public boolean isCanRetreat() {
        return canRetreat;
    }

    public boolean isInChangeGroupTime() {
        return inChangeGroupTime;
    }

    public boolean isInRetreatTime() {
        return inRetreatTime;
    }

    public void setCanChangeGroup(boolean canChangeGroup) {
        this.canChangeGroup = canChangeGroup;
    }

    public void setCanRetreat(boolean canRetreat) {
        this.canRetreat = canRetreat;
    }

    public void setChangeGroupDateTime(long changeGroupDateTime) {
        this.changeGroupDateTime = changeGroupDateTime;
    }

    public void setChangeGroupStatus(int changeGroupStatus) {
        this.changeGroupStatus = changeGroupStatus;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public void setCodeImageUrl(String codeImageUrl) {
        this.codeImageUrl = codeImageUrl;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setCourseDate(String courseDate) {
        this.courseDate = courseDate;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setHasChangeGroupStatus(int hasChangeGroupStatus) {
        this.hasChangeGroupStatus = hasChangeGroupStatus;
    }

    public void setHasRetreatStatus(int hasRetreatStatus) {
        this.hasRetreatStatus = hasRetreatStatus;
    }

    public void setHasTeacher(int hasTeacher) {
        this.hasTeacher = hasTeacher;
    }

    /**
     * Like the other setters, this stores the value with no check against the other change-group
     * fields.
     */
    public void setInChangeGroupTime(boolean inChangeGroupTime) {
        this.inChangeGroupTime = inChangeGroupTime;
    }

    public void setInRetreatTime(boolean inRetreatTime) {
        this.inRetreatTime = inRetreatTime;
    }

    public void setMainTeacherName(String mainTeacherName) {
        this.mainTeacherName = mainTeacherName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRetreatDateTime(long retreatDateTime) {
        this.retreatDateTime = retreatDateTime;
    }

    public void setRetreatStatus(int retreatStatus) {
        this.retreatStatus = retreatStatus;
    }

    public void setSubClassTypeName(String subClassTypeName) {
        this.subClassTypeName = subClassTypeName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list also change this object.
     */
    public void setTeacherList(List<TeacherInfo> teacherList) {
        this.teacherList = teacherList;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    /**
     * Concatenates every field in declaration order. Null Strings print as 'null' inside quotes,
     * and teacherList prints through the list's own toString, which calls each element's toString.
     */
    @Override
    public String toString() {
        return "OrderDetailInfo{" +
                "subClassTypeName='" + subClassTypeName + '\'' +
                ", retreatStatus=" + retreatStatus +
                ", courseDate='" + courseDate + '\'' +
                ", canChangeGroup=" + canChangeGroup +
                ", contactType='" + contactType + '\'' +
                ", codeImageUrl='" + codeImageUrl + '\'' +
                ", canRetreat=" + canRetreat +
                ", inChangeGroupTime=" + inChangeGroupTime +
                ", changeGroupStatus=" + changeGroupStatus +
                ", price='" + price + '\'' +
                ", contact='" + contact + '\'' +
                ", courseId='" + courseId + '\'' +
                ", hasRetreatStatus=" + hasRetreatStatus +
                ", subjectName='" + subjectName + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", trackId='" + trackId + '\'' +
                ", changeGroupDateTime=" + changeGroupDateTime +
                ", hasChangeGroupStatus=" + hasChangeGroupStatus +
                ", courseName='" + courseName + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", inRetreatTime=" + inRetreatTime +
                ", retreatDateTime=" + retreatDateTime +
                ", classTypeName='" + classTypeName + '\'' +
                ", hasTeacher=" + hasTeacher +
                ", mainTeacherName='" + mainTeacherName + '\'' +
                ", teacherList=" + teacherList +
                '}';
    }
}
