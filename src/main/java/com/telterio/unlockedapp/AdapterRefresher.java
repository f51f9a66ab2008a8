/*
 * Rebinds every row of the adapter; AppListAdapter.removeApp posts it with a one-second delay.
 */
package com.telterio.unlockedapp;

class AdapterRefresher implements Runnable {


    final AppListAdapter adapter;

    AdapterRefresher(AppListAdapter appListAdapter) {
        adapter = appListAdapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
