/*
 * Holds the settings and status of one exam as a Serializable record, with accessors that pass
 * values through unchanged except for three Strings. examEndDate, examStartDate and name are
 * null-safe: their setters store an empty string for null, and their getters return one if the
 * field is null anyway. Several settings are boxed Integers that stay null until set, so unboxing
 * them into an int throws NullPointerException. The primitive int and double fields default to 0.
 */
package com.teltevex.hrss.student.module.exam.bean;

import java.io.Serializable;

public class ExamInfoBean implements Serializable {

    public String backImage;
    public int duration;
    public String examEndDate;
    public int examId;
    public String examStartDate;
    /**
     * ifEnd, ifStart and isOver are plain ints that any integer can be assigned to; the bean does
     * not derive them from the date strings.
     */
    public int ifEnd;
    public int ifStart;
    /**
     * These boxed Integer fields, along with lockCourseRate, lockExamCondition, result,
     * switchScreenNum and type, can be null, unlike the primitive fields around them.
     */
    public Integer isFaceRecogBeforeExam;
    public Integer isFaceRecogCommitExam;
    public Integer isFaceRecogDuringExam;
    public Integer isLimitTime;
    public int isOver;
    /**
     * leftExamNum and totalExamNum are not checked against each other, so a record with 5 left out
     * of 3 in total is accepted.
     */
    public int leftExamNum;
    public Integer lockCourseRate;
    public Integer lockExamCondition;
    public String name;
    /**
     * passingScore and totalScore are doubles here, while ExamBeforeBean holds the same-named
     * values as ints.
     */
    public double passingScore;
    public Integer result;
    public Integer switchScreenNum;
    public int totalExamNum;
    public int totalQuestionNum;
    public double totalScore;
    public int trainId;
    public Integer type;
    /**
     * The boolean property is named locked for JavaBeans purposes, with accessors isLocked and
     * setLocked. The public field and the getter can share the name isLocked because Java keeps
     * field and method names separate.
     */
    public boolean isLocked;

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public String getBackImage() {
        // Unlike name and the two date strings, backImage has no empty-string default, so this can
        // return null.
        return backImage;
    }

    public int getDuration() {
        return duration;
    }

    public String getExamEndDate() {
        return examEndDate==null?"":examEndDate;
    }

    public int getExamId() {
        return examId;
    }

    public String getExamStartDate() {
        return examStartDate==null?"":examStartDate;
    }

    public int getIfEnd() {
        return ifEnd;
    }

    public int getIfStart() {
        return ifStart;
    }

    public Integer getIsFaceRecogBeforeExam() {
        return isFaceRecogBeforeExam;
    }

    public Integer getIsFaceRecogCommitExam() {
        return isFaceRecogCommitExam;
    }

    public Integer getIsFaceRecogDuringExam() {
        return isFaceRecogDuringExam;
    }

    public Integer getIsLimitTime() {
        return isLimitTime;
    }

    public int getIsOver() {
        return isOver;
    }

    public int getLeftExamNum() {
        return leftExamNum;
    }

    public Integer getLockCourseRate() {
        return lockCourseRate;
    }

    public Integer getLockExamCondition() {
        return lockExamCondition;
    }

    public String getName() {
        return name==null?"":name;
    }

    public double getPassingScore() {
        return passingScore;
    }

    public Integer getResult() {
        // Can return null, since result is a boxed Integer with no default.
        return result;
    }

    public Integer getSwitchScreenNum() {
        return switchScreenNum;
    }

    public int getTotalExamNum() {
        return totalExamNum;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public int getTrainId() {
        return trainId;
    }

    public Integer getType() {
        return type;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExamEndDate(String examEndDate) {
        this.examEndDate = examEndDate == null ? "" :examEndDate;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamStartDate(String examStartDate) {
        this.examStartDate = examStartDate == null ? "" :examStartDate;
    }

    public void setIfEnd(int ifEnd) {
        this.ifEnd = ifEnd;
    }

    public void setIfStart(int ifStart) {
        this.ifStart = ifStart;
    }

    public void setIsFaceRecogBeforeExam(Integer isFaceRecogBeforeExam) {
        this.isFaceRecogBeforeExam = isFaceRecogBeforeExam;
    }

    public void setIsFaceRecogCommitExam(Integer isFaceRecogCommitExam) {
        this.isFaceRecogCommitExam = isFaceRecogCommitExam;
    }

    public void setIsFaceRecogDuringExam(Integer isFaceRecogDuringExam) {
        this.isFaceRecogDuringExam = isFaceRecogDuringExam;
    }

    public void setIsLimitTime(Integer isLimitTime) {
        this.isLimitTime = isLimitTime;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public void setLeftExamNum(int leftExamNum) {
        this.leftExamNum = leftExamNum;
    }

    public void setLockCourseRate(Integer lockCourseRate) {
        this.lockCourseRate = lockCourseRate;
    }

    public void setLockExamCondition(Integer lockExamCondition) {
        this.lockExamCondition = lockExamCondition;
    }

    public void setName(String name) {
        this.name = name == null ? "" :name;
    }

    public void setPassingScore(double passingScore) {
        this.passingScore = passingScore;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setSwitchScreenNum(Integer switchScreenNum) {
        this.switchScreenNum = switchScreenNum;
    }

    public void setTotalExamNum(int totalExamNum) {
        this.totalExamNum = totalExamNum;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
