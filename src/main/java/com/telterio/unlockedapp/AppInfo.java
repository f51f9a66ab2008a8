/*
 * Holds one app's name, package name, status and icon, but only name and package can be read back,
 * because status and icon have setters and no getters. UnlockedAppLoader fills it from table
 * columns, and the adapter uses the package name to load the icon.
 */
package com.telterio.unlockedapp;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private Drawable icon;
    private String appName;
    private String packageName;
    private int status;

    public AppInfo(Drawable icon, String appName, String packageName, int status) {
        super();
        this.icon = icon;
        this.appName = appName;
        this.packageName = packageName;
        this.status = status;
    }

    public String getAppName() {

        return appName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


}
