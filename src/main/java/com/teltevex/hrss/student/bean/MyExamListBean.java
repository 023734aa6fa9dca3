/*
 * Holds one exam entry of a list as plain values: identifiers, exam name and type, cover address,
 * start, end, obtain and audit times, lock settings and two display flags. Every field is public,
 * and each getter or setter only reads or writes its one field, so direct field access and the
 * accessors have the same effect. No method validates, converts or derives anything, and no code
 * here links the display flags to the other fields.
 */
package com.teltevex.hrss.student.bean;

/**
 * 考试列表数据实体类
 */
public class MyExamListBean {



    /**
     * Numeric fields are primitive int, so a value that was never set stays 0 and cannot be told
     * apart from an explicit 0. Code reading values such as isDel or lockExamCondition must treat
     * 0 as covering both cases.
     */
    public int branchId;
    public int bussinessId;
    public int buttonStatus;
    /**
     * coverUrl and every time field are raw Strings with no parsing or format check, and an unset
     * one is null. Comparing startTime with endTime therefore requires the caller to parse both
     * first.
     */
    public String coverUrl;
    public String createTime;
    public int createUserId;
    public String endTime;
    public int examId;
    public String examName;
    public int examType;
    public int id;
    public int isDel;
    /**
     * isLimitTime, lockCourseRate and lockExamCondition are ints, not booleans. This class maps
     * none of their values to a meaning, so every test on them lives in callers.
     */
    public int isLimitTime;
    public int lockCourseRate;
    public int lockExamCondition;
    public String obtainTime;
    public int saasId;
    public String sourceName;
    public int sourceType;
    public String startTime;
    public int status;
    public int type;
    public String updateTime;
    public int updateUserId;
    public int userId;

    /**
     * showNew and showLock start false and change only through their setters or direct field
     * writes. Nothing in this class computes them from the status, lock or time fields.
     */
    public boolean showNew;//是否显示最新标签
    public boolean showLock;//是否显示锁定标签

    /**
     * Getters return the stored value as is; String getters return null when the field was never
     * filled.
     */
    public int getBranchId() {
        return branchId;
    }

    public int getBussinessId() {
        return bussinessId;
    }

    public int getButtonStatus() {
        return buttonStatus;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public int getExamType() {
        return examType;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsLimitTime() {
        return isLimitTime;
    }

    public int getLockCourseRate() {
        return lockCourseRate;
    }

    public int getLockExamCondition() {
        return lockExamCondition;
    }

    public String getObtainTime() {
        return obtainTime;
    }

    public int getSaasId() {
        return saasId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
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

    public int getUserId() {
        return userId;
    }

    public boolean isShowNew() {
        return showNew;
    }

    public boolean isShowLock() {
        return showLock;
    }

    /**
     * Setters accept any value, including negative ids or null Strings, and overwrite the field
     * without checks.
     */
    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setBussinessId(int bussinessId) {
        this.bussinessId = bussinessId;
    }

    public void setButtonStatus(int buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIsLimitTime(int isLimitTime) {
        this.isLimitTime = isLimitTime;
    }

    public void setLockCourseRate(int lockCourseRate) {
        this.lockCourseRate = lockCourseRate;
    }

    public void setLockExamCondition(int lockExamCondition) {
        this.lockExamCondition = lockExamCondition;
    }

    public void setObtainTime(String obtainTime) {
        this.obtainTime = obtainTime;
    }

    public void setSaasId(int saasId) {
        this.saasId = saasId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
    }

    public void setShowLock(boolean showLock) {
        this.showLock = showLock;
    }
}
