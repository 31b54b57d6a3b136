/*
 * Declares the ranking injection entry points; the implementation fills each argument's injectable
 * members.
 */
package com.brabetix.settrade.di;

import com.brabetix.settrade.fragments.RankingTopGainerFragment;
import com.brabetix.settrade.local.SymbolCache;

/**
 * Injector for RankingTopGainerFragment
 *
 */
public interface RankingComponent {

  void injectEvent(SymbolCache event);

  void injectRankingTopGainerFragment(RankingTopGainerFragment fragment);

}
