/*
 * Keeps one Context in a lazily created singleton instance; getContext returns null until
 * setContext has been called.
 */
package com.brabetix.settrade.local;

import android.content.Context;

public class AppContextHolder {
	private Context context;

	private static AppContextHolder instance;

	private AppContextHolder() {

	}

	public static AppContextHolder getInstance() {
		if (instance == null) {
			instance = new AppContextHolder();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
