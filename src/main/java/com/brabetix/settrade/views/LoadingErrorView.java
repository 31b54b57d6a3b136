/*
 * Contract for opening a web page by URL or prompting the user to log in.
 */
package com.brabetix.settrade.views;

public abstract interface LoadingErrorView
{
	public abstract void showWebPage(String url);

	public abstract void showLoginPrompt();
}
