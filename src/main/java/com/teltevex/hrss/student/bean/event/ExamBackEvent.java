/*
 * Event carrying a string flag. The constructor stores its argument unchanged, even null, while
 * the getter and setter both turn null into an empty string.
 */
package com.teltevex.hrss.student.bean.event;

public class ExamBackEvent {
    public String isExamBack = "false";

    public ExamBackEvent(String isExamBack) {
        this.isExamBack = isExamBack;
    }

    public String getIsExamBack() {
        return isExamBack==null?"":isExamBack;
    }

    public void setIsExamBack(String isExamBack) {
        this.isExamBack = isExamBack==null?"":isExamBack;
    }
}
