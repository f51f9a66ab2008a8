/*
 * Writes a row's switch state to storage when tapped, looking the app up by the position captured
 * at bind time.
 */
package com.dalvanex.designdemo;

import android.view.View;
import android.widget.CompoundButton;

class CheckChangeListener implements View.OnClickListener {
    final AppListAdapter adapter;
    private final int position;

    CheckChangeListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        AppInfo app =  (AppInfo) adapter.apps.get(position);
        // CompoundButton flips its checked state before calling click listeners, so isChecked is
        // already the new state: on, the package is added with status 1 and set to 2 in the
        // loader; off, set to 1 and every row for it deleted.
        if(((CompoundButton) v).isChecked()){
            ((CompoundButton) v).setChecked(true);
            adapter.dbHelper.addApp(app.getName(), app.getPackageName(), 1);
            adapter.lockHelper.updateStatus(app.getName(), app.getPackageName(),2);

        }else{
            adapter.lockHelper.updateStatus(app.getName(), app.getPackageName(),1);
            ((CompoundButton) v).setChecked(false);
            adapter.dbHelper.removeApp(app.getPackageName());
        }

    }
}
