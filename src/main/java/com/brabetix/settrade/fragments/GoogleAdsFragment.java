/*
 * Shows one banner ad. onCreateView binds the ad view and then loads it straight away, using the
 * ad request held by the application object. Nothing reloads the ad after the view is created.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;

public class GoogleAdsFragment extends RxFragment {
    @BindView(R.id.ads_banner)
    PublisherAdView adView;

    private void loadAd() {
        // The cast requires the application context to be a SetTradeApplication; any other type
        // throws ClassCastException.
        PublisherAdRequest adRequest = ((SetTradeApplication) getActivity().getApplicationContext()).getAdRequest();
        this.adView.loadAd(adRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_google_ads, container, false);
        ButterKnife.bind(this, v);
        // The load has to come after the bind call, because adView is null until binding has
        // filled it.
        this.loadAd();
        return v;
    }
}
