/*
 * Carries one organization entry for a user as nine String fields. They are exposed directly and
 * through matching getters and setters that only read or write their field.
 */
package com.teltevex.hrss.student.bean;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization can write the whole object.
 */
public class OrgListBean implements Serializable {
    public String actor;
    public String branch;
    /**
     * branchId, saasId and userId are Strings here, unlike the int ids in MyExamListBean.
     * Comparing them therefore needs equals, not ==, and a null id is possible.
     */
    public String branchId;
    public String code;
    public String name;
    public String organ;
    public String saasId;
    public String shortName;
    public String userId;

    public String getActor() {
        return actor;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOrgan() {
        return organ;
    }

    public String getSaasId() {
        return saasId;
    }

    public String getShortName() {
        return shortName;
    }

    public String getUserId() {
        return userId;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public void setSaasId(String saasId) {
        this.saasId = saasId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
