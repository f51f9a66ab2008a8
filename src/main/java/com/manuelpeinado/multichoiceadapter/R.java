/*
 * Final class with no members, so it holds no values or behavior.
 */
package com.manuelpeinado.multichoiceadapter;

public final class a_2 {

}
