/*
 * Callbacks of the news screen: a news response with a force flag, category lists, news item
 * arrays, and opening a link.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.Category;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.models.NewsResponse;

import java.util.List;

public interface NewsView {
    void onNewsLoaded(NewsResponse newsResponse, boolean force);

    void onCategoriesLoaded(List<Category> categories);

    void onNewsItemsLoaded(NewsItem[] newsItems);

    void openLink(String link);
}
