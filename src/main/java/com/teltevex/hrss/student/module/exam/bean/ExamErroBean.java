/*
 * Carries one result record that mixes ints, doubles, Strings and loosely typed Object fields,
 * each with a getter and setter that pass values through unchanged. Unlike the other beans shown,
 * it does not implement Serializable, so writing an instance with Java serialization throws
 * NotSerializableException. No accessor supplies defaults: null Strings and null Objects come back
 * as null. The single boolean, questionAuth, is read through isQuestionAuth rather than a
 * get-prefixed method, following the JavaBeans naming for boolean properties.
 */
package com.teltevex.hrss.student.module.exam.bean;

public class ExamErroBean {

    /**
     * emptyCount, errorCount, rightCount and totalCount are independent ints. The bean does not
     * check that they add up, so a record with rightCount 8, errorCount 1, emptyCount 1 and
     * totalCount 12 is accepted as it is.
     */
    public int emptyCount;
    /**
     * All time values in this class are Strings with no parsing or format check, so comparing or
     * ordering them is left to the caller.
     */
    public String enterTime;
    public int errorCount;
    public int examCount;
    public String examEndTime;
    public int examId;
    public String examName;
    /**
     * examQuestionInfos, idCardNo, judgeCount, moreChooseCount, phone, simpleChooseCount and
     * userName are declared as Object. A caller must inspect or cast the runtime type before using
     * one, and nothing here fixes what that type is.
     */
    public Object examQuestionInfos;
    public String examStartTime;
    public String exceptionTime;
    public Object idCardNo;
    public int invalidType;
    public int isFaceExamRecognize;
    /**
     * isPass and isValid are ints, so any integer is stored; the bean does not limit them to two
     * states.
     */
    public int isPass;
    public int isValid;
    public Object judgeCount;
    public Object moreChooseCount;
    /**
     * nowExamCount and examCount are separate values; nothing here derives one from the other or
     * keeps them in step.
     */
    public int nowExamCount;
    /**
     * passingScore, score and totalScore are doubles, so a fractional score such as 59.5 is kept
     * as given, unlike the int scores in ExamBeforeBean.
     */
    public double passingScore;
    public Object phone;
    /**
     * questionAuth is the only boolean field and is false until set.
     */
    public boolean questionAuth;
    public int rightCount;
    public double score;
    public Object simpleChooseCount;
    public int switchScreenNum;
    public int totalCount;
    public double totalScore;
    public String trainExamEndTime;
    public String trainExamStartTime;
    public int trainId;
    public int type;
    public int useDuration;
    public Object userName;

    public int getEmptyCount() {
        return emptyCount;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getExamCount() {
        return examCount;
    }

    public String getExamEndTime() {
        return examEndTime;
    }

    public int getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public Object getExamQuestionInfos() {
        return examQuestionInfos;
    }

    public String getExamStartTime() {
        return examStartTime;
    }

    public String getExceptionTime() {
        return exceptionTime;
    }

    public Object getIdCardNo() {
        return idCardNo;
    }

    public int getInvalidType() {
        return invalidType;
    }

    public int getIsFaceExamRecognize() {
        return isFaceExamRecognize;
    }

    public int getIsPass() {
        return isPass;
    }

    public int getIsValid() {
        return isValid;
    }

    public Object getJudgeCount() {
        return judgeCount;
    }

    public Object getMoreChooseCount() {
        return moreChooseCount;
    }

    public int getNowExamCount() {
        return nowExamCount;
    }

    public double getPassingScore() {
        return passingScore;
    }

    public Object getPhone() {
        return phone;
    }

    public int getRightCount() {
        return rightCount;
    }

    public double getScore() {
        return score;
    }

    public Object getSimpleChooseCount() {
        return simpleChooseCount;
    }

    public int getSwitchScreenNum() {
        return switchScreenNum;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public String getTrainExamEndTime() {
        return trainExamEndTime;
    }

    public String getTrainExamStartTime() {
        return trainExamStartTime;
    }

    public int getTrainId() {
        return trainId;
    }

    public int getType() {
        return type;
    }

    public int getUseDuration() {
        return useDuration;
    }

    public Object getUserName() {
        return userName;
    }

    /**
     * Uses the is prefix for the boolean getter, so JavaBeans introspection reports a property
     * named questionAuth.
     */
    public boolean isQuestionAuth() {
        return questionAuth;
    }

    public void setEmptyCount(int emptyCount) {
        this.emptyCount = emptyCount;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public void setExamEndTime(String examEndTime) {
        this.examEndTime = examEndTime;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamQuestionInfos(Object examQuestionInfos) {
        this.examQuestionInfos = examQuestionInfos;
    }

    public void setExamStartTime(String examStartTime) {
        this.examStartTime = examStartTime;
    }

    public void setExceptionTime(String exceptionTime) {
        this.exceptionTime = exceptionTime;
    }

    public void setIdCardNo(Object idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setInvalidType(int invalidType) {
        this.invalidType = invalidType;
    }

    public void setIsFaceExamRecognize(int isFaceExamRecognize) {
        this.isFaceExamRecognize = isFaceExamRecognize;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setJudgeCount(Object judgeCount) {
        this.judgeCount = judgeCount;
    }

    public void setMoreChooseCount(Object moreChooseCount) {
        this.moreChooseCount = moreChooseCount;
    }

    public void setNowExamCount(int nowExamCount) {
        this.nowExamCount = nowExamCount;
    }

    public void setPassingScore(double passingScore) {
        this.passingScore = passingScore;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public void setQuestionAuth(boolean questionAuth) {
        this.questionAuth = questionAuth;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSimpleChooseCount(Object simpleChooseCount) {
        this.simpleChooseCount = simpleChooseCount;
    }

    public void setSwitchScreenNum(int switchScreenNum) {
        this.switchScreenNum = switchScreenNum;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setTrainExamEndTime(String trainExamEndTime) {
        this.trainExamEndTime = trainExamEndTime;
    }

    public void setTrainExamStartTime(String trainExamStartTime) {
        this.trainExamStartTime = trainExamStartTime;
    }

    public void setTrainId(int trainId) {
        this.trainId = trainId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseDuration(int useDuration) {
        this.useDuration = useDuration;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }
}
