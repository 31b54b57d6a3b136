/*
 * Builds the UI injection graph from a single TypefaceCache supplied through its Builder. Two
 * memoized providers are created once per component: one yields a copy of that cache, and the
 * other yields the default Typeface loaded through the original cache. Each per-class members
 * injector is built from one or both providers, and each inject method forwards its argument to
 * the matching injector. The Builder must be given a cache before build, or build throws.
 */
package com.brabetix.settrade.di;

import android.graphics.Typeface;

import com.brabetix.settrade.activities.BaseActivity;
import com.brabetix.settrade.activities.BaseActivity_MembersInjector;
import com.brabetix.settrade.activities.NotificationActivity;
import com.brabetix.settrade.activities.NotificationActivity_MembersInjector;
import com.brabetix.settrade.activities.QuoteHistoricalFullDetailActivity;
import com.brabetix.settrade.activities.QuoteHistoricalFullDetailActivity_MembersInjector;
import com.brabetix.settrade.fragments.DialogMenuFragment;
import com.brabetix.settrade.fragments.MainNewsFragment;
import com.brabetix.settrade.fragments.MainNewsFragment_MembersInjector;
import com.brabetix.settrade.fragments.MarketSummaryFragment;
import com.brabetix.settrade.fragments.MarketSummaryFragment_MembersInjector;
import com.brabetix.settrade.fragments.QuoteFragment;
import com.brabetix.settrade.fragments.QuoteFragment_MembersInjector;
import com.brabetix.settrade.fragments.SimulationFragment;
import com.brabetix.settrade.fragments.SimulationFragment_MembersInjector;
import com.brabetix.settrade.fragments.StockNewsFragment;
import com.brabetix.settrade.fragments.StockNewsFragment_MembersInjector;
import com.brabetix.settrade.views.AutoFitPrimaryTextView;
import com.brabetix.settrade.views.AutoFitPrimaryTextView_MembersInjector;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.ExtendedEditText_MembersInjector;
import com.brabetix.settrade.views.ListItem;
import com.brabetix.settrade.views.ListItem_MembersInjector;
import com.brabetix.settrade.views.PrimaryButton;
import com.brabetix.settrade.views.PrimaryButton_MembersInjector;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.PrimaryTextView_MembersInjector;
import com.brabetix.settrade.views.ViewGroupHeaderMarketSum;
import com.brabetix.settrade.views.ViewGroupHeaderMarketSum_MembersInjector;

public final class UiComponentImpl implements UiComponent {
  /**
   * Memoized, so every target this component injects gets the same TypefaceCache copy, not the
   * cache handed to the Builder.
   */
  private javax.inject.Provider<TypefaceCache> cacheProvider;

  /**
   * Memoized as well, so the default font is loaded on the first request and the same Typeface is
   * handed out afterwards.
   */
  private javax.inject.Provider<Typeface> typefaceProvider;

  /**
   * Each injector field from here on is assigned once in initialize and then used by the inject
   * method for its type.
   */
  private dagger.MembersInjector<NotificationActivity> notificationActivityInjector;

  private dagger.MembersInjector<BaseActivity> activityInjector;

  private dagger.MembersInjector<QuoteFragment> quoteFragmentInjector;

  private dagger.MembersInjector<StockNewsFragment> stockNewsFragmentInjector;

  private dagger.MembersInjector<ViewGroupHeaderMarketSum> marketSumHeaderInjector;

  private dagger.MembersInjector<QuoteHistoricalFullDetailActivity> quoteHistoricalInjector;

  private dagger.MembersInjector<PrimaryTextView> primaryTextViewInjector;

  private dagger.MembersInjector<ListItem> listItemInjector;

  private dagger.MembersInjector<ExtendedEditText> editTextInjector;

  private dagger.MembersInjector<PrimaryButton> buttonInjector;

  private dagger.MembersInjector<AutoFitPrimaryTextView> autoFitTextInjector;

  private dagger.MembersInjector<MarketSummaryFragment> marketSummaryInjector;

  private dagger.MembersInjector<SimulationFragment> simulationInjector;

  private dagger.MembersInjector<MainNewsFragment> mainNewsInjector;

  /**
   * Private; instances come only from Builder.build, which has already checked that the cache is
   * set.
   */
  private UiComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The providers are lazy, so neither the copy nor the font load happens until an injector
    // first asks for it.
    this.cacheProvider =
        dagger.internal.DoubleCheck.provider(TypefaceCacheFactory.create(builder.typefaceCache));

    // Gets the Builder's cache, not the copy, so the default font is stored in the original
    // cache's map, while injected targets get a copy whose map starts empty.
    this.typefaceProvider =
        dagger.internal.DoubleCheck.provider(TypefaceFactory.create(builder.typefaceCache));

