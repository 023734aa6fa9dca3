/*
 * Read-only task detail, with no setters. It has header fields (name, description, cover, dates,
 * course count, time and progress), the three lock settings that decide when catalog content
 * opens, and the top level of the catalog tree. Unset ints read 0, so a lock setting left out
 * reads as 0.
 */
package com.teltevex.hrss.student.bean;

import java.util.List;

/**
 * Reply of task/v1/client/taskDetail. lockMode, lockCourseRate and lockExamCondition are the
 * catalog's opening condition; taskItemVoList is the catalog tree.
 */
public class TrainTaskDetailBean {

    private String name;
    private String description;
    private String coverUrl;
    private int cycleType;
    /**
     * startTime and endTime stay Strings as sent. Nothing here parses or orders them.
     */
    private String startTime;
    private String endTime;
    private int courseNum;
    /**
     * Seconds.
     */
    private int learnTotalTime;
    private int studyProcess;
    /**
     * Raw mode code, read together with lockCourseRate and lockExamCondition.
     */
    private int lockMode;
    private int lockCourseRate;
    private int lockExamCondition;
    /**
     * Only the top level of the catalog tree. It reads null when unset.
     */
    private List<TaskChildItemListBean> taskItemVoList;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getCycleType() {
        return cycleType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public int getLearnTotalTime() {
        return learnTotalTime;
    }

    public int getStudyProcess() {
        return studyProcess;
    }

    public int getLockMode() {
        return lockMode;
    }

    public int getLockCourseRate() {
        return lockCourseRate;
    }

    public int getLockExamCondition() {
        return lockExamCondition;
    }

    public List<TaskChildItemListBean> getTaskItemVoList() {
        return taskItemVoList;
    }
}
