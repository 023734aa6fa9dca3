package com.alibaba.security.realidentity;

/**
 * A plain stand-in for the result type of Alibaba's real-person verification SDK, which is not
 * available here. Only the values the app compares are present.
 */
public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
