/*
 * Pairs an access token with a preview URL as two Serializable String fields, each read and
 * written directly or through its plain getter and setter.
 */
package com.teltevex.hrss.student.bean;

import java.io.Serializable;

public class ResTokenInfo implements Serializable {
    public String accessToken;
    public String previewURL;

    public String getAccessToken() {
        return accessToken;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }
}
