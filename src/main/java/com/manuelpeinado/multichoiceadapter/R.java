/*
 * Resource identifiers of the multi-choice views: attributes, drawables, styles and the styleable
 * arrays with the index of each attribute inside them, as read through obtainStyledAttributes.
 */
package com.manuelpeinado.multichoiceadapter;

public final class R {

	/**
	 * Integer style attribute identifiers; CheckableImageView passes checkableImageViewStyle as its
	 * default style attribute.
	 */
	public static final class attr {
		public static final int checkableImageViewStyle = 0x7f010116;

		public static final int itemClickInActionMode = 0x7f010114;

		public static final int multiChoiceAdapterStyle = 0x7f010115;
	}

	/**
	 * Integer drawable resource identifiers kept as compile-time constants for lookup by name.
	 */
	public static final class drawable {

		public static final int mca__gallery_selector = 0x7f0200bb;

		public static final int mca__grid_item_fg_pressed = 0x7f0200bc;

		public static final int mca__list_item_selector = 0x7f0200bd;
	}

	/**
	 * Style resource identifiers; CheckableImageView uses the default image view style as its
	 * fallback.
	 */
	public static final class style {
		public static final int MultiChoiceAdapter_DefaultCheckableImageViewStyle = 0x7f0d014d;

		public static final int MultiChoiceAdapter_DefaultSelectedItemStyle = 0x7f0d014c;
	}

	/**
	 * Styleable attribute arrays, plus the index of each attribute inside them.
	 */
	public static final class styleable {
		/**
		 * Zero because foreground is the array's only entry.
		 */
		public static final int CheckableImageView_android_foreground = 0;
		public static final int MultiChoiceAdapter_itemClickInActionMode = 0;
		public static final int[] CheckableImageView = { android.R.attr.foreground };
		public static final int[] MultiChoiceAdapter = { 0x7f010114 };
	}
}
