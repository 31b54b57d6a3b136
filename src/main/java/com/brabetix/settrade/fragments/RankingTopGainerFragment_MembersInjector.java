/*
 * Gives a RankingTopGainerFragment its ApiService through Dagger. The constructor or create stores
 * an ApiService provider, and each injectMembers call assigns the provider's current value to the
 * fragment's rankingService field.
 */
package com.brabetix.settrade.fragments;

import com.brabetix.settrade.services.ApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RankingTopGainerFragment_MembersInjector
    implements MembersInjector<RankingTopGainerFragment> {
  private final Provider<ApiService> serviceProvider;

  public RankingTopGainerFragment_MembersInjector(Provider<ApiService> serviceProvider) {
    // Active only when assertions are enabled; a null provider otherwise leads to a
    // NullPointerException inside injectMembers.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<RankingTopGainerFragment> create(
      Provider<ApiService> serviceProvider) {
    return new RankingTopGainerFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(RankingTopGainerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether fragments share one ApiService instance is decided by the provider's binding, not
    // here.
    instance.rankingService = serviceProvider.get();
  }
}
