package com.dalvanex.designdemo;

/**
 * Redraws the list from current data. It does nothing if the adapter was never created.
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
    }
}
