/*
 * Wraps a grid cell so an AbsListView in a choice mode can check and uncheck it through Checkable,
 * keeping the state in a field and showing it by swapping the background.
 */
package com.dalvanex.designdemo;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

import supers.applock2.patternlock.applock.R;

public class CheckableFrameLayout extends FrameLayout implements
        Checkable {
    final GridViewActivity owner;
    private boolean checked;

    public CheckableFrameLayout(GridViewActivity activity, Context context) {
        super(context);
        owner = activity;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            // Highlight the whole cell while it is checked
            setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.bblack));
        } else {
            // Otherwise remove the highlight
            setBackgroundDrawable(null);
        }
    }

    /**
     * Goes through setChecked so the background follows the flipped state.
     */
    public void toggle() {
        setChecked(!checked);
    }
}
