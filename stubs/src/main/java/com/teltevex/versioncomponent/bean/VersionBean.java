package com.teltevex.versioncomponent.bean;

/**
 * A stand-in for the version bean of the maker's version-update component, which is not available
 * here. It holds only what the app reads: isForce, non-zero when the update must be installed.
 */
public class VersionBean {

    private int isForce;

    public int getIsForce() {
        return isForce;
    }
}
