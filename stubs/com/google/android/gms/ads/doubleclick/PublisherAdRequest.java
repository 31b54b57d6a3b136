/* Stand-in for Google Mobile Ads (play-services-ads, DFP), not served here: an ad view that loads nothing. */
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
    private PublisherAdRequest() { }

    public static final class Builder {
        public PublisherAdRequest build() { return new PublisherAdRequest(); }
    }
}
