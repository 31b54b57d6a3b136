package com.brabetix.settrade.di;

import android.graphics.Typeface;

/**
 * This is project specific factory to load an instance of font.
 * this will make use of the provided [TypefaceCache] to load correct font.
 *
 */
public final class TypefaceFactory implements dagger.internal.Factory {
  private final TypefaceCache typefaceCache;

  public TypefaceFactory(TypefaceCache typefaceCache) {
    assert typefaceCache != null;
    this.typefaceCache = typefaceCache;
  }

  /**
   * Asks the cache on every call. After the first load, that cache returns the same Typeface
   * instance each time.
   */
  public Typeface provideTypeface() {
      return dagger.internal.Preconditions.checkNotNull(
          typefaceCache.getDefaultTypeface(),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provider entry point
  @Override
  public Object get() {
    return provideTypeface();
  }

  public static dagger.internal.Factory<Typeface> create(TypefaceCache typefaceCache) {
    return new TypefaceFactory(typefaceCache);
  }
}
