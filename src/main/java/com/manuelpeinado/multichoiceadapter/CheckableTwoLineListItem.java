package com.manuelpeinado.multichoiceadapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Checkable row built on CheckableRelativeLayout. Once its XML children are inflated, it caches
 * the children with the platform text1 and text2 ids, so callers can fill both lines without
 * repeated lookups. The getters return null before inflation finishes or when a child with that id
 * is absent.
 */
public class CheckableTwoLineListItem extends CheckableRelativeLayout {
	private TextView text1View;
	private TextView text2View;

	public CheckableTwoLineListItem(Context context) {
		super(context);
	}

	public CheckableTwoLineListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Get the first text view.
	 * 
	 * @return the first {@link TextView}.
	 */
	public TextView getText1() {
		return text1View;
	}

	/**
	 * Get the second text view.
	 * 
	 * @return the second {@link TextView}.
	 */
	public TextView getText2() {
		return text2View;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// collect views
		text1View = (TextView) findViewById(android.R.id.text1);
		text2View = (TextView) findViewById(android.R.id.text2);
	}
}
