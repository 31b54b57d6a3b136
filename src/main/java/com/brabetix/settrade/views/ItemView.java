/*
 * Contract for showing a list of news items or a single one.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.NewsItem;

import java.util.List;

public abstract interface ItemView
{
	public abstract void showItems(List<NewsItem> items);

	public abstract void showItem(NewsItem item);
}
