/*
 * Supplies an HTTP client for injection by delegating to the network module, with no caching of
 * its own.
 */
package com.brabetix.settrade.di;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory {
  private final NetworkModule networkModule;

  public OkHttpClientFactory(NetworkModule networkModule) {
    assert networkModule != null;
    this.networkModule = networkModule;
  }

  public OkHttpClient provideOkHttpClient() {  
      // Calls the module again on each call, so each call yields a new client, and a null result
      // throws NullPointerException with the given message.
      return dagger.internal.Preconditions.checkNotNull(
          networkModule.provideOkHttpClient(),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  // Provider entry point
  @Override
  public Object get() {
    return provideOkHttpClient();
  }

  public static dagger.internal.Factory<OkHttpClient> create(NetworkModule networkModule) {  
    return new OkHttpClientFactory(networkModule);
  }
}
