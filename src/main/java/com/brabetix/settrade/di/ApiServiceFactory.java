package com.brabetix.settrade.di;

import com.brabetix.settrade.services.ApiService;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements dagger.internal.Factory {
  private final NetworkModule networkModule;
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null argument fails only on the
   * first provideApiService call.
   */
  public ApiServiceFactory(
      NetworkModule networkModule,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asks the retrofit provider and the module again on every call. RankingComponentImpl does not
   * pass this factory through DoubleCheck.provider as it does the other two.
   */
  public ApiService provideApiService() {
      return dagger.internal.Preconditions.checkNotNull(
          networkModule.provideApiService(retrofitProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provider entry point
  @Override
  public Object get() {
    return provideApiService();
  }

  public static dagger.internal.Factory<ApiService> create(
      NetworkModule networkModule,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(networkModule, retrofitProvider);
  }
}
