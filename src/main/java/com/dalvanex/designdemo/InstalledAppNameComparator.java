/*
 * Orders AppInfo entries by name, ignoring case, with the same rule as AppNameComparator, for
 * sorting MainActivity.installedApps in loadInstalledApps.
 */
package com.dalvanex.designdemo;

import java.util.Comparator;

class InstalledAppNameComparator implements Comparator
{
    final AppsFragment fragment;

    InstalledAppNameComparator(AppsFragment fragment)
    {
        this.fragment = fragment;
    }

    public int compare(AppInfo appInfo1, AppInfo appInfo2)
    {
        return appInfo1.getName().compareToIgnoreCase(appInfo2.getName());
    }

    @Override
    public int compare(Object obj, Object obj1) {
        // The casts require the list to hold only AppInfo elements.
        return compare((AppInfo)obj, (AppInfo)obj1);
    }
}
