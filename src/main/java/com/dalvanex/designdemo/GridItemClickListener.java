/*
 * Opens the full-screen viewer for a tapped grid cell, passing the cell's index as the "position"
 * extra; the grid activity is not finished.
 */
package com.dalvanex.designdemo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final GridViewActivity gridActivity;

    GridItemClickListener(GridViewActivity activity) {
        gridActivity = activity;
    }

    // Clicking the particular item from grid
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent i = new Intent(gridActivity, FullScreenViewActivity.class);
        // Stored as an int, so it must be read back with getIntExtra.
        i.putExtra("position", position);
        gridActivity.startActivity(i);
    }
}
