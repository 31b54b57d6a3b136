/*
 * Declares one injection method for each activity, fragment and custom view that receives UI
 * dependencies such as fonts. Callers pass themselves in, and the implementation fills their
 * injectable members, or does nothing for types that have none wired.
 */
package com.brabetix.settrade.di;

import com.brabetix.settrade.activities.BaseActivity;
import com.brabetix.settrade.activities.NotificationActivity;
import com.brabetix.settrade.fragments.DialogMenuFragment;
import com.brabetix.settrade.fragments.MainNewsFragment;
import com.brabetix.settrade.fragments.MarketSummaryFragment;
import com.brabetix.settrade.fragments.QuoteFragment;
import com.brabetix.settrade.fragments.SimulationFragment;
import com.brabetix.settrade.fragments.StockNewsFragment;
import com.brabetix.settrade.views.AutoFitPrimaryTextView;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.PrimaryButton;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.ViewGroupHeaderMarketSum;

/**
 * Component for Ui classes
 *
 */
public interface UiComponent {

  void injectNotificationActivity(NotificationActivity activity);

  /**
   * Takes the base activity type, so a subclass passed here gets only the members declared on
   * BaseActivity and its supertypes.
   */
  void injectActivity(BaseActivity activity);

  /**
   * The implementation performs no injection for this fragment.
   */
  void injectDialogMenuFragment(DialogMenuFragment fragment);

  void injectMainNewsFragment(MainNewsFragment fragment);

  void injectMarketSummaryFragment(MarketSummaryFragment fragment);

  void injectQuoteFragment(QuoteFragment fragment);

  void injectSimulationFragment(SimulationFragment fragment);

  void injectStockNewsFragment(StockNewsFragment fragment);

  /**
   * The custom views take both the cache and the default font, apart from the market summary
   * header, which takes only the font.
   */
  void injectAutoFitPrimaryTextView(AutoFitPrimaryTextView talkTextView);

  void injectExtendedEditText(ExtendedEditText extendedEditText);

  void injectPrimaryButton(PrimaryButton primaryButton);

  void injectPrimaryTextView(PrimaryTextView primaryTextView);

  void injectViewGroupHeaderMarketSum(ViewGroupHeaderMarketSum viewGroupHeaderMarketSum);

}
