/*
 * Describes one training schedule in detail: alert settings, audit fields, description, icon, and
 * the isConfigCert, isDraw, isFaceRecognize and isTrainTimePassed values. It also holds publish
 * and status values, study hours and progress, the training window, and a list of stages. Each
 * StageDtoListBean holds a stage number, a name and a list of TrainItemDtoListBean entries, so
 * data nests from schedule to stages to train items. Every accessor at each level only reads or
 * writes its own field; no method here computes, converts or checks a value.
 */
package com.teltevex.hrss.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This class and both nested types are Serializable. Default serialization of the whole tree
 * succeeds only if the runtime values in the Object-typed fields and the List implementations are
 * serializable too; otherwise writing throws NotSerializableException.
 */
public class ScheduleDetailBean implements Serializable {
    /**
     * alertTime, isAlertWindow and alertWindowTip are stored independently. Nothing here requires
     * a tip when isAlertWindow is set, so any one of them may be null on its own.
     */
    public Integer alertTime;
    public String alertWindowTip;
    /**
     * Fields typed Object, such as contentCount, carry no type information in this class. A reader
     * must check the runtime type with instanceof before casting, because a wrong cast throws
     * ClassCastException, and null is also possible.
     */
    public Object contentCount;
    public String createTime;
    public Integer createUserId;
    public Object createUserName;
    public String description;
    /**
     * contentCount and finishContentCount are both Object, so a ratio of them needs each converted
     * to a number first, in floating point. With 3 finished of 10, 3 / 10 in int arithmetic is 0,
     * while 3.0 / 10 is 0.3.
     */
    public Object finishContentCount;
    public String iconUrl;
    /**
     * id and the other numeric fields are boxed Integers and are null when absent. == between two
     * Integers compares identity, which matches for cached values from -128 to 127 but can fail
     * for 1000, so compare them with equals.
     */
    public Integer id;
    /**
     * The is-prefixed fields are Integers, not booleans, with getters named getIsAlertWindow and
     * so on. This class defines no meaning for their values.
     */
    public Integer isAlertWindow;
    public Integer isConfigCert;
    public Integer isDel;
    public Integer isDraw;
    public Integer isFaceRecognize;
    public Integer isTrainTimePassed;
    public Object learnTotalTime;
    public String name;
    public Object participateUserNum;
    public Integer publishStatus;
    public Object publishStatusName;
    public Integer saasId;
    /**
     * stageDtoList is the only link from the schedule to its stages. Its order is whatever list
     * was set, because nothing here sorts by stage.
     */
    public List<StageDtoListBean> stageDtoList;
    public Integer status;
    public Object statusName;
    /**
     * studyHours is a Double and studyProcess an Integer. No relation is kept between them or to
     * the per-item values in the stages.
     */
    public Double studyHours;
    public Integer studyProcess;
    public Object trainCycle;
    /**
     * trainStartTime and trainEndTime are raw Strings, so ordering them or comparing them with the
     * current time needs parsing by the caller. isTrainTimePassed is stored separately and is not
     * derived from them.
     */
    public String trainEndTime;
    public String trainStartTime;
    public String updateTime;
    public Integer updateUserId;
    public Object updateUserName;

    /**
     * Getters hand back the stored reference. getStageDtoList returns the very list held, so
     * adding or removing through it changes this bean.
     */
    public Integer getAlertTime() {
        return alertTime;
    }

    public String getAlertWindowTip() {
        return alertWindowTip;
    }

