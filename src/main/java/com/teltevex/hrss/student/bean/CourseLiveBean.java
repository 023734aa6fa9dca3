/*
 * One page of live-session records: a total count, then page size, page number and size kept as
 * strings, and a list of CourseLive entries. Each entry is a flat serializable record of ids,
 * times and status codes. Both classes have only getters and setters, with no logic.
 */
package com.teltevex.hrss.student.bean;

import java.io.Serializable;
import java.util.List;

public class CourseLiveBean implements Serializable {

    /**
     * total is an int while the paging fields are Strings, so callers must parse pageSize and
     * pageNum. Nothing ties total to list.size().
     */
    public int total;
    public String pageSize;
    public String pageNum;
    public String size;
    /**
     * Null if never set; getList returns the field itself.
     */
    public List<CourseLive> list;

    public List<CourseLive> getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<CourseLive> list) {
        this.list = list;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class CourseLive implements Serializable{

        /**
         * Primitive ints read as 0 when never set, so 0 cannot be told apart from an absent value.
         */
        public int id;
        public String title;
        public String groupId;
        public int status;
        /**
         * Begin, planned end and actual end times are kept as raw strings, unparsed.
         */
        public String beginTime;
        public String planEndTime;
        public String actualEndTime;
        public int addMin;
        public int type;
        /**
         * createUserId is a String but updateUserId an int, so the two ids cannot be compared
         * directly.
         */
        public String createUserId;
        public String createTime;
        public int updateUserId;
        public String updateTime;
        public int isDel;
        public int saasId;
        public int branchId;

        public String getActualEndTime() {
            return actualEndTime;
        }

        public int getAddMin() {
            return addMin;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public int getBranchId() {
            return branchId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getPlanEndTime() {
            return planEndTime;
        }

        public int getSaasId() {
            return saasId;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setActualEndTime(String actualEndTime) {
            this.actualEndTime = actualEndTime;
        }

        public void setAddMin(int addMin) {
            this.addMin = addMin;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setBranchId(int branchId) {
            this.branchId = branchId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setPlanEndTime(String planEndTime) {
            this.planEndTime = planEndTime;
        }

        public void setSaasId(int saasId) {
            this.saasId = saasId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }
    }
}
