/*
 * Serializable subject record pairing a numeric subject code with its display name, delivered as a
 * list by GradeRemoteSource.fetchSubjects.
 */
package com.edu.quyuansu.grade.model;

import java.io.Serializable;

public class SubjectInfo implements Serializable{

    /**
     * Fixed so that serialized forms still match this class when it changes in compatible ways.
     */
    private static final long serialVersionUID = 4311870757704370278L;

    private String subjectName;
    private int subject;

    public int getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public String toString() {
        return "SubjectInfo{" +
                "subjectName='" + subjectName + '\'' +
                ", subject=" + subject +
                '}';
    }
}
