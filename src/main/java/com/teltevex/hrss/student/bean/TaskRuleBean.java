/*
 * Study rules held as int flags, a tip text and timing values. The course page takes extras of
 * like names (isDraw, isAlertWindow, alertWindowTip, alertTime), where a flag of 1 turns the rule
 * on.
 */
package com.teltevex.hrss.student.bean;

/**
 * Reply of task/v1/taskRule/findTaskRule: the study rules handed to the course page.
 */
public class TaskRuleBean {

    /**
     * At 1 the course page lets its progress bar be dragged.
     */
    private int isDraw;
    private int isCourseFaceRecognize;
    private int isAlertWindow;
    private String alertWindowTip;
    /**
     * Minutes between attention pop-ups.
     */
    private int alertTime;
    private int passStudyProcess;

    public int getIsDraw() {
        return isDraw;
    }

    public int getIsCourseFaceRecognize() {
        return isCourseFaceRecognize;
    }

    public int getIsAlertWindow() {
        return isAlertWindow;
    }

    public String getAlertWindowTip() {
        return alertWindowTip;
    }

    public int getAlertTime() {
        return alertTime;
    }

    public int getPassStudyProcess() {
        return passStudyProcess;
    }
}
