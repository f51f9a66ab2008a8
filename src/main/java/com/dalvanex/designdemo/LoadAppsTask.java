/*
 * Loads the installed apps in the background and shows them in the apps fragment. onPreExecute
 * shows a spinner that cannot be cancelled, and doInBackground has the fragment load the apps off
 * the main thread. onPostExecute then fills the shared app list, gives the fragment a new adapter
 * and layout manager, runs its accessibility check and dismisses the spinner.
 */
package com.dalvanex.designdemo;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v7.widget.LinearLayoutManager;

class LoadAppsTask extends AsyncTask {

    final AppsFragment fragment;

    LoadAppsTask(AppsFragment fragment) {
        super();
        this.fragment = fragment;
    }


    protected String loadApps(String[] pkgName) {
        fragment.loadInstalledApps();
        return null;
    }

    protected void showApps(String args) {
        super.onPostExecute(args);

        // The size check is re-read for each skipped name, so names stop loading once the shared
        // list holds 5 or more apps.
        for (String appName : fragment.skippedNames) {
            if (MainActivity.installedApps.size() < 5) {
                fragment.appLoader.loadAppsByName(appName);
            }
        }

        MainActivity.installedApps = fragment.appLoader.getAllApps(true);
        fragment.appAdapter = new AppListAdapter(MainActivity.installedApps, this.fragment.getActivity(), fragment.recyclerView, true);
        fragment.recyclerView.setAdapter(fragment.appAdapter);
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));

        // This is plain assignment: both static fields now point at the same list, not at a copy.
        MainActivity.installedAppsCopy = MainActivity.installedApps;

        fragment.checkAccessibilityService();
        fragment.progressDialog.dismiss();

    }

    protected Object doInBackground(Object... args) {
        return loadApps((String[]) args);
    }

    protected void onPostExecute(Object args) {
        showApps((String) args);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        fragment.progressDialog = new ProgressDialog(fragment.getActivity());
        fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        fragment.progressDialog.setMessage("Getting All application......");
        fragment.progressDialog.setCancelable(false);
        fragment.progressDialog.setCanceledOnTouchOutside(false);
        fragment.progressDialog.show();
    }
}
