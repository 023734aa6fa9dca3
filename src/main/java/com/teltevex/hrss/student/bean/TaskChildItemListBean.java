/*
 * Represents one node of a task tree: content name and id, time window, stage, status and
 * progress. childItemList holds nodes of the same type, so a hierarchy can nest to any depth.
 * isOpen is an extra flag that starts false, is read by isOpen() and is written by setOpen(). All
 * other accessors only read or write their field.
 */
package com.teltevex.hrss.student.bean;

import java.util.List;

public class TaskChildItemListBean {

    /**
     * childItemList may be null or empty for a leaf, so code walking the tree must check both. A
     * recursive walk ends only if the data contains no cycles.
     */
    public List<TaskChildItemListBean> childItemList;
    public String contentEndTime;
    public int contentId;
    public String contentName;
    public String contentStartTime;
    public int id;
    /**
     * isLocked's getter is isIsLocked() while isOpen's getter is isOpen(). Under JavaBeans naming,
     * these expose properties named isLocked and open respectively.
     */
    public boolean isLocked;

    public boolean isOpen=false;

    public int ownerId;
    /**
     * parentId is stored apart from the childItemList nesting. Nothing here checks that a child's
     * parentId matches its parent's id.
     */
    public int parentId;
    public int sort;
    public String stageName;
    public int status;
    /**
     * studyProcess is a String, unlike the int fields, so numeric use needs parsing.
     * Integer.parseInt, for example, throws NumberFormatException on null or non-digit text such
     * as "50%".
     */
    public String studyProcess;
    public int taskId;
    public int type;

    public List<TaskChildItemListBean> getChildItemList() {
        return childItemList;
    }

    public String getContentEndTime() {
        return contentEndTime;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentStartTime() {
        return contentStartTime;
    }

    public int getId() {
        return id;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getParentId() {
        return parentId;
    }

    public int getSort() {
        return sort;
    }

    public String getStageName() {
        return stageName;
    }

    public int getStatus() {
        return status;
    }

    public String getStudyProcess() {
        return studyProcess;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public boolean isIsLocked() {
        return isLocked;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setChildItemList(List<TaskChildItemListBean> childItemList) {
        this.childItemList = childItemList;
    }

    public void setContentEndTime(String contentEndTime) {
        this.contentEndTime = contentEndTime;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setContentStartTime(String contentStartTime) {
        this.contentStartTime = contentStartTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudyProcess(String studyProcess) {
        this.studyProcess = studyProcess;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
