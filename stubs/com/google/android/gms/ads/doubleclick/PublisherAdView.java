/* Stand-in for Google Mobile Ads (play-services-ads, DFP), not served here: an ad view that loads nothing, so it stays empty. */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PublisherAdView extends FrameLayout {
    public PublisherAdView(Context context) { super(context); }

    public PublisherAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void loadAd(PublisherAdRequest request) { }
}
