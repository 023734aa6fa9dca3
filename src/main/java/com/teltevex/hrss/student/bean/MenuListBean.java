package com.teltevex.hrss.student.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One schedule entry of train/v1/train/student/findUserTrain: a course (type 1) or an exam
 * (type 2) of a stage. The schedule list also holds stage header rows made on the client; itemType
 * tells them apart (1 entry, 2 stage header).
 */
public class MenuListBean implements MultiItemEntity {

    private String stageName;
    private String lastStudyTime;
    private Integer type;
    /**
     * 8 marks a course that cannot be opened.
     */
    private Integer courseStatus;
    private int contentId;
    private int trainId;
    /**
     * Minutes.
     */
    private int examLength;
    private String label;
    private Integer examType;
    /**
     * 0 failed, 1 passed, 2 hidden, 3 not answered.
     */
    private Integer isPassed;
    /**
     * Seconds.
     */
    private int totalLearnLength;
    private int studyProcess;

    private int itemType;
    private boolean hideBottomLine;
    /**
     * Set on the entry studied most recently.
     */
    private boolean lastUpdateTime;

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getLastStudyTime() {
        return lastStudyTime;
    }

    public Integer getType() {
        return type;
    }

    public Integer getCourseStatus() {
        return courseStatus;
    }

    public int getContentId() {
        return contentId;
    }

    public int getTrainId() {
        return trainId;
    }

    public int getExamLength() {
        return examLength;
    }

    public String getLabel() {
        return label;
    }

    public Integer getExamType() {
        return examType;
    }

    public Integer getIsPassed() {
        return isPassed;
    }

    public int getTotalLearnLength() {
        return totalLearnLength;
    }

    public int getStudyProcess() {
        return studyProcess;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isHideBottomLine() {
        return hideBottomLine;
    }

    public void setHideBottomLine(boolean hideBottomLine) {
        this.hideBottomLine = hideBottomLine;
    }

    public boolean isLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(boolean lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
