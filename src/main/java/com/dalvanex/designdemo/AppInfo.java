/*
 * Holds one app's icon, label, package name and sort order as plain mutable fields, filled by the
 * constructor or the setters. AppListAdapter and its listeners read the label and package name to
 * fill rows and to store lock state.
 */
package com.dalvanex.designdemo;

import android.graphics.drawable.Drawable;

public class AppInfo{

    private Drawable icon;
    private String name;
    private String packageName;
    private int sortOrder;

    public AppInfo(Drawable icon, String name, String packageName, int sortOrder)
    {
        super();
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
        this.sortOrder = sortOrder;
    }

    public Drawable getIcon()
    {
        return icon;
    }

    public void setSortOrder(int sortOrder)
    {
        this.sortOrder = sortOrder;
    }
    public void setIcon(Drawable icon)
    {
        this.icon = icon;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public String getPackageName()
    {
        return packageName;
    }
}
