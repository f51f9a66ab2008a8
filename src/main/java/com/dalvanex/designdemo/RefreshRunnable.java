package com.dalvanex.designdemo;

/**
 * Redraws the list from current data if the adapter was created, then ends the swipe refresh.
 */
class RefreshRunnable implements Runnable
{
    final AppsFragment fragment;

    RefreshRunnable(AppsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        if (fragment.appAdapter != null)
        {
            fragment.appAdapter.notifyDataSetChanged();
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
