/*
 * Injects a Typeface into a SimulationFragment. One provider is kept from construction, and every
 * injectMembers call requests a Typeface from it and stores the result in the fragment's typeface
 * field.
 */
package com.brabetix.settrade.fragments;

import android.graphics.Typeface;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SimulationFragment_MembersInjector
    implements MembersInjector<SimulationFragment> {
  private final Provider<Typeface> typefaceProvider;

  public SimulationFragment_MembersInjector(Provider<Typeface> typefaceProvider) {
    // This assert is skipped unless Java assertions are enabled, so a null provider can get
    // through and fail at injection.
    assert typefaceProvider != null;
    this.typefaceProvider = typefaceProvider;
  }

  public static MembersInjector<SimulationFragment> create(
      Provider<Typeface> typefaceProvider) {
    return new SimulationFragment_MembersInjector(typefaceProvider);
  }

  @Override
  public void injectMembers(SimulationFragment instance) {
    if (instance == null) {
      // A null target fails fast with an explicit message rather than an anonymous
      // NullPointerException later.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.typeface = typefaceProvider.get();
  }
}
