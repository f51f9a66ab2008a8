/*
 * Integer style attribute identifiers; CheckableImageView passes checkableImageViewStyle as its
 * default style attribute.
 */
package com.manuelpeinado.multichoiceadapter;

public final class b {
	public static final int checkableImageViewStyle = 0x7f010116;

	public static final int itemClickInActionMode = 0x7f010114;

	public static final int multiChoiceAdapterStyle = 0x7f010115;
}
