/*
 * Hosts a QuoteFragment for a symbol and product type taken from the intent. The search bar is
 * hidden, and a banner ad is loaded using the application's shared ad request. onCreate asks the
 * fragment to load the quote and records a screen view. onResume posts an IdleState event and sets
 * the notification icon and title. When onClickBackButton receives a LoadingState event, it
 * finishes the screen and posts ErrorState.
 */
package com.brabetix.settrade.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.core.states.Placeholders;
import com.brabetix.settrade.fragments.QuoteFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuoteWithOutSearchActivity extends BaseActivity {

    QuoteFragment quoteFragment;
    @BindView(R.id.ads_banner_bottom)
    PublisherAdView adView;
    @BindView(R.id.search_symbol)
    RelativeLayout searchSymbol;

    private String symbol;
    private String productType;

    private void hideSearchSymbol() {
        searchSymbol.setVisibility(View.GONE);
    }

    private void loadBannerAd() {
        PublisherAdRequest adRequest = ((SetTradeApplication)getApplicationContext()).getAdRequest();
        adView.loadAd(adRequest);
    }

    @Subscribe
    public void onClickBackButton(Placeholders.LoadingState event) {
        // finish only schedules the close, so the ErrorState post below still runs from this
        // instance.
        finish();
        EventBus.getDefault().post(new Placeholders.ErrorState());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_without_search);
        ButterKnife.bind(this);
        hideSearchSymbol();

        // The fragment is declared in the layout, so it can be found right after setContentView.
        quoteFragment = (QuoteFragment) getSupportFragmentManager().findFragmentById(R.id.quote_fragment);

        // getIntent is non-null for a launched activity; if the extras are missing, the fragment
        // receives null for the symbol and product type.
        if (getIntent() != null) {
            symbol = getIntent().getStringExtra("symbol");
            productType = getIntent().getStringExtra("productType");
            quoteFragment.loadQuote(symbol, false, productType);
            Log.d("Tracking","Qoute::Realtime");
            Tracker.trackScreen("Quote::Realtime");
        }

        loadBannerAd();
    }

    @Override
    public View onCreateView(String s, Context context, AttributeSet attributeSet) {
        return super.onCreateView(s, context, attributeSet);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new Placeholders.IdleState());
        showNotificationIcon();
        showTitle("Information");
    }

}
