/*
 * Fills a StockNewsFragment's typeface field from a Dagger Provider. The provider passed to create
 * or the constructor is kept, and each injectMembers call obtains a Typeface from it and assigns
 * it.
 */
package com.brabetix.settrade.fragments;

import android.graphics.Typeface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockNewsFragment_MembersInjector
    implements MembersInjector<StockNewsFragment> {
  private final Provider<Typeface> typefaceProvider;

  public StockNewsFragment_MembersInjector(Provider<Typeface> typefaceProvider) {
    assert typefaceProvider != null;
    // Stored as is; the assert above is the only null check and runs only with assertions enabled.
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<StockNewsFragment> create(
      Provider<Typeface> typefaceProvider) {
    return new StockNewsFragment_MembersInjector(typefaceProvider);
  }

  @Override
  public void injectMembers(StockNewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injected fragment, never cached in the injector.
    instance.typeface = typefaceProvider.get();
  }
}