    // The injectors must be created after the two providers above, since they capture the current
    // values of the provider fields, and reordering would hand them null.
    this.notificationActivityInjector =
        NotificationActivity_MembersInjector.create(cacheProvider, typefaceProvider);

    this.activityInjector =
        BaseActivity_MembersInjector.create(cacheProvider, typefaceProvider);

    // The fragments and the market summary header use only the typeface provider.
    this.quoteFragmentInjector = QuoteFragment_MembersInjector.create(typefaceProvider);

    this.stockNewsFragmentInjector = StockNewsFragment_MembersInjector.create(typefaceProvider);

    // Unlike the text, edit-text, button and auto-fit views, this header view gets no cache
    // provider.
    this.marketSumHeaderInjector = ViewGroupHeaderMarketSum_MembersInjector.create(typefaceProvider);

    this.quoteHistoricalInjector =
        QuoteHistoricalFullDetailActivity_MembersInjector.create(cacheProvider, typefaceProvider);

    this.primaryTextViewInjector =
        PrimaryTextView_MembersInjector.create(cacheProvider, typefaceProvider);

    this.listItemInjector = ListItem_MembersInjector.create(cacheProvider);

    this.editTextInjector =
        ExtendedEditText_MembersInjector.create(cacheProvider, typefaceProvider);

    this.buttonInjector = PrimaryButton_MembersInjector.create(cacheProvider, typefaceProvider);

    this.autoFitTextInjector =
        AutoFitPrimaryTextView_MembersInjector.create(cacheProvider, typefaceProvider);

    this.marketSummaryInjector = MarketSummaryFragment_MembersInjector.create(typefaceProvider);

    this.simulationInjector = SimulationFragment_MembersInjector.create(typefaceProvider);

    this.mainNewsInjector = MainNewsFragment_MembersInjector.create(typefaceProvider);
  }

  @Override
  public void injectNotificationActivity(NotificationActivity activity) {
    // Fills the activity's members from both the cache provider and the typeface provider.
    notificationActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectActivity(BaseActivity activity) {
    // Fills only members declared on BaseActivity and its supertypes, even when a subclass is
    // passed.
    activityInjector.injectMembers(activity);
  }

  @Override
  public void injectDialogMenuFragment(DialogMenuFragment fragment) {
    // DialogMenuFragment gets a no-op injector, so nothing is set on it.
    dagger.internal.MembersInjectors.noOp().injectMembers(fragment);
  }

  @Override
  public void injectMainNewsFragment(MainNewsFragment fragment) {
    mainNewsInjector.injectMembers(fragment);
  }

  @Override
  public void injectMarketSummaryFragment(MarketSummaryFragment fragment) {
    marketSummaryInjector.injectMembers(fragment);
  }

  @Override
  public void injectQuoteFragment(QuoteFragment fragment) {
    quoteFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectSimulationFragment(SimulationFragment fragment) {
    simulationInjector.injectMembers(fragment);
  }

  @Override
  public void injectStockNewsFragment(StockNewsFragment fragment) {
    stockNewsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectAutoFitPrimaryTextView(AutoFitPrimaryTextView view) {
    autoFitTextInjector.injectMembers(view);
  }

  @Override
  public void injectExtendedEditText(ExtendedEditText text) {
    editTextInjector.injectMembers(text);
  }

  @Override
  public void injectPrimaryButton(PrimaryButton button) {
    buttonInjector.injectMembers(button);
  }

  @Override
  public void injectPrimaryTextView(PrimaryTextView view) {
    primaryTextViewInjector.injectMembers(view);
  }

  @Override
  public void injectViewGroupHeaderMarketSum(ViewGroupHeaderMarketSum sum) {
    marketSumHeaderInjector.injectMembers(sum);
  }

  public static final class Builder {
    private TypefaceCache typefaceCache;

    private Builder() {
    }

    public UiComponentImpl.Builder setTypefaceCache(TypefaceCache typefaceCache) {
      // A null argument throws NullPointerException here, at the point of the call, rather than at
      // build.
      this.typefaceCache = dagger.internal.Preconditions.checkNotNull(typefaceCache);
      return this;
    }

    public UiComponent build() {
      // There is no default for the cache, unlike the network module in RankingComponentImpl. A
      // missing cache throws IllegalStateException with a message naming the class.
      if (typefaceCache == null) {
        throw new IllegalStateException(
            TypefaceCache.class.getCanonicalName() + " must be set");
      }
      return new UiComponentImpl(this);
    }
  }
}
