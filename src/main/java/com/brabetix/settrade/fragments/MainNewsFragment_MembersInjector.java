/*
 * Assigns a Typeface to a MainNewsFragment through Dagger. create or the constructor stores a
 * Typeface provider, and each injectMembers call asks that provider for a value and writes it into
 * the fragment's typeface field.
 */
package com.brabetix.settrade.fragments;

import android.graphics.Typeface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainNewsFragment_MembersInjector
    implements MembersInjector<MainNewsFragment> {
  private final Provider<Typeface> typefaceProvider;

  public MainNewsFragment_MembersInjector(Provider<Typeface> typefaceProvider) {
    // The assert checks only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException inside injectMembers.
    assert typefaceProvider != null;
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<MainNewsFragment> create(
      Provider<Typeface> typefaceProvider) {
    return new MainNewsFragment_MembersInjector(typefaceProvider);
  }

  @Override
  public void injectMembers(MainNewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read on every injection, so whether fragments share one Typeface depends on
    // how the provider is bound.
    instance.typeface = typefaceProvider.get();
  }
}
