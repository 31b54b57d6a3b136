package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.Category;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.models.NewsResponse;

import java.util.List;

/**
 * Delivers a news response, the research categories, or a research news array through separate
 * callbacks.
 */
public interface ListingListener extends BaseListener {
    void showNews(NewsResponse newsResponse);
    void showResearchCategories(List<Category> categories);
    void showNewsArray(NewsItem[] newsItems);
}
