/*
 * Describes one course or class entry: ids and names, prices kept as strings, dates in both string
 * and long form, numeric codes paired with display names, a main teacher plus a teacher list, and
 * sign-up counts and status. CourseResultInfo groups these entries in lists. Every accessor reads
 * or writes its field directly, with no validation and no copying, so the lists and TeacherInfo
 * objects stay shared with whoever set them.
 */
package com.edu.quyuansu.homecourse.model;

import java.io.Serializable;
import java.util.List;

public class CourserInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized entries readable while the field set stays
     * compatible; changing it breaks reading older serialized data.
     */
    private static final long serialVersionUID = 800261174804603333L;
    /**
     * basicPrice and price are strings, so any arithmetic on them needs parsing by the caller; a
     * null or non-numeric value is stored as is.
     */
    private String basicPrice;
    private String classDate;
    private String className;
    private String classId;
    /**
     * The numeric code and its display name are set independently, so nothing keeps classType and
     * classTypeName consistent; the same holds for degree, grade, subClassType and subject with
     * their name fields.
     */
    private int classType;
    private String classTypeName;
    private int courseCount;
    private String courseDate;
    private String courseId;
    private String courseName;
    private String courseTime;
    private int degree;
    private String degreeName;
    private int grade;
    private String gradeName;
    private int groupNums;
    private int groupStudentCount;
    /**
     * The accessors for this field are isIsClass and setIsClass, so the JavaBeans property derived
     * from them is named isClass, matching the field.
     */
    private boolean isClass;
    /**
     * mainTeacher and teacherList are separate; nothing here requires the main teacher to appear
     * in the list.
     */
    private TeacherInfo mainTeacher;
    private String price;
    private int recommend;
    /**
     * remainTime and the sign-up dates are longs with no unit fixed here, and nothing in this
     * class derives remainTime from the dates.
     */
    private long remainTime;
    /**
     * The counts are plain ints with no bounds checks; nothing compares signCount with any
     * capacity.
     */
    private int signCount;
    private long signEndDate;
    private long signStartDate;
    private int subClassType;
    private String subClassTypeName;
    /**
     * showStatus and signStatus are numeric codes with no matching display-name field.
     */
    private int showStatus;
    private int subject;
    private String subjectName;
    private List<TeacherInfo> teacherList;
    private int signStatus;

    public String getBasicPrice() {
        return basicPrice;
    }

    public String getClassDate() {
        return classDate;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getClassType() {
        return classType;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public int getCourseCount() {
        return courseCount;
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

    public String getCourseTime() {
        return courseTime;
    }

    public int getDegree() {
        return degree;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getGroupNums() {
        return groupNums;
    }

    public int getGroupStudentCount() {
        return groupStudentCount;
    }

    public TeacherInfo getMainTeacher() {
        return mainTeacher;
    }

    public String getPrice() {
        return price;
    }

    public int getRecommend() {
        return recommend;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public int getSignCount() {
        return signCount;
    }

    public long getSignEndDate() {
        return signEndDate;
    }

    public long getSignStartDate() {
        return signStartDate;
    }

    public int getSubClassType() {
        return subClassType;
    }

    public String getSubClassTypeName() {
        return subClassTypeName;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<TeacherInfo> getTeacherList() {
        return teacherList;
    }

    public int getSignStatus() {
        return signStatus;
    }

    /**
     * Returns the isClass field; the double "Is" comes from applying the boolean getter prefix to
     * a field already starting with "is".
     */
    public boolean isIsClass() {
        return isClass;
    }

    public void setBasicPrice(String basicPrice) {
        this.basicPrice = basicPrice;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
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

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setDegreeName(String degreeName) {
        this.degreeName = degreeName;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGroupNums(int groupNums) {
        this.groupNums = groupNums;
    }

    public void setGroupStudentCount(int groupStudentCount) {
        this.groupStudentCount = groupStudentCount;
    }

    /**
     * The parameter name differs from the field, so the assignment reaches the field without
     * needing this.
     */
    public void setIsClass(boolean anClass) {
        isClass = anClass;
    }

    public void setMainTeacher(TeacherInfo mainTeacher) {
        this.mainTeacher = mainTeacher;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setSignEndDate(long signEndDate) {
        this.signEndDate = signEndDate;
    }

    public void setSignStartDate(long signStartDate) {
        this.signStartDate = signStartDate;
    }

    public void setSubClassType(int subClassType) {
        this.subClassType = subClassType;
    }

    public void setSubClassTypeName(String subClassTypeName) {
        this.subClassTypeName = subClassTypeName;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherList(List<TeacherInfo> teacherList) {
        this.teacherList = teacherList;
    }
}
