package com.teltevex.versioncomponent.bean;

/**
 * The newest app version the server knows of (data of operate/v1/version/getInfo, null when the
 * app is up to date). innerVersion is compared with the app's versionCode; version is the name
 * shown; isForce 0 means the update may be skipped, any other value that it is required.
 */
public class VersionBean {

    private String version;
    private int innerVersion;
    private int isForce;
    private String downloadUrl;
    private String description;

    public String getVersion() {
        return version;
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

    public String getDescription() {
        return description;
    }
}
