package com.brabetix.settrade.di;

import com.brabetix.settrade.services.ApiService;

import f.l;

public final class ApiServiceFactory implements a.a.b_2 {
  private final NetworkModule networkModule;
  private final javax.a.a_2<l> retrofitProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null argument fails only on the
   * first provideApiService call.
   */
  public ApiServiceFactory(
      NetworkModule networkModule,
      javax.a.a_2<l> retrofitProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asks the retrofit provider and the module again on every call. RankingComponentImpl does not
   * pass this factory through a.a.a_2.a as it does the other two.
   */
  public ApiService provideApiService() {
      return a.a.d_2.a(
          networkModule.provideApiService(retrofitProvider.b()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provider entry point
  @Override
  public Object b() {
    return provideApiService();
  }

  public static a.a.b_2<ApiService> create(
      NetworkModule networkModule,
      javax.a.a_2<l> retrofitProvider) {
    return new ApiServiceFactory(networkModule, retrofitProvider);
  }
}
