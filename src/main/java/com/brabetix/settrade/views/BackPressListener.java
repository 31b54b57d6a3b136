/*
 * Callback for a back key press, set on ExtendedEditText.
 */
package com.brabetix.settrade.views;

public interface BackPressListener
{
	void onBackPressed();
}
