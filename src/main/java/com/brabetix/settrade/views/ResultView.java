/*
 * Contract for showing a result message under a title.
 */
package com.brabetix.settrade.views;

public abstract interface ResultView
{
	public abstract void showResult(String title, String message);
}
