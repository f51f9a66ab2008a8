/*
 * Prints to standard output the package name of adapter.currentApp, which holds the most recently
 * bound row's app.
 */
package com.dalvanex.designdemo;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final AppListAdapter adapter;

    ImageClickListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        System.out.println("hi........."+adapter.currentApp.getPackageName());

    }
}
