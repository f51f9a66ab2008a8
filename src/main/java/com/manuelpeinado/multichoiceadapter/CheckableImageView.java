/*
 * Image view that carries a checked flag into its drawable state and paints an optional state-list
 * foreground over the image. The foreground comes from the view's styled attributes. Whenever the
 * drawable state changes, the foreground gets the same state, and onDraw stretches it over the
 * whole canvas after the normal image drawing.
 */
package com.manuelpeinado.multichoiceadapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * ImageView that exposes a checked drawable state and draws a state-dependent
 * foreground over its content.
 */
public class CheckableImageView extends ImageView implements Checkable {
	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
	/**
	 * Stays null with the context-only constructor or when no foreground attribute is set; every
	 * use checks for null first.
	 */
	private StateListDrawable foregroundDrawable;
	private boolean checked;

	public CheckableImageView(Context context) {
		super(context);
	}

	public CheckableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The default style resource applies only when the theme supplies no
		// checkableImageViewStyle attribute.
		final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckableImageView, R.attr.checkableImageViewStyle,
				R.style.MultiChoiceAdapter_DefaultCheckableImageViewStyle);
		foregroundDrawable = (StateListDrawable) typedArray.getDrawable(R.styleable.CheckableImageView_android_foreground);
		typedArray.recycle();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (foregroundDrawable != null) {
			int[] state = getDrawableState();
			// This keeps the foreground's checked or pressed look in step with setChecked and
			// touch state.
			foregroundDrawable.setState(state);
			invalidate();
		}
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, CHECKED_STATE_SET);
		}
		return drawableState;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (foregroundDrawable != null) {
			foregroundDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			foregroundDrawable.draw(canvas);
		}
	}

	@Override
	public void setChecked(boolean checked) {
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public void toggle() {
		setChecked(!isChecked());
	}
}
