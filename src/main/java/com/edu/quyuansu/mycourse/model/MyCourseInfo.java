/*
 * Holds the data of one course: names and codes for grade, subject, degree and class type, prices
 * and sign-up dates as strings, counts, the next lesson time, and teacher data as both ids and
 * TeacherInfo objects. MyCourseRequestInfo groups these into two lists. The class only stores
 * values: setters keep what they are given, including list and TeacherInfo references, and no
 * field is checked against another.
 */
package com.edu.quyuansu.mycourse.model;

import com.edu.quyuansu.homecourse.model.TeacherInfo;

import java.io.Serializable;
import java.util.List;

public class MyCourseInfo implements Serializable{

    /**
     * Serializing an instance also serializes mainTeacher and teacherList, so TeacherInfo and the
     * list implementation must be serializable, or writeObject throws NotSerializableException.
     */
    private static final long serialVersionUID = -813714721445040073L;
    /**
     * Five int codes each have a name string beside them: degree, grade, subject, classType and
     * subClassType. The class never checks that a code and its name agree, and an unset code reads
     * as 0.
     */
    private int degree;
    /**
     * signStartDate and signEndDate are unparsed strings; signCount is stored separately and is
     * not derived from them.
     */
    private String signEndDate;
    private int subClassType;
    private String gradeName;
    private String subjectName;
    /**
     * nextTime is a string while nextDate is a long; they are set independently, so one may be
     * filled while the other is still null or 0.
     */
    private String nextTime;
    /**
     * price and basicPrice are strings, so no arithmetic or currency handling happens here.
     */
    private String price;
    private String signStartDate;
    private int showStatus;
    private int signCount;
    private String classTypeName;
    private String courseId;
    private String courseName;
    private String degreeName;
    private String subClassTypeName;
    /**
     * main_teacher_id and teacher_id are plain id strings, kept apart from the mainTeacher object
     * and teacherList; nothing links an id to the objects.
     */
    private String main_teacher_id;
    private int subject;
    private String teacher_id;
    /**
     * groupStudentCount, groupNums, courseCount and recommend are plain ints with no range check;
     * unset, they read 0.
     */
    private int groupStudentCount;
    private String basicPrice;
    private int classType;
    private long nextDate;
    private String channelId;
    private String courseDate;
    /**
     * mainTeacher may be null; getMainTeacher returns it without any fallback to teacherList.
     */
    private TeacherInfo mainTeacher;
    private int grade;
    private String classId;
    private int courseCount;
    /**
     * endStatus is a boolean read through isEndStatus, the bean form for boolean getters; it
     * defaults to false.
     */
    private boolean endStatus;
    private int recommend;
    /**
     * The list is stored by reference: setTeacherList keeps the caller's list and getTeacherList
     * returns it, so changes made through either are seen by both.
     */
    private List<TeacherInfo> teacherList;
    private int groupNums;


    public String getBasicPrice() {
        return basicPrice;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getClassId() {
        return classId;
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

    public String getMain_teacher_id() {
        return main_teacher_id;
    }

    public long getNextDate() {
        return nextDate;
    }

    public String getNextTime() {
        return nextTime;
    }

    public String getPrice() {
        return price;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getSignCount() {
        return signCount;
    }

    public String getSignEndDate() {
        return signEndDate;
    }

    public String getSignStartDate() {
        return signStartDate;
    }

    public int getSubClassType() {
        return subClassType;
    }

    public String getSubClassTypeName() {
        return subClassTypeName;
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

    public String getTeacher_id() {
        return teacher_id;
    }

    public boolean isEndStatus() {
        return endStatus;
    }

    public void setBasicPrice(String basicPrice) {
        this.basicPrice = basicPrice;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public void setDegreeName(String degreeName) {
        this.degreeName = degreeName;
    }

    public void setEndStatus(boolean endStatus) {
        this.endStatus = endStatus;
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

    public void setMainTeacher(TeacherInfo mainTeacher) {
        this.mainTeacher = mainTeacher;
    }

    public void setMain_teacher_id(String main_teacher_id) {
        this.main_teacher_id = main_teacher_id;
    }

    public void setNextDate(long nextDate) {
        this.nextDate = nextDate;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setSignEndDate(String signEndDate) {
        this.signEndDate = signEndDate;
    }

    public void setSignStartDate(String signStartDate) {
        this.signStartDate = signStartDate;
    }

    public void setSubClassType(int subClassType) {
        this.subClassType = subClassType;
    }

    public void setSubClassTypeName(String subClassTypeName) {
        this.subClassTypeName = subClassTypeName;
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

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }
}
