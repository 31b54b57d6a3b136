package com.brabetix.settrade.views;

/**
 * View contract that shows a web page or a login prompt.
 */
public abstract interface LoadingView
{
	public abstract void showWebPage(String url);

	public abstract void showLoginPrompt();
}
