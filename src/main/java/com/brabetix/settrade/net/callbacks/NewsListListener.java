/*
 * Delivers a list of news items, plus the inherited error callback.
 */
package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.NewsItem;

import java.util.List;

public interface NewsListListener extends BaseListener {
    void showNewsList(List<NewsItem> items);
}
