/*
 * Ends a swipe refresh: it tells the current adapter, if there is one, that its data changed, then
 * stops the refreshing indicator.
 */
package com.telterio.lockedapps;

class RefreshTask implements Runnable {
    final LockedApplication activity;
    RefreshTask(LockedApplication lockedApplication) {
        activity=lockedApplication;
    }
    @Override
    public void run() {
        if(activity.adapter != null){
            activity.adapter.notifyDataSetChanged();
        }

        activity.swipeLayout.setRefreshing(false);
    }
}
