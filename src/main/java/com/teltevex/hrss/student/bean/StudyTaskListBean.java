/*
 * A page of TaskListBean rows. An unset list is null and isIsLastPage() gives false.
 */
package com.teltevex.hrss.student.bean;

import java.util.List;

/**
 * One page of task/v1/client/taskList.
 */
public class StudyTaskListBean {

    private List<TaskListBean> list;
    private boolean isLastPage;

    public List<TaskListBean> getList() {
        return list;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }
}
