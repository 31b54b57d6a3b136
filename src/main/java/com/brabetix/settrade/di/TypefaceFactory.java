package com.brabetix.settrade.di;

import android.graphics.Typeface;

/**
 * This is project specific factory to load an instance of font.
 * this will make use of the provided [TypefaceCache] to load correct font.
 *
 */
public final class TypefaceFactory implements a.a.b_2 {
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
      return a.a.d_2.a(
          typefaceCache.getDefaultTypeface(),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provider entry point
  @Override
  public Object b() {
    return provideTypeface();
  }

  public static a.a.b_2<Typeface> create(TypefaceCache typefaceCache) {
    return new TypefaceFactory(typefaceCache);
  }
}
