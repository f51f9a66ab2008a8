/*
 * Style resource identifiers; CheckableImageView uses the default image view style as its
 * fallback.
 */
package com.manuelpeinado.multichoiceadapter;

public final class d {
	public static final int MultiChoiceAdapter_DefaultCheckableImageViewStyle = 0x7f0d014d;

	public static final int MultiChoiceAdapter_DefaultSelectedItemStyle = 0x7f0d014c;
}
