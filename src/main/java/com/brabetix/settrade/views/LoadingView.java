package com.brabetix.settrade.views;

/**
 * View contract that reports errors and hides a loading indicator.
 */
public abstract interface LoadingView
{
	public abstract void showWebPage(String url);

	public abstract void hideLoading();
}
