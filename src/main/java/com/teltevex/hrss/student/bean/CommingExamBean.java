/*
 * Serializable holder for one exam entry's fields, filled and read through plain getters and
 * setters with no logic between them.
 */
package com.teltevex.hrss.student.bean;

import java.io.Serializable;

public class CommingExamBean implements Serializable {

    /**
     * Integer wrappers rather than int, so absent values stay null. Unboxing a null getter result
     * into an int throws NullPointerException.
     */
    public Integer contentId;
    public Integer trainId;
    /**
     * trainName and endDate are typed Object, so whatever value the source supplies is kept
     * without conversion, and callers must check the runtime type.
     */
    public Object trainName;
    public Integer trainItemExamId;
    public String examName;
    public Integer examType;
    /**
     * Kept as a raw String with no parsing here.
     */
    public String startDate;
    public Object endDate;
    public Integer duration;

    public Integer getContentId() {
        return contentId;
    }

    public Integer getDuration() {
        return duration;
    }

    public Object getEndDate() {
        return endDate;
    }

    public String getExamName() {
        return examName;
    }

    public Integer getExamType() {
        return examType;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getTrainId() {
        return trainId;
    }

    public Integer getTrainItemExamId() {
        return trainItemExamId;
    }

    public Object getTrainName() {
        return trainName;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamType(Integer examType) {
        this.examType = examType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTrainId(Integer trainId) {
        this.trainId = trainId;
    }

    public void setTrainItemExamId(Integer trainItemExamId) {
        this.trainItemExamId = trainItemExamId;
    }

    public void setTrainName(Object trainName) {
        this.trainName = trainName;
    }
}
