package com.brabetix.settrade.views;

/**
 * Minimal view contract for screens that only open a link.
 */
public abstract interface ErrorView
{
	public abstract void openLink(String link);
}
