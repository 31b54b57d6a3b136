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
        ApiManager.getInstance().loadRegulatorNews(fragment, this);
    }

    @Override
    public void showNews(NewsResponse newValue) {
        view.onNewsLoaded(newValue, refreshing);
    }

    public void requestInvestmentNews(String sourceId) {
        // Loads investment news for the source id, not company news.
        ApiManager.getInstance().loadInvestmentNews(sourceId, fragment, this);
    }

    public void requestCompanyNews(String symbol, boolean makeRequest) {
        ApiManager.getInstance().loadCompanyNews(symbol, fragment, this);
        // Set after loadCompanyNews, so a listing delivered during that call still sees the
        // previous value.
        refreshing = makeRequest;
    }

    @Override
    public void showResearchCategories(List<Category> newValue) {
        view.onCategoriesLoaded(newValue);
    }

    @Override
    public void showNewsArray(NewsItem[] newValue) {
        view.onNewsItemsLoaded(newValue);
    }

    public void requestResearchCategories() {
        ApiManager.getInstance().loadResearchCategories(fragment, this);
    }

    public void requestResearchNews(String categoryId) {
        // Loads the research list for the category id, not the categories.
        ApiManager.getInstance().loadResearchByCategory(categoryId, fragment, this);
    }
}
