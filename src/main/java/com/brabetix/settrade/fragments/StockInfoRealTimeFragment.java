/*
 * Shows real-time information for one symbol: a line graph, a price panel and a news list, each a
 * child fragment found in the inflated layout, plus buy and sell buttons and pull-to-refresh. The
 * owner must call setStockType and setQuoteListener, then call renderStock with each loaded quote.
 * renderStock records the symbol, stops the refresh spinner and decides which cards are visible.
 * Pull-to-refresh and onResume ask the SummaryView listener to reload the stored symbol, and buy
 * and sell hand the order to a separate streaming app, falling back to its store page.
 */
package com.brabetix.settrade.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.brabetix.settrade.R;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.views.SummaryView;

public class StockInfoRealTimeFragment extends ProgressDialogFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    private LineGraphFragment lineGraph;

    private StockPriceInfoFragment priceInfoFragment;
    private StockNewsFragment newsFragment;

    private String symbol;

    private String stockType;
    private SummaryView quoteListener;

    @BindView(R.id.news_container)
    LinearLayout newsContainer;

    @BindView(R.id.remark_label)
    TextView remarkLabel;

    @BindView(R.id.card_view_remark)
    RelativeLayout remarkCardView;
    @BindView(R.id.card_view_price_info)
    LinearLayout cardViewPriceInfo;
    @BindView(R.id.card_view_line_graph)
    LinearLayout cardViewLineGraph;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;

    @OnClick(R.id.buy_btn)
    public void clickBuyStock() {
        // Side codes are "B" for buy and "S" for sell; symbol is whatever the last renderStock
        // stored, and null before the first call.
        placeOrder("B", symbol);
    }

    @OnClick(R.id.sell_btn)
    public void clickSellStock() {
        placeOrder("S", symbol);
    }

    private void placeOrder(String type, String symbol) {
        // Check packagename
        Log.i("Package", "packageName: " + getContext().getPackageName());
        // Open streaming
        PackageManager pm = getContext().getPackageManager();
        try {
            // getLaunchIntentForPackage returns null when that package is not installed, so the
            // putExtras call below throws and the catch opens the store page instead; a failed
            // startActivityForResult also lands there.
            Intent placeOrder = pm.getLaunchIntentForPackage("com.brabetix.streaming");

            //Add extra to bundle
            Bundle b = new Bundle();
            b.putString("Action", "PlaceOrder");
            b.putString("Side", type);
            b.putString("Symbol", symbol);
            // Besides side and symbol, the bundle always sends action PlaceOrder, position "O" and
            // an empty broker id.
            b.putString("Position", "O");
            b.putString("BrokerID", "");

            //Start activity
            placeOrder.putExtras(b);
            placeOrder.setPackage(getContext().getPackageName());
            startActivityForResult(placeOrder, 10);

        } catch (Exception e) {
            e.printStackTrace();
            // start streaming at google store
            Intent stremaingIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.brabetix.streaming"));
            startActivity(stremaingIntent);
        }
    }

    private void updateNewsVisibility() {
        // stockType comes from setStockType and must be set before renderStock, or equals throws a
        // NullPointerException; only "Stock" shows news.
        if (stockType.equals("Stock")) {
            newsContainer.setVisibility(View.VISIBLE);
        } else {
            newsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stock_info_real_time, container, false);
        ButterKnife.bind(this, v);

        // Each lookup returns null if the layout lacks that fragment id; renderStock checks all
        // three before using them.
        lineGraph = (LineGraphFragment) getChildFragmentManager()
                .findFragmentById(R.id.stock_real_time_graph_fragment);
        priceInfoFragment = (StockPriceInfoFragment) getChildFragmentManager()
                .findFragmentById(R.id.stock_price_fragment);
        newsFragment = (StockNewsFragment) getChildFragmentManager()
                .findFragmentById(R.id.stock_news_fragment);

        swipeRefresh.setOnRefreshListener(this);

        Log.d("quotefragment", "StockInfoRealTimeFragment onCreateView: ");
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void renderStock(StockInfo stock, String type) {
        Log.d("quotefragment", " StockInfoRealTimeFragment renderStock: ");
        // The symbol is stored before any early return, so refresh and resume can reload it even
        // when the rest of the render is skipped.
        this.symbol = stock.getAbbrName();

        if (swipeRefresh != null) {
            Handler handler = new Handler();
            // The spinner is cleared now and again after 1000 ms on this thread's looper.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            }, 1000);
            swipeRefresh.setRefreshing(false);
        }

        if (priceInfoFragment == null || lineGraph == null || newsFragment == null) {
            return;
        }
        // Without chart data, the cards and news are left as they were.
        if (lineGraph.getChartData() == null) {
            return;
        }

        // A null or empty remark means normal trading data: the graph and price cards show and the
        // remark card hides; otherwise only the remark card shows, with its text. For example,
        // type "Stock" with remark "" loads the graph as SYMBOL_REAL_TIME, while any other type
        // uses TFEX.
        if (stock.getRemark() == null || stock.getRemark().length() <= 0) {
            cardViewLineGraph.setVisibility(View.VISIBLE);
            LineGraphFragment.DataSourceType dataSourceType;
            if (type.equals("Stock")) {
                dataSourceType = LineGraphFragment.DataSourceType.SYMBOL_REAL_TIME;
            } else {
                dataSourceType = LineGraphFragment.DataSourceType.TFEX;
            }
            lineGraph.loadData(stock.getAbbrName(), dataSourceType);
            remarkCardView.setVisibility(View.GONE);
            cardViewPriceInfo.setVisibility(View.VISIBLE);
            priceInfoFragment.showPriceInfo(stock, type);
        } else {
            cardViewLineGraph.setVisibility(View.GONE);
            remarkCardView.setVisibility(View.VISIBLE);
            remarkLabel.setText(stock.getRemark());
            cardViewPriceInfo.setVisibility(View.GONE);
        }

        // News is loaded based on the type argument, but its container's visibility follows the
        // stockType field in updateNewsVisibility.
        if (type.equals("Stock")) {
            newsFragment.getPresenter().loadNews(stock.getAbbrName());
        }

        updateNewsVisibility();
    }

    @Override
    public void onRefresh() {
        Tracker.trackScreen("Quote::Realtime");
        if (quoteListener != null && symbol != null) {
            if (symbol.length() <= 0) {
                return;
            } else {
                quoteListener.reloadQuote(symbol);
            }
        }
    }

    public void setQuoteListener(SummaryView quoteListener) {
        this.quoteListener = quoteListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reload rule as onRefresh, so returning to the screen fetches the last symbol again.
        if (quoteListener != null && symbol != null) {
            if (symbol.length() <= 0) {
                return;
            } else {
                quoteListener.reloadQuote(symbol);
            }
        }
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracked only when the flag is true and isAdded() also returns true.
        if (isVisibleToUser && this.isAdded()) {
            Log.d("Tracking", "Qoute::Realtime");
            Tracker.trackScreen("Quote::Realtime");
        }
    }
}
