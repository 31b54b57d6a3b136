package com.brabetix.settrade;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.di.NetworkModule;
import com.brabetix.settrade.di.RankingComponent;
import com.brabetix.settrade.di.RankingComponentImpl;
import com.brabetix.settrade.di.TypefaceCache;
import com.brabetix.settrade.di.UiComponent;
import com.brabetix.settrade.di.UiComponentImpl;
import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.local.SymbolCache;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets up what the screens share: the context holder, analytics, both injection components, the
 * ad request, the symbol cache and the connectivity receiver.
 */
public class SetTradeApplication extends Application {
    private static SetTradeApplication instance;
    private UiComponent appComponent;
    private RankingComponent component;
    private PublisherAdRequest adRequest;

    public static SetTradeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.getInstance().setContext(this);
        Tracker.setAnalytics(FirebaseAnalytics.getInstance(this));
        appComponent = UiComponentImpl.builder().setTypefaceCache(new TypefaceCache(this)).build();
        component = RankingComponentImpl.builder().setNetworkModule(new NetworkModule()).build();
        adRequest = new PublisherAdRequest.Builder().build();
        // SymbolCache casts its context to this class, so the singleton is made here first.
        SymbolCache.getInstance(this).loadMarketSymbols();
        // Receivers for this action in the manifest get nothing from API 24 on.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public UiComponent getAppComponent() {
        return appComponent;
    }

    public RankingComponent getComponent() {
        return component;
    }

    public PublisherAdRequest getAdRequest() {
        return adRequest;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityListener listener) {
        ConnectivityReceiver.connectivityListener = listener;
    }
}
