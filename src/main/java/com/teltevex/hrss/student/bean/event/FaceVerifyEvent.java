/*
 * Face-verification result event: resultCode is compared against FACE_VERIFY_SUCCESS or
 * FACE_VERIFY_FAIL, failNum is stored as given, and pageTag names the screen that should handle
 * it. getPageTag turns null into an empty string, so MyCertificateActivity's equals check ignores
 * untagged events.
 */
package com.teltevex.hrss.student.bean.event;

/**
 * desc   : 验证结果
 */
public class FaceVerifyEvent {
    public static final int FACE_VERIFY_FAIL=-1;
    public static final int FACE_VERIFY_SUCCESS=0;
    public int mResultCode;
    public int mFailNum;
    public String pageTag;

    public FaceVerifyEvent(int resultCode,int failNum,String pageTag) {
        mResultCode=resultCode;
        mFailNum=failNum;
        this.pageTag=pageTag;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public int getFailNum() {
        return mFailNum;
    }

    public String getPageTag() {
        return pageTag==null?"":pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag==null?"":pageTag;
    }
}
