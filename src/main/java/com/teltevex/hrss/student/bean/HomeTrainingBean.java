/*
 * Holds one page of trainings. list carries this page's rows, and isLastPage tells the pager
 * whether another page follows. total is a separate count and is not derived from list's size.
 * Nothing here can change any of these fields.
 */
package com.teltevex.hrss.student.bean;

import java.util.List;

/**
 * One page of train/v1/train/student/trainList.
 */
public class HomeTrainingBean {

    private List<TrainingBean> list;
    /**
     * Its getter is isLastPage(), named like the field, and it reads false when unset.
     */
    private boolean isLastPage;
    private int total;

    public List<TrainingBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One training row. Its id is a String, unlike the int ids of the task beans. newTrain and
     * expired read false when unset.
     */
    public static class TrainingBean {
        private String id;
        private String name;
        private String iconUrl;
        private boolean newTrain;
        private boolean expired;
        /**
         * Seconds.
         */
        private int learnTotalTime;
        private int studyProcess;
        /**
         * Both times are kept as sent, with no parsing or comparison here.
         */
        private String trainStartTime;
        private String trainEndTime;
        private int contentCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public boolean isNewTrain() {
            return newTrain;
        }

        public boolean isExpired() {
            return expired;
        }

        public int getLearnTotalTime() {
            return learnTotalTime;
        }

        public int getStudyProcess() {
            return studyProcess;
        }

        public String getTrainStartTime() {
            return trainStartTime;
        }

        public String getTrainEndTime() {
            return trainEndTime;
        }

        public int getContentCount() {
            return contentCount;
        }
    }
}
