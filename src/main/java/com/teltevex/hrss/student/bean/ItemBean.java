package com.teltevex.hrss.student.bean;

import java.util.List;

/**
 * One node of the course catalog from course/v1/open/courseItem/getValidCourseItemInfo. Type 0 is
 * a directory whose childrenList holds more nodes; other types are resources (1 video, 2 audio,
 * 3 document, 4 image, 6 scorm, 9 paper, 10 exercise, 11 live, 12 practical) with detailId as the
 * resource id. showChildren, catalogLevel, currentSelectedItem and hasBeenRefreshed are kept by
 * the catalog screen, not sent by the server.
 */
public class ItemBean {

    private int id;
    private int detailId;
    private int courseId;
    private int type;
    private String name;
    private boolean lock;
    /**
     * Progress in percent the earlier content must reach before this one opens.
     */
    private int lockCourseRate;
    private boolean lastUnLock;
    private String resourceStartTime;
    private String resourceEndTime;
    /**
     * 2 means the resource has expired.
     */
    private Integer dateExpireStatus;
    private String duration;
    private List<ItemBean> childrenList;
    private StudyInfo studyInfo;

    private boolean showChildren;
    private int catalogLevel;
    private boolean currentSelectedItem;
    private boolean hasBeenRefreshed;

    public int getId() {
        return id;
    }

    public int getDetailId() {
        return detailId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isLock() {
        return lock;
    }

    public int getLockCourseRate() {
        return lockCourseRate;
    }

    public boolean isLastUnLock() {
        return lastUnLock;
    }

    public void setLastUnLock(boolean lastUnLock) {
        this.lastUnLock = lastUnLock;
    }

    public String getResourceStartTime() {
        return resourceStartTime;
    }

    public String getResourceEndTime() {
        return resourceEndTime;
    }

    public Integer getDateExpireStatus() {
        return dateExpireStatus;
    }

    public String getDuration() {
        return duration;
    }

    public List<ItemBean> getChildrenList() {
        return childrenList;
    }

    public StudyInfo getStudyInfo() {
        return studyInfo;
    }

    public boolean isShowChildren() {
        return showChildren;
    }

    public void setShowChildren(boolean showChildren) {
        this.showChildren = showChildren;
    }

    public int getCatalogLevel() {
        return catalogLevel;
    }

    public void setCatalogLevel(int catalogLevel) {
        this.catalogLevel = catalogLevel;
    }

    public void setCurrentSelectedItem(boolean currentSelectedItem) {
        this.currentSelectedItem = currentSelectedItem;
    }

    public boolean isHasBeenRefreshed() {
        return hasBeenRefreshed;
    }

    public void setHasBeenRefreshed(boolean hasBeenRefreshed) {
        this.hasBeenRefreshed = hasBeenRefreshed;
    }

    /**
     * The user's progress on one resource. studyProcess "2" means finished; playLength is where
     * to resume (a page number for documents).
     */
    public static class StudyInfo {
        private String studyProcess;
        private int learnRate;
        private boolean lastPlay;
        private String playLength;

        public String getStudyProcess() {
            return studyProcess;
        }

        public int getLearnRate() {
            return learnRate;
        }

        public boolean getLastPlay() {
            return lastPlay;
        }

        public void setLastPlay(boolean lastPlay) {
            this.lastPlay = lastPlay;
        }

        public String getPlayLength() {
            return playLength;
        }
    }
}
