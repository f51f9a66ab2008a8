/*
 * Frame layout that keeps a checked flag and reports it as the platform checked drawable state, so
 * background and child selectors can change look when the item is marked checked. setChecked
 * stores the flag and refreshes the drawable state, and toggle inverts it through setChecked.
 */
package com.manuelpeinado.multichoiceadapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * FrameLayout that exposes a checked drawable state.
 */
public class CheckableFrameLayout extends FrameLayout implements Checkable {
	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
	private boolean checked;

	public CheckableFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CheckableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
		if (checked)
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		return drawableState;
	}

	@Override
	public void setChecked(boolean checked) {
		// Returns without redrawing when the value is unchanged.
		if (this.checked != checked) {
			this.checked = checked;
			invalidate();
			refreshDrawableState();
		}
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
