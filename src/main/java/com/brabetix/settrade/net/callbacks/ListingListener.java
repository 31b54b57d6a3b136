package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.Category;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.models.NewsResponse;

import java.util.List;

/**
 * Delivers a listing response, its categories, or a news array through separate callbacks.
 */
public interface ListingListener extends BaseListener {
    void showListing(NewsResponse listingResponse);
    void showListingItems(List<Category> categories);
    void showNewsArray(NewsItem[] newsItem);
}
