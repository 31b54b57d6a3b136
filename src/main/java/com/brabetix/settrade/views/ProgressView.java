package com.brabetix.settrade.views;

/**
 * Contract for views whose only callback hides a progress indicator.
 */
public abstract interface ProgressView
{
	public abstract void hideProgress();
}
