package com.dalvanex.designdemo;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.Toast;

import java.io.File;

import supers.applock2.patternlock.applock.R;

/**
 * Handles multi-select on the image grid: it tracks the selected paths and deletes them from the
 * action menu.
 */
public class MultiChoiceListener implements
        AbsListView.MultiChoiceModeListener {
    final GridViewActivity owner;

    public MultiChoiceListener(GridViewActivity activity) {
        owner = activity;
    }

    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_location_found:
                // For each selected path, deletes the file and removes it from the list; the grid
                // adapter is rebuilt and a toast shown once per deleted file.
                for (int i = 0; i < owner.selectedItems.size(); i++) {
                    File file = new File((String) owner.selectedItems.get(i));
                    // A file that stays is kept in the list.
                    if (!file.delete()) continue;
                    // Removal is by path value, so the indexes of the other images move.
                    owner.imageList.remove(owner.selectedItems.get(i));
                    // The new adapter is given imageList and replaces the shared list with it.
                    owner.gridAdapter = new ImageAdapter(
                            owner, owner, owner.imageList, owner.columnWidth);
                    owner.gridView.setAdapter(owner.gridAdapter);
                    owner.gridAdapter.notifyDataSetChanged();
                    Toast.makeText(owner, "File deleted",
                            Toast.LENGTH_LONG).show();
                }
                // Ending the mode clears the selection, so the next one starts empty.
                mode.finish();
                return true;

            // Every other menu item is also reported as handled.
            default:
                return true;
        }

    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        owner.getMenuInflater().inflate(R.menu.actionmenu, menu);
        mode.setTitle("Image Capture");
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // The selection ends with the mode, so a later selection starts empty.
        owner.selectedItems.clear();
        owner.selectedPositions.clear();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position,
                                          long id, boolean checked) {
        System.out.println("--------------" + owner.rowCount);

        if (checked) {
            // Stores the number of checked items, which is shown as the subtitle.
            owner.checkedCount = owner.gridView.getCheckedItemCount();
            owner.selectedItems
                    .add((String) owner.imageList.get(position));
            System.out.println("--------add------" + owner.selectedItems);
            owner.selectedPositions.add(Integer.valueOf(position));
            System.out.println("--------add------" + owner.selectedPositions);
            mode.setSubtitle(owner.checkedCount + " items selected");
        } else {
            owner.selectedItems.remove(owner.imageList
                    .get(position));
            // Boxed so that the value is removed, not the element at that index.
            owner.selectedPositions.remove(Integer.valueOf(position));
            System.out.println("--------remove------" + owner.selectedItems);
            System.out.println("--------remove------" + owner.selectedPositions);
            owner.checkedCount = owner.gridView.getCheckedItemCount();
            mode.setSubtitle(owner.checkedCount + " items selected");
        }

    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }
}
