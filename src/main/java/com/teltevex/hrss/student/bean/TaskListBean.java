/*
 * Read-only task row with getters only. Codes such as taskType and cycleType arrive as raw ints
 * and are read by callers against the values listed here.
 */
package com.teltevex.hrss.student.bean;

import java.util.List;

/**
 * One task of task/v1/client/taskList. contentTypeSet holds the content types the task contains
 * (2 course, 3 exam, 4 live, 5 practical); cycleType 3 means no end date.
 */
public class TaskListBean {

    private int id;
    private String name;
    private boolean expired;
    /**
     * A List rather than a Set, so nothing here keeps a content type from appearing twice. It
     * reads null when unset.
     */
    private List<Integer> contentTypeSet;
    private String coverUrl;
    /**
     * Its getter is isIsNewTask(), and it defaults to false.
     */
    private boolean isNewTask;
    /**
     * 1 required, 2 elective, 3 open.
     */
    private int taskType;
    private int courseNum;
    /**
     * Seconds.
     */
    private int learnTotalTime;
    private int studyProcess;
    private int cycleType;
    /**
     * Kept as a String exactly as sent.
     */
    private String endTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isExpired() {
        return expired;
    }

    public List<Integer> getContentTypeSet() {
        return contentTypeSet;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isIsNewTask() {
        return isNewTask;
    }

    public int getTaskType() {
        return taskType;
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

    public int getCycleType() {
        return cycleType;
    }

    public String getEndTime() {
        return endTime;
    }
}
