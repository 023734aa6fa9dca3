/*
 * Pairs an expiry status code with its display name. The two are set separately, nothing keeps
 * them consistent, and the Integer code may be null.
 */
package com.teltevex.hrss.student.bean;

public class CourseItemInfo {

    public Integer dateExpireStatus;
    public String dateExpireStatusName;

    public Integer getDateExpireStatus() {
        return dateExpireStatus;
    }

    public String getDateExpireStatusName() {
        return dateExpireStatusName;
    }

    public void setDateExpireStatus(Integer dateExpireStatus) {
        this.dateExpireStatus = dateExpireStatus;
    }

    public void setDateExpireStatusName(String dateExpireStatusName) {
        this.dateExpireStatusName = dateExpireStatusName;
    }
}
