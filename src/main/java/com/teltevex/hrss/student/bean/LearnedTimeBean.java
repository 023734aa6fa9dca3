/*
 * Four learned-time totals over different spans, kept as Strings so that no unit or number format
 * is imposed here. Each reads null when unset.
 */
package com.teltevex.hrss.student.bean;

/**
 * Reply of bi/v1/statistics/getAllLearnedData. The values are shown as they come.
 */
public class LearnedTimeBean {

    private String totalLearnTime;
    private String todayLearnTime;
    private String thisWeekLearnTime;
    private String thisMonthLearnTime;

    public String getTotalLearnTime() {
        return totalLearnTime;
    }

    public String getTodayLearnTime() {
        return todayLearnTime;
    }

    public String getThisWeekLearnTime() {
        return thisWeekLearnTime;
    }

    public String getThisMonthLearnTime() {
        return thisMonthLearnTime;
    }
}
