package com.brabetix.settrade.views;

/**
 * Minimal view contract for screens that only report an error message.
 */
public abstract interface ErrorView
{
	public abstract void showError(String message);
}
