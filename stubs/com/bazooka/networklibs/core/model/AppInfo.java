// Stand-in of the maker's unpublished networklibs: called members only.
package com.bazooka.networklibs.core.model;

/** Filled from the server's JSON. */
public class AppInfo {
    private int versionCode;
    private String forceUpdate;
    private String urlSwitch;

    public int getVersionCode() {
        return versionCode;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getUrlSwitch() {
        return urlSwitch;
    }
}
