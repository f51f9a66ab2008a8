/*
 * Integer drawable resource identifiers kept as compile-time constants for lookup by name.
 */
package com.manuelpeinado.multichoiceadapter;

public final class c {

	public static final int mca__gallery_selector = 0x7f0200bb;

	public static final int mca__grid_item_fg_pressed = 0x7f0200bc;

	public static final int mca__list_item_selector = 0x7f0200bd;
}
