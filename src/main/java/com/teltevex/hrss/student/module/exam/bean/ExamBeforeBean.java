/*
 * Holds one flat record of int and String values with a getter and setter for each, and implements
 * Serializable so an instance can go through Java serialization. Nothing is computed or checked:
 * values go in and come out unchanged, except that getNotes turns a null notes into an empty
 * string. Every field is also public, so code can read or write a field directly and bypass the
 * accessors, and the null check on notes then does not apply.
 */
package com.teltevex.hrss.student.module.exam.bean;

import java.io.Serializable;

public class ExamBeforeBean implements Serializable {

    public int branchId;
    public int count;
    /**
     * createTime and updateTime are kept as raw strings; no parsing or format check happens here,
     * so any text, including null, is stored as given.
     */
    public String createTime;
    public int createUserId;
    public int duration;
    public int id;
    /**
     * isDel and the other is-prefixed fields are plain ints, not booleans, so the bean keeps any
     * integer it is given and does not limit it to 0 or 1.
     */
    public int isDel;
    public int isReadResult;
    public int isShuffleOption;
    public int isShuffleQuestion;
    public String name;
    public String notes;
    public int paperId;
    /**
     * passingScore and totalScore are ints here, so a fractional score cannot be held; the bean
     * also does not check that passingScore stays at or below totalScore.
     */
    public int passingScore;
    public int saasId;
    public int status;
    public int switchScreenNum;
    public int totalScore;
    public int type;
    public String updateTime;
    public int updateUserId;

    public int getBranchId() {
        return branchId;
    }

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsReadResult() {
        return isReadResult;
    }

    public int getIsShuffleOption() {
        return isShuffleOption;
    }

    public int getIsShuffleQuestion() {
        return isShuffleQuestion;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        // Returns an empty string in place of null so callers can use the result without a null
        // check, but the field itself can still be null because setNotes stores its argument as
        // given.
        return notes==null?"":notes;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getPassingScore() {
        return passingScore;
    }

    public int getSaasId() {
        return saasId;
    }

    public int getStatus() {
        return status;
    }

    public int getSwitchScreenNum() {
        return switchScreenNum;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsReadResult(int isReadResult) {
        this.isReadResult = isReadResult;
    }

    public void setIsShuffleOption(int isShuffleOption) {
        this.isShuffleOption = isShuffleOption;
    }

    public void setIsShuffleQuestion(int isShuffleQuestion) {
        this.isShuffleQuestion = isShuffleQuestion;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores null unchanged; only the getter hides it, so direct reads of the public field can
     * still see null.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setPassingScore(int passingScore) {
        this.passingScore = passingScore;
    }

    public void setSaasId(int saasId) {
        this.saasId = saasId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSwitchScreenNum(int switchScreenNum) {
        this.switchScreenNum = switchScreenNum;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }
}
