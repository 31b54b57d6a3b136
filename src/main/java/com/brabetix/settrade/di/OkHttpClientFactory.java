package com.brabetix.settrade.di;

import d.v;

public final class OkHttpClientFactory implements a.a.b_2 {
  private final NetworkModule networkModule;

  /**
   * Checked only when assertions are enabled. Otherwise a null module fails at the first
   * provideOkHttpClient call.
   */
  public OkHttpClientFactory(NetworkModule networkModule) {
    assert networkModule != null;
    this.networkModule = networkModule;
  }

  /**
   * Calls the module each time, so each call yields a newly built client.
   */
  public v provideOkHttpClient() {  
      return a.a.d_2.a(
          networkModule.provideOkHttpClient(),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provider entry point
  @Override
  public Object b() {
    return provideOkHttpClient();
  }

  public static a.a.b_2<v> create(NetworkModule networkModule) {  
    return new OkHttpClientFactory(networkModule);
  }
}
