/*
 * Contract for showing a titled message together with an extra string.
 */
package com.brabetix.settrade.views;

public abstract interface InfoView
{
	public abstract void showInfo(String title, String message, String extra);
}
