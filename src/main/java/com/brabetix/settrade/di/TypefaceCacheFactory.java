package com.brabetix.settrade.di;

/**
 * Provides a new TypefaceCache copied from the given one.
 *
 */
public final class TypefaceCacheFactory implements a.a.b_2 {
  
  private final TypefaceCache typefaceCacheModule;

  public TypefaceCacheFactory(TypefaceCache typefaceCacheModule) {
    assert typefaceCacheModule != null;
    this.typefaceCacheModule = typefaceCacheModule;
  }

  /**
   * Every call returns a new copy with its own empty map. Separate copies do not share fonts they
   * have loaded.
   */
  public TypefaceCache provideTypefaceCache() {
      return a.a.d_2.a(
          typefaceCacheModule.copy(),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provider entry point
  @Override
  public Object b() {
    return provideTypefaceCache();
  }

  public static a.a.b_2<TypefaceCache> create(TypefaceCache typefaceCache) {
    return new TypefaceCacheFactory(typefaceCache);
  }
}
