/*
 * Supplies TypefaceCache instances for injection by copying a cache it holds.
 */
package com.brabetix.settrade.di;

/**
 * Provides a new TypefaceCache copied from the given one.
 *
 */
public final class TypefaceCacheFactory implements dagger.internal.Factory {
  
  private final TypefaceCache typefaceCacheModule;

  public TypefaceCacheFactory(TypefaceCache typefaceCacheModule) {
    assert typefaceCacheModule != null;
    this.typefaceCacheModule = typefaceCacheModule;
  }

  /**
   * Each call makes a new copy whose font map starts empty. UiComponentImpl memoizes this factory,
   * so one component uses a single copy, and a null copy throws NullPointerException.
   */
  public TypefaceCache provideTypefaceCache() {
      return dagger.internal.Preconditions.checkNotNull(
          typefaceCacheModule.copy(),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provider entry point
  @Override
  public Object get() {
    return provideTypefaceCache();
  }

  public static dagger.internal.Factory<TypefaceCache> create(TypefaceCache typefaceCache) {
    return new TypefaceCacheFactory(typefaceCache);
  }
}
