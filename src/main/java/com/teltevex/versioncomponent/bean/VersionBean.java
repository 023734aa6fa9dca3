package com.teltevex.versioncomponent.bean;

/**
 * The newest app version the server knows of (data of operate/v1/version/getInfo, null when the
 * app is up to date). innerVersion is compared with the app's versionCode; versionName is the
 * name shown, content the release notes; isForce 0 means the update may be skipped, any other
 * value that it is required.
 */
public class VersionBean {

    private String versionName;
    private int innerVersion;
    private int isForce;
    private String downloadUrl;
    private String content;

    public String getVersionName() {
        return versionName;
    }

    public int getInnerVersion() {
        return innerVersion;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getContent() {
        return content;
    }
}
