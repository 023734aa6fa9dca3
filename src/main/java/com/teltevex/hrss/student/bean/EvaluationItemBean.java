/*
 * Flat holder of one assessment item's fields with plain getters and setters. It is not
 * Serializable, and nothing derives one field from another.
 */
package com.teltevex.hrss.student.bean;

public class EvaluationItemBean {

    /**
     * Primitive int fields read 0 when never set.
     */
    public int id;
    public String assessName;
    public String modelName;
    public int modelType;
    /**
     * questionNum and assessId are typed Object, keeping whatever value the source supplies, so
     * callers must check the runtime type before use.
     */
    public Object questionNum;
    public Object assessId;
    /**
     * isValid is an int rather than a boolean. Nothing ties it to validStartTime or validEndTime,
     * which stay unparsed strings.
     */
    public int isValid;
    public String validStartTime;
    public String validEndTime;
    public int refType;
    public int refId;
    /**
     * The frequency fields are stored independently, and no method combines them into a schedule.
     */
    public int frequency;
    public int frequencyInterval;
    public String assessCoverimg;
    public String assessIntroduce;
    public int assessStatus;
    public int frequencyMonth;
    public int frequencyTimes;

    public String getAssessCoverimg() {
        return assessCoverimg;
    }

    public Object getAssessId() {
        return assessId;
    }

    public String getAssessIntroduce() {
        return assessIntroduce;
    }

    public String getAssessName() {
        return assessName;
    }

    public int getAssessStatus() {
        return assessStatus;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getFrequencyInterval() {
        return frequencyInterval;
    }

    public int getFrequencyMonth() {
        return frequencyMonth;
    }

    public int getFrequencyTimes() {
        return frequencyTimes;
    }

    public int getId() {
        return id;
    }

    public int getIsValid() {
        return isValid;
    }

    public String getModelName() {
        return modelName;
    }

    public int getModelType() {
        return modelType;
    }

    public Object getQuestionNum() {
        return questionNum;
    }

    public int getRefId() {
        return refId;
    }

    public int getRefType() {
        return refType;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setAssessCoverimg(String assessCoverimg) {
        this.assessCoverimg = assessCoverimg;
    }

    public void setAssessId(Object assessId) {
        this.assessId = assessId;
    }

    public void setAssessIntroduce(String assessIntroduce) {
        this.assessIntroduce = assessIntroduce;
    }

    public void setAssessName(String assessName) {
        this.assessName = assessName;
    }

    public void setAssessStatus(int assessStatus) {
        this.assessStatus = assessStatus;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyInterval(int frequencyInterval) {
        this.frequencyInterval = frequencyInterval;
    }

    public void setFrequencyMonth(int frequencyMonth) {
        this.frequencyMonth = frequencyMonth;
    }

    public void setFrequencyTimes(int frequencyTimes) {
        this.frequencyTimes = frequencyTimes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setQuestionNum(Object questionNum) {
        this.questionNum = questionNum;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public void setRefType(int refType) {
        this.refType = refType;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }
}
