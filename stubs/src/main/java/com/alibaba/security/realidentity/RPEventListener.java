package com.alibaba.security.realidentity;

/**
 * A plain stand-in for the listener of Alibaba's real-person verification SDK, which is not
 * available here. The SDK reports the end of a verification through onFinish.
 */
public abstract class RPEventListener {

    public abstract void onFinish(RPResult result, String code, String msg);
}
