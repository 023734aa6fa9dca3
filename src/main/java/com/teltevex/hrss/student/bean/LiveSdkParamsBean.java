package com.teltevex.hrss.student.bean;

/**
 * Reply of live/v1/tencentyun/findGenParam: what the live room needs to log in.
 */
public class LiveSdkParamsBean {

    private int sdkappid;
    private String userId;
    private String userSig;

    public int getSdkappid() {
        return sdkappid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSig() {
        return userSig;
    }
}
