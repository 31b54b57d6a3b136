/*
 * Injects a Typeface into a MarketSummaryFragment. The injector holds one Typeface provider, given
 * through create or the constructor, and on each injectMembers call it pulls a value from it into
 * the fragment's typeface field.
 */
package com.brabetix.settrade.fragments;

import android.graphics.Typeface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MarketSummaryFragment_MembersInjector
    implements MembersInjector<MarketSummaryFragment> {
  private final Provider<Typeface> typefaceProvider;

  public MarketSummaryFragment_MembersInjector(Provider<Typeface> typefaceProvider) {
    // With assertions off, a null provider is accepted here and only surfaces as a
    // NullPointerException on the first injection.
    assert typefaceProvider != null;
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<MarketSummaryFragment> create(
      Provider<Typeface> typefaceProvider) {
    return new MarketSummaryFragment_MembersInjector(typefaceProvider);
  }

  @Override
  public void injectMembers(MarketSummaryFragment instance) {
    // A null fragment is rejected before the provider is touched, so no Typeface is requested for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typeface = typefaceProvider.get();
  }
}
