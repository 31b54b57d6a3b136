/*
 * Wires the ranking screen's dependencies: a memoized HTTP client feeds a memoized Retrofit, which
 * feeds an API service factory, whose provider goes to the fragment's members injector. The
 * providers are lazy, so no network object is built until an injected fragment first asks for the
 * service.
 */
package com.brabetix.settrade.di;

import com.brabetix.settrade.fragments.RankingTopGainerFragment;
import com.brabetix.settrade.fragments.RankingTopGainerFragment_MembersInjector;
import com.brabetix.settrade.local.SymbolCache;
import com.brabetix.settrade.services.ApiService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RankingComponentImpl implements RankingComponent {
  private dagger.MembersInjector<RankingTopGainerFragment> rankingTopGainerInjector;

  private javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<ApiService> apiServiceProvider;

  private RankingComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters here, because each provider below takes the field set just before it, and
    // moving a line would hand the next factory a null provider.
    this.okHttpClientProvider =
        dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule));

    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, okHttpClientProvider));

    // Not wrapped in DoubleCheck, so each get makes a new ApiService proxy, though all of them
    // come from the one memoized Retrofit.
    this.apiServiceProvider =
        ApiServiceFactory.create(builder.networkModule, retrofitProvider);

    this.rankingTopGainerInjector =
        RankingTopGainerFragment_MembersInjector.create(apiServiceProvider);
  }

  @Override
  public void injectEvent(SymbolCache symbolCache) {
    // The no-op injector leaves the SymbolCache untouched.
    dagger.internal.MembersInjectors.noOp().injectMembers(symbolCache);
  }

  @Override
  public void injectRankingTopGainerFragment(RankingTopGainerFragment fragment) {
    rankingTopGainerInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public RankingComponent build() {
      // A module that was never set falls back to a default NetworkModule, while setNetworkModule
      // itself throws on null.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new RankingComponentImpl(this);
    }
  }
}
