/*
 * Loads the news for one stock symbol and passes the returned list to an item view.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.StockNewsFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.NewsListListener;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.views.ItemView;

import java.util.List;

public class StockNewsPresenter extends BasePresenter<StockNewsFragment, ItemView> implements NewsListListener {

    public StockNewsPresenter(StockNewsFragment fragment, ItemView itemView) {
        super(fragment, itemView);
    }

    public void loadNews(String symbol) {
        // The symbol is stored on the fragment before the request is sent.
        this.fragment.symbol = symbol;
        ApiManager.getInstance().loadStockNews(symbol, this.fragment,this);
    }

    @Override
    public void showNewsList(List<NewsItem> newsItems) {
        // A null view drops the result instead of showing it.
        if (this.view == null) {
            return;
        }

        this.view.showItems(newsItems);
    }

}
