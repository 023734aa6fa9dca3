/*
 * Training counts by state, kept as Strings and shown without parsing. Each reads null when unset.
 */
package com.teltevex.hrss.student.bean;

/**
 * Reply of bi/v1/statistics/getAllTrainCampData: training counts by state.
 */
public class TrainCampTimeBean {

    private String allTrainCount;
    private String notStartTrainCount;
    private String runningTrainCount;
    private String endTrainCount;

    public String getAllTrainCount() {
        return allTrainCount;
    }

    public String getNotStartTrainCount() {
        return notStartTrainCount;
    }

    public String getRunningTrainCount() {
        return runningTrainCount;
    }

    public String getEndTrainCount() {
        return endTrainCount;
    }
}
