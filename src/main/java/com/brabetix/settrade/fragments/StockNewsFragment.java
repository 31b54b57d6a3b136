/*
 * Lists news items for a stock in a RecyclerView and opens a tapped item's link. onCreateView
 * binds views, injects dependencies and creates a StockNewsPresenter, passing this fragment. The
 * presenter, reached through getPresenter, delivers results to showItems, which shows either the
 * list or a no-info label, and taps come back through showItem.
 */
package com.brabetix.settrade.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.AppConstants;
import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.adapters.StockNewsAdapter;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.presenter.StockNewsPresenter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.ItemView;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

public class StockNewsFragment extends ProgressDialogFragment implements ItemView {
    private StockNewsPresenter presenter;
    private StockNewsAdapter newsAdapter;

    @BindView(R.id.news_header)
    TextView newsHeader;

    @BindView(R.id.recycler_view)
    RecyclerView newsRecyclerView;

    @BindView(R.id.no_info_label)
    PrimaryTextView noInfoTv;

    Typeface typeface;

    public String symbol;

    private void renderNews(List<NewsItem> newsItems) {
        // The layout manager, animator and adapter are set up on the first non-empty result only;
        // later results reuse the adapter and just replace its items.
        if (newsAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()
                    .getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            newsRecyclerView.setLayoutManager(linearLayoutManager);
            newsRecyclerView.setItemAnimator(new DefaultItemAnimator());
            newsAdapter = new StockNewsAdapter(this, typeface);
        }
        newsAdapter.setItems(newsItems);
        newsAdapter.notifyDataSetChanged();
        newsRecyclerView.setAdapter(newsAdapter);
    }

    private void applyHeaderFont() {
        // The font sits in a local variable, so the typeface field handed to the adapter is not
        // set here.
        Typeface typeface =
                Typeface.createFromAsset(getActivity().getAssets(), AppConstants.fontPath);
        newsHeader.setTypeface(typeface);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stock_news, container, false);
        ButterKnife.bind(this, v);

        SetTradeApplication application = (SetTradeApplication) getActivity().getApplicationContext();
        application.getAppComponent().injectStockNewsFragment(this);
        presenter = new StockNewsPresenter(this, this);
        applyHeaderFont();
        // With nested scrolling off, the list scrolls along with its enclosing scroll container
        // instead of on its own.
        newsRecyclerView.setNestedScrollingEnabled(false);

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showItem(NewsItem item) {
        Navigator.openCustomTab(getActivity(), item.getLink());
        // symbol is a public field set from outside; it is sent as the event label as is, even
        // when null.
        Tracker.trackEvent("Quote", "Cicked-News", symbol);
    }

    @Override
    public void showItems(List<NewsItem> items) {
        // A null or empty list hides the RecyclerView and shows the no-info label; renderNews is
        // not called in that case.
        if (items == null || items.size() == 0) {
            newsRecyclerView.setVisibility(View.GONE);
            noInfoTv.setVisibility(View.VISIBLE);
        } else {
            newsRecyclerView.setVisibility(View.VISIBLE);
            noInfoTv.setVisibility(View.GONE);
            renderNews(items);
        }
    }

    /**
     * Returns null until onCreateView has created the presenter.
     */
    public StockNewsPresenter getPresenter() {
        return presenter;
    }
}
