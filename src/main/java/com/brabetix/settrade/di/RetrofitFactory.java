/*
 * Supplies a Retrofit instance that the network module builds from whatever client the given
 * provider returns.
 */
package com.brabetix.settrade.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory {
  private final NetworkModule networkModule;
  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(
      NetworkModule networkModule,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    assert networkModule != null;
    this.networkModule = networkModule;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public Retrofit provideRetrofit() {
      // Asks the client provider on every call; when that provider is memoized, as in
      // RankingComponentImpl, all Retrofit instances share one client. A null from the module
      // throws NullPointerException.
      return dagger.internal.Preconditions.checkNotNull(
          networkModule.provideRetrofit(okHttpClientProvider.get()),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provider entry point
  @Override
  public Object get() {
    // The class implements the raw Factory type, so get returns Object, and callers holding the
    // typed Factory from create see a Retrofit.
    return provideRetrofit();
  }

  public static dagger.internal.Factory<Retrofit> create(
      NetworkModule networkModule,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(networkModule, okHttpClientProvider);
  }
}
