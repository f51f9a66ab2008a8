/*
 * Acts only when a switch turns on and the stored position still exists in the list; turning a
 * switch off does nothing. The position is fixed when the row is bound, so it stays correct only
 * because AdapterRefresher rebinds the rows after each removal.
 */
package com.telterio.unlockedapp;

import android.widget.CompoundButton;

class AppCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final AppListAdapter adapter;
    private final int position;

    AppCheckedListener(AppListAdapter appListAdapter, int pos) {
        adapter = appListAdapter;
        position = pos;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (position < adapter.apps.size() && isChecked) {
            AppInfo appInfo = (AppInfo) adapter.apps.get(position);
            // Hand the app over to the lock list and take it out of the unlocked list
            adapter.dbHelper.addApp(appInfo.getAppName(), appInfo.getPackageName(), 1);
            adapter.database.updateStatus(appInfo.getAppName(), appInfo.getPackageName(), 2);
            adapter.removeApp(appInfo);
        }
    }
}
