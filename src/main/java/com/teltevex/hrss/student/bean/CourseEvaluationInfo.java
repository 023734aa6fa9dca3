/*
 * Plain holder of four float scores that are set and read independently. Nothing computes aveScore
 * from totalScore and evaluationCount, and unlike several other beans it is not Serializable.
 * Unset fields read as 0.0f.
 */
package com.teltevex.hrss.student.bean;

public class CourseEvaluationInfo {

    public float totalScore;
    public float evaluationCount;
    public float aveScore;
    public float myScore;

    public float getAveScore() {
        return aveScore;
    }

    public float getEvaluationCount() {
        return evaluationCount;
    }

    public float getMyScore() {
        return myScore;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public void setAveScore(float aveScore) {
        this.aveScore = aveScore;
    }

    public void setEvaluationCount(float evaluationCount) {
        this.evaluationCount = evaluationCount;
    }

    public void setMyScore(float myScore) {
        this.myScore = myScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }
}
