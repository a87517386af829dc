/*
 * Integer heights, paddings, margins and a corner radius, which BankCardDialog hands to its option
 * adapter.
 */
package com.lorririx.commonui.widget;

public interface DimensionSource {
	public int getMinHeight();
	public int getMaxHeight();
	public int getPaddingTop();
	public int getPaddingBottom();
	public int getMarginStart();
	public int getMarginEnd();
	public int getCornerRadius();
}
