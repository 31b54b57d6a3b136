/*
 * Dialog that shows one ad banner. onCreate inflates the layout, binds the views and loads the ad
 * with the request the application built, and a tap on either close target dismisses it.
 */
package com.brabetix.settrade.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;

/*
 * Description : Floating ad banner, closed by its button or a tap on the background
 */
public class FloatingBannerDialog extends Dialog {

    @BindView(R.id.ads_banner)
    PublisherAdView adView;

    @BindView(R.id.btn_close)
    View btnClose;

    public FloatingBannerDialog(Context context) {
        super(context);
    }

    @OnClick(R.id.btn_close)
    public void onCloseButtonClicked() {
        dismiss();
    }

    @OnClick(R.id.dialog)
    public void onBgClicked() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.floating_banner_dialog);
        // Binding comes after setContentView, since the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);

        // Casts the application context, so the app must run as SetTradeApplication.
        adView.loadAd(((SetTradeApplication) getContext().getApplicationContext()).getAdRequest());
    }
}
