package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.ProgressDialogFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.ListingListener;
import com.brabetix.settrade.models.Category;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.models.NewsResponse;
import com.brabetix.settrade.views.NewsView;

import java.util.List;

/**
 * Loads news listings, categories and news arrays for a NewsView.
 */
public class QuotePresenter extends BasePresenter<ProgressDialogFragment, NewsView>
        implements ListingListener {
    /**
     * Sent with each listing. It is false until requestCompanyNews sets it.
     */
    private boolean refreshing = false;

    public QuotePresenter(ProgressDialogFragment fragment, NewsView view) {
        super(fragment, view);
    }

    public void requestRegulatorNews() {
        ApiManager.getInstance().subscribe(fragment, this);
    }

    @Override
    public void showListing(NewsResponse newValue) {
        view.onNewsLoaded(newValue, refreshing);
    }

    public void requestInvestmentNews(String id) {
        // Calls unsubscribe with the id, not subscribe.
        ApiManager.getInstance().unsubscribe(id, fragment, this);
    }

    public void requestCompanyNews(String id, boolean makeRequest) {
        ApiManager.getInstance().subscribe(id, fragment, this);
        // Set after subscribe, so a listing delivered during subscribe still sees the previous
        // value.
        refreshing = makeRequest;
    }

    @Override
    public void showListingItems(List<Category> newValue) {
        view.onCategoriesLoaded(newValue);
    }

    @Override
    public void showNewsArray(NewsItem[] newValue) {
        view.onNewsItemsLoaded(newValue);
    }

    public void requestResearchCategories() {
        ApiManager.getInstance().unsubscribe(fragment, this);
    }

    public void requestResearchNews(String id) {
        // Calls refresh with the id, not an unsubscribe.
        ApiManager.getInstance().refresh(id, fragment, this);
    }
}
