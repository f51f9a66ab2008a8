/*
 * Orders AppInfo objects by name ignoring case, so "camera" comes before "Chrome". The raw compare
 * casts both arguments, so any element that is not an AppInfo throws ClassCastException.
 */
package com.telterio.unlockedapp;

import java.util.Comparator;

class AppNameComparator implements Comparator {


    final UnlockedApplication activity;

    AppNameComparator(UnlockedApplication unlockedappactivity) {
        activity = unlockedappactivity;
    }

    public int compare(AppInfo appInfo, AppInfo appInfo1) {
        return appInfo.getAppName().compareToIgnoreCase(appInfo1.getAppName());
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compare((AppInfo) obj, (AppInfo) obj1);
    }
}
