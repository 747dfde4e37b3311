/*
 * Holds a teacher's profile: identity, subject, contact details, image and video addresses,
 * education background text, and int codes for sex, status, subject and teacher type. It is a
 * Serializable bean with only accessors and no validation, so fields keep Java's defaults of null
 * and 0 until set. toString is not overridden, so logging an instance shows only the class name
 * and hash code.
 */
package com.edu.quyuansu.pay.model;

import java.io.Serializable;

public class TeacherDetailInfo implements Serializable {
    /**
     * Fixed, so stored or transferred instances keep deserializing after compatible field
     * additions.
     */
    private final static long serialVersionUID = 6501325405002079507L;

    private String academic;
    private String contact;
    private String contactType;
    private String descImageUrl;
    /**
     * Text, not a number, so sorting or comparing ages needs parsing first.
     */
    private String eduAge;
    private String eduCharacteristics;
    private String eduExperience;
    private String eduQualification;
    private String eduResults;
    private String graduation;
    private String imageUrl;//老师头像
    /**
     * An int code whose values are not defined here; 0 is also the unset value.
     */
    private int sex;
    private String shortDescription;
    private int status;
    /**
     * A numeric code kept beside subjectName; each setter changes only its own field, so the two
     * can disagree if only one is updated.
     */
    private int subject;
    private String subjectName;
    /**
     * Separate from userId; the class does not link the two ids, so callers must use whichever one
     * their lookup expects.
     */
    private String teacherId;
    private String teacherName;
    /**
     * An int code like sex and status, which reads 0 when never set.
     */
    private int teacherType;
    private String userId;
    /**
     * Stays null when never set, so check it before loading.
     */
    private String videoUrl;

    /**
     * Accessors are listed alphabetically, getters first and setters after, not in field order.
     */
    public String getAcademic() {
        return academic;
    }

    public String getContact() {
        return contact;
    }

    public String getContactType() {
        return contactType;
    }

    public String getDescImageUrl() {
        return descImageUrl;
    }

    public String getEduAge() {
        return eduAge;
    }

    public String getEduCharacteristics() {
        return eduCharacteristics;
    }

    public String getEduExperience() {
        return eduExperience;
    }

    public String getEduQualification() {
        return eduQualification;
    }

    public String getEduResults() {
        return eduResults;
    }

    public String getGraduation() {
        return graduation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSex() {
        return sex;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public int getStatus() {
        return status;
    }

    public int getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAcademic(String academic) {
        this.academic = academic;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setDescImageUrl(String descImageUrl) {
        this.descImageUrl = descImageUrl;
    }

    public void setEduAge(String eduAge) {
        this.eduAge = eduAge;
    }

    public void setEduCharacteristics(String eduCharacteristics) {
        this.eduCharacteristics = eduCharacteristics;
    }

    public void setEduExperience(String eduExperience) {
        this.eduExperience = eduExperience;
    }

    public void setEduQualification(String eduQualification) {
        this.eduQualification = eduQualification;
    }

    public void setEduResults(String eduResults) {
        this.eduResults = eduResults;
    }

    public void setGraduation(String graduation) {
        this.graduation = graduation;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each setter, this last one included, only assigns its own field and has no effect on the
     * others.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
