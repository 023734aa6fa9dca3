/*
 * User profile with getters and a single setter. The two auth statuses are raw ints, checked by
 * callers against 1. The text fields read null when unset.
 */
package com.teltevex.hrss.student.bean;

/**
 * Reply of usercenter/v1/user/getUserInfo. Both status fields equal 1 when the ID card and the
 * face are on record.
 */
public class UserInfoBean {

    private int idAuthStatus;
    private int faceAuthStatus;
    private String nickname;
    private String phone;
    private String name;
    private String idCardNo;
    private String userPhoto;

    public int getIdAuthStatus() {
        return idAuthStatus;
    }

    public int getFaceAuthStatus() {
        return faceAuthStatus;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * This is the only setter, so nickname is the one field that can change after the object is
     * filled.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getUserPhoto() {
        return userPhoto;
    }
}
