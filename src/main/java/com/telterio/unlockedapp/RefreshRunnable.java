/*
 * Ends a swipe refresh: it rebinds the current adapter if one exists, then always stops the
 * refreshing state.
 */
package com.telterio.unlockedapp;

class RefreshRunnable implements Runnable {

    final UnlockedApplication activity;


    RefreshRunnable(UnlockedApplication unlockedappactivity){

        activity = unlockedappactivity;
    }

    @Override
    public void run() {

        if(activity.adapter != null)
            activity.adapter.notifyDataSetChanged();

        activity.swipeRefreshLayout.setRefreshing(false);

    }
}
