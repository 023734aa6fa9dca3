/*
 * Carries the score, pass mark, answer counts and attempt counters of one finished attempt, read
 * only through getters, with no setters or logic of its own.
 */
package com.teltevex.hrss.student.module.exam.bean;

/**
 * Reply of exam/v1/userPaper/findUserPaperSurface, read as the result of a finished attempt.
 * useDuration is in seconds; isPass is 1 for a pass. examCount 0 means no attempt limit.
 */
public class ExamResultBean {

    private String examName;
    /**
     * The scores are doubles, so fractional points are kept.
     */
    private double score;
    private double passingScore;
    private double totalScore;
    private int rightCount;
    private int errorCount;
    private int emptyCount;
    private int totalCount;
    private boolean questionAuth;
    private String examStartTime;
    /**
     * Whole seconds, so 125 splits into 2 minutes and 5 seconds.
     */
    private int useDuration;
    /**
     * An int flag rather than a boolean, so callers compare it with 1.
     */
    private int isPass;
    /**
     * Since 0 means unlimited, check for 0 before comparing nowExamCount against this limit.
     */
    private int examCount;
    private int nowExamCount;

    public String getExamName() {
        return examName;
    }

    public double getScore() {
        return score;
    }

    public double getPassingScore() {
        return passingScore;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getEmptyCount() {
        return emptyCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isQuestionAuth() {
        return questionAuth;
    }

    public String getExamStartTime() {
        return examStartTime;
    }

    public int getUseDuration() {
        return useDuration;
    }

    public int getIsPass() {
        return isPass;
    }

    public int getExamCount() {
        return examCount;
    }

    public int getNowExamCount() {
        return nowExamCount;
    }
}