    public Object getContentCount() {
        return contentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public Object getCreateUserName() {
        return createUserName;
    }

    public String getDescription() {
        return description;
    }

    public Object getFinishContentCount() {
        return finishContentCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsAlertWindow() {
        return isAlertWindow;
    }

    public Integer getIsConfigCert() {
        return isConfigCert;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public Integer getIsDraw() {
        return isDraw;
    }

    public Integer getIsFaceRecognize() {
        return isFaceRecognize;
    }

    public Integer getIsTrainTimePassed() {
        return isTrainTimePassed;
    }

    public Object getLearnTotalTime() {
        return learnTotalTime;
    }

    public String getName() {
        return name;
    }

    public Object getParticipateUserNum() {
        return participateUserNum;
    }

    public Integer getPublishStatus() {
        return publishStatus;
    }

    public Object getPublishStatusName() {
        return publishStatusName;
    }

    public Integer getSaasId() {
        return saasId;
    }

    public List<StageDtoListBean> getStageDtoList() {
        return stageDtoList;
    }

    public Integer getStatus() {
        return status;
    }

    public Object getStatusName() {
        return statusName;
    }

    public Double getStudyHours() {
        return studyHours;
    }

    public Integer getStudyProcess() {
        return studyProcess;
    }

    public Object getTrainCycle() {
        return trainCycle;
    }

    public String getTrainEndTime() {
        return trainEndTime;
    }

    public String getTrainStartTime() {
        return trainStartTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUpdateUserId() {
        return updateUserId;
    }

    public Object getUpdateUserName() {
        return updateUserName;
    }

    /**
     * Setters overwrite without validation and keep the given reference, so a list passed to
     * setStageDtoList stays shared with the caller.
     */
    public void setAlertTime(Integer alertTime) {
        this.alertTime = alertTime;
    }

    public void setAlertWindowTip(String alertWindowTip) {
        this.alertWindowTip = alertWindowTip;
    }

    public void setContentCount(Object contentCount) {
        this.contentCount = contentCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateUserName(Object createUserName) {
        this.createUserName = createUserName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinishContentCount(Object finishContentCount) {
        this.finishContentCount = finishContentCount;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsAlertWindow(Integer isAlertWindow) {
        this.isAlertWindow = isAlertWindow;
    }

    public void setIsConfigCert(Integer isConfigCert) {
        this.isConfigCert = isConfigCert;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public void setIsDraw(Integer isDraw) {
        this.isDraw = isDraw;
    }

    public void setIsFaceRecognize(Integer isFaceRecognize) {
        this.isFaceRecognize = isFaceRecognize;
    }

    public void setIsTrainTimePassed(Integer isTrainTimePassed) {
        this.isTrainTimePassed = isTrainTimePassed;
    }

    public void setLearnTotalTime(Object learnTotalTime) {
        this.learnTotalTime = learnTotalTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParticipateUserNum(Object participateUserNum) {
        this.participateUserNum = participateUserNum;
    }

    public void setPublishStatus(Integer publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setPublishStatusName(Object publishStatusName) {
        this.publishStatusName = publishStatusName;
    }

    public void setSaasId(Integer saasId) {
        this.saasId = saasId;
    }

    public void setStageDtoList(List<StageDtoListBean> stageDtoList) {
        this.stageDtoList = stageDtoList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusName(Object statusName) {
        this.statusName = statusName;
    }

    public void setStudyHours(Double studyHours) {
        this.studyHours = studyHours;
    }

    public void setStudyProcess(Integer studyProcess) {
        this.studyProcess = studyProcess;
    }

    public void setTrainCycle(Object trainCycle) {
        this.trainCycle = trainCycle;
    }

    public void setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
    }

    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(Integer updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateUserName(Object updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * StageDtoListBean is a static nested class, so it can be created without an enclosing
     * ScheduleDetailBean, as new ScheduleDetailBean.StageDtoListBean().
     */
    public static class StageDtoListBean implements Serializable{
        public Integer stage;
        public String stageName;
        /**
         * Each stage holds its train items. stage and stageName also appear on every
         * TrainItemDtoListBean, and no code here keeps the two copies equal.
         */
        public List<TrainItemDtoListBean> trainItemDtoList;

        public Integer getStage() {
            return stage;
        }

        public String getStageName() {
            return stageName;
        }

        public List<TrainItemDtoListBean> getTrainItemDtoList() {
            return trainItemDtoList;
        }

        public void setStage(Integer stage) {
            this.stage = stage;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setTrainItemDtoList(List<TrainItemDtoListBean> trainItemDtoList) {
            this.trainItemDtoList = trainItemDtoList;
        }

        /**
         * TrainItemDtoListBean is also static and is created as new
         * ScheduleDetailBean.StageDtoListBean.TrainItemDtoListBean(). It describes one item within
         * a stage: content id, exam-related values, label, sort, status and progress.
         */
        public static class TrainItemDtoListBean implements Serializable {
            public Integer contentId;
            public String createTime;
            public Integer createUserId;
            /**
             * examEndTime, examLength, examStartTime, examTimes, examType and hasExamTime are all
             * Object. The same instanceof-before-cast rule applies, and each may be null.
             */
            public Object examEndTime;
            public Object examLength;
            public Object examStartTime;
            public Object examTimes;
            public Object examType;
            public Object hasExamTime;
            public Integer id;
            public Integer isDel;
            public String label;
            public Object lastStudyTime;
            public Integer saasId;
            /**
             * sort is a nullable Integer. Comparator.comparing(TrainItemDtoListBean::getSort)
             * throws NullPointerException on a null key, whereas passing
             * Comparator.nullsFirst(Comparator.naturalOrder()) as the key comparator handles
             * nulls.
             */
            public Integer sort;
            public Integer stage;
            public String stageName;
            public Integer status;
            /**
             * studyProcess and totalLearnLength are per item; nothing here sums them into the
             * schedule's studyProcess or any total.
             */
            public Integer studyProcess;
            public Integer totalLearnLength;
            /**
             * trainId and contentId are plain stored values; this class does not check that
             * trainId equals the enclosing schedule's id.
             */
            public Integer trainId;
            public Integer type;
            public String updateTime;
            public Integer updateUserId;

            /**
             * Item getters return fields directly, and the Object-typed ones return their values
             * without any conversion.
             */
            public Integer getContentId() {
                return contentId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Integer getCreateUserId() {
                return createUserId;
            }

            public Object getExamEndTime() {
                return examEndTime;
            }

            public Object getExamLength() {
                return examLength;
            }

            public Object getExamStartTime() {
                return examStartTime;
            }

            public Object getExamTimes() {
                return examTimes;
            }

            public Object getExamType() {
                return examType;
            }

            public Object getHasExamTime() {
                return hasExamTime;
            }

            public Integer getId() {
                return id;
            }

            public Integer getIsDel() {
                return isDel;
            }

            public String getLabel() {
                return label;
            }

            public Object getLastStudyTime() {
                return lastStudyTime;
            }

            public Integer getSaasId() {
                return saasId;
            }

            public Integer getSort() {
                return sort;
            }

            public Integer getStage() {
                return stage;
            }

            public String getStageName() {
                return stageName;
            }

            public Integer getStatus() {
                return status;
            }

            public Integer getStudyProcess() {
                return studyProcess;
            }

            public Integer getTotalLearnLength() {
                return totalLearnLength;
            }

            public Integer getTrainId() {
                return trainId;
            }

            public Integer getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public Integer getUpdateUserId() {
                return updateUserId;
            }

            /**
             * Item setters store any value, including null, with no check.
             */
            public void setContentId(Integer contentId) {
                this.contentId = contentId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(Integer createUserId) {
                this.createUserId = createUserId;
            }

            public void setExamEndTime(Object examEndTime) {
                this.examEndTime = examEndTime;
            }

            public void setExamLength(Object examLength) {
                this.examLength = examLength;
            }

            public void setExamStartTime(Object examStartTime) {
                this.examStartTime = examStartTime;
            }

            public void setExamTimes(Object examTimes) {
                this.examTimes = examTimes;
            }

            public void setExamType(Object examType) {
                this.examType = examType;
            }

            public void setHasExamTime(Object hasExamTime) {
                this.hasExamTime = hasExamTime;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setIsDel(Integer isDel) {
                this.isDel = isDel;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setLastStudyTime(Object lastStudyTime) {
                this.lastStudyTime = lastStudyTime;
            }

            public void setSaasId(Integer saasId) {
                this.saasId = saasId;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setStage(Integer stage) {
                this.stage = stage;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setStudyProcess(Integer studyProcess) {
                this.studyProcess = studyProcess;
            }

            public void setTotalLearnLength(Integer totalLearnLength) {
                this.totalLearnLength = totalLearnLength;
            }

            public void setTrainId(Integer trainId) {
                this.trainId = trainId;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUserId(Integer updateUserId) {
                this.updateUserId = updateUserId;
            }
        }
    }
}
