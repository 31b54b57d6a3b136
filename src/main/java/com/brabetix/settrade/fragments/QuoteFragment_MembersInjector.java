/*
 * Supplies a QuoteFragment's typeface field from a Dagger Provider. The provider is captured once
 * at construction, and every injectMembers call fetches a fresh value from it for the given
 * fragment.
 */
package com.brabetix.settrade.fragments;

import android.graphics.Typeface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuoteFragment_MembersInjector
    implements MembersInjector<QuoteFragment> {
  private final Provider<Typeface> typefaceProvider;

  public QuoteFragment_MembersInjector(Provider<Typeface> typefaceProvider) {
    // The null check runs only with Java assertions enabled, so it cannot be relied on in normal
    // runs.
    assert typefaceProvider != null;
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<QuoteFragment> create(
      Provider<Typeface> typefaceProvider) {
    return new QuoteFragment_MembersInjector(typefaceProvider);
  }

  @Override
  public void injectMembers(QuoteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any typeface the fragment already had, each time injection runs.
    instance.typeface = typefaceProvider.get();
  }
}
