/*
 * Returns to the image grid: starts a new GridViewActivity from the pager's host activity, then
 * finishes the host so it leaves the back stack.
 */
package com.dalvanex.designdemo;

import android.content.Intent;
import android.view.View;

class BackToGridListener implements View.OnClickListener {
    final FullScreenPagerAdapter adapter;

    BackToGridListener(FullScreenPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        Intent i = new Intent(adapter.hostActivity, GridViewActivity.class);
        adapter.hostActivity.startActivity(i);
        adapter.hostActivity.finish();
    }
}
