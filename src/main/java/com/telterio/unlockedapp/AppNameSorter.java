/*
 * Uses the same case-insensitive name order as AppNameComparator and is the sorter filterApps
 * uses; for "Maps" and "gmail" it puts gmail first.
 */
package com.telterio.unlockedapp;

import java.util.Comparator;

class AppNameSorter implements Comparator {

    final UnlockedApplication activity;

    AppNameSorter(UnlockedApplication unlockedappactivity) {
        activity = unlockedappactivity;
    }

    public int compareByName(AppInfo appInfo, AppInfo appInfo1) {
        return appInfo.getAppName().compareToIgnoreCase(appInfo1.getAppName());
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareByName((AppInfo) obj, (AppInfo) obj1);
    }
}
