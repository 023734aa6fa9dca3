/*
 * Summarizes a schedule's class list: course and menu counts, total learn length, total study
 * process and a list of MenuListBean entries. The generic base type is parameterized with this
 * class itself.
 */
package com.teltevex.hrss.student.bean;

import java.util.List;

public class ScheduleClassListBean extends BaseBean<ScheduleClassListBean> {
    /**
     * All numbers are boxed Integers, so an unset value is null rather than 0. Unboxing it, as in
     * int n = getCourseCount(), throws NullPointerException.
     */
    public Integer courseCount;
    public Integer menuCount;

    public List<MenuListBean> menuList;
    public Integer totalLearnLength;
    public Integer totalStudyProcess;

    public Integer getCourseCount() {
        return courseCount;
    }

    public Integer getMenuCount() {
        return menuCount;
    }

    public List<MenuListBean> getMenuList() {
        return menuList;
    }

    public Integer getTotalLearnLength() {
        return totalLearnLength;
    }

    public Integer getTotalStudyProcess() {
        return totalStudyProcess;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setMenuCount(Integer menuCount) {
        this.menuCount = menuCount;
    }

    public void setMenuList(List<MenuListBean> menuList) {
        this.menuList = menuList;
    }

    public void setTotalLearnLength(Integer totalLearnLength) {
        this.totalLearnLength = totalLearnLength;
    }

    public void setTotalStudyProcess(Integer totalStudyProcess) {
        this.totalStudyProcess = totalStudyProcess;
    }
}
