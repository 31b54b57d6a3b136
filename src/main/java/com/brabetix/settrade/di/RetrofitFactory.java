package com.brabetix.settrade.di;

import d.v;

import f.l;

public final class RetrofitFactory implements a.a.b_2 {
  private final NetworkModule networkModule;
  private final javax.a.a_2<v> okHttpClientProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null argument shows up only when
   * provideRetrofit first runs.
   */
  public RetrofitFactory(
      NetworkModule networkModule,
      javax.a.a_2<v> okHttpClientProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Reads the client provider on every call, not once at construction. Whether instances share one
   * client depends on the provider passed in.
   */
  public l provideRetrofit() {
      return a.a.d_2.a(
          networkModule.provideRetrofit(okHttpClientProvider.b()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provider entry point
  @Override
  public Object b() {
    return provideRetrofit();
  }

  public static a.a.b_2<l> create(
      NetworkModule networkModule,
      javax.a.a_2<v> okHttpClientProvider) {
    return new RetrofitFactory(networkModule, okHttpClientProvider);
  }
}
