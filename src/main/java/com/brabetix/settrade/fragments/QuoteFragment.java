/*
 * Shows a quote screen for one stock-like or fund symbol, with a search field that opens an
 * overlay list of symbols to filter and pick from. A pick from the list (showInfo), the keyboard
 * action (onEditorAction) or a refresh (reloadQuote, reloadData) ends in loadQuote, which shows
 * progress and asks QuotePresenter2 for data. The presenter is given this fragment as both its
 * SummaryView and its InfoView; showSummary and showDetail fill the header, hand the data to the
 * tab fragments of the matching pager, and end the progress. The fields quoteType and favourite
 * hold the last shown item's type and favorite flag for later reloads and favorite taps. EventBus
 * events arrive only between onStart and onStop.
 */
package com.brabetix.settrade.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.activities.BaseActivity;
import com.brabetix.settrade.adapters.SearchAdapter;
import com.brabetix.settrade.adapters.QuoteMenuListener;
import com.brabetix.settrade.adapters.ProductPagerAdapter;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.core.states.Placeholders.EmptyState;
import com.brabetix.settrade.core.states.Placeholders.SuccessState;
import com.brabetix.settrade.core.states.Placeholders.TextPayload;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.local.SymbolCache;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.util.DimenUtil;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.util.NumberFormatter;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.presenter.QuotePresenter2;
import com.brabetix.settrade.models.FundInfo;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.models.FavoriteGroup;
import com.brabetix.settrade.models.SymbolItem;
import com.brabetix.settrade.models.ResultCode;
import com.brabetix.settrade.views.AutoFitPrimaryTextView;
import com.brabetix.settrade.views.BackPressListener;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.SummaryView;
import com.brabetix.settrade.views.InfoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the text, editor-action, menu, summary, info and back-press callbacks, so the search
 * field, the child tabs and the presenter all call back into this one object.
 */
public class QuoteFragment extends ProgressDialogFragment implements TextWatcher,
        TextView.OnEditorActionListener, QuoteMenuListener, SummaryView,
        InfoView, BackPressListener {
    private static final String TAG = QuoteFragment.class.getCanonicalName();

    private ProductPagerAdapter tabsAdapter;
    private ProductPagerAdapter fundTabsAdapter;
    /**
     * The index order here is real time, historical, statistics, research. setupTabAdapters adds
     * the pages in this order, the bind methods cast by index, and setUserVisibleHint indexes by
     * pager position, so reordering the array raises a ClassCastException or reaches the wrong
     * page.
     */
    private Fragment[] stockTabFragments = new Fragment[]{
            new StockInfoRealTimeFragment(),
            new QuoteHistoricalFragment(),
                        new QuoteStatisticsFragment(),
                        QuoteIaaResearchFragment.newInstance(),
    };
    /**
     * The index order here is profile, portfolio, performance. It matches fundViewPager's pages
     * and the casts in the bindFund methods.
     */
    private Fragment[] fundTabFragments = new Fragment[]{
            FundProfileFragment.newInstance(),
            new FundPortfolioFragment(),
            new FundPerformanceFragment()
    };

    /**
     * Applied by updateTabTypefaces to each tab label in both tab bars.
     */
    Typeface typeface;

    @BindView(R.id.tabs_menu)
    TabLayout tabsMenu;

    @BindView(R.id.fund_tabs_menu)
    TabLayout fundTabsMenu;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.fund_view_pager)
    ViewPager fundViewPager;

    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.search_field)
    ExtendedEditText searchField;

    @BindView(R.id.background_blur_view)
    FrameLayout backgroundBlurView;

    @BindView(R.id.search_symbol_result_list)
    RecyclerView searchResult;

    @BindView(R.id.empty_quote)
    LinearLayout emptyQuote;

    @BindView(R.id.content_container)
    LinearLayout contentContainer;

    @BindView(R.id.favourite_icon)
    CheckBox favouriteIcon;
    /**
     * Mirrors the favorite checkbox for the item on screen. It is set by showSummary and
     * showDetail, flipped by onFavouriteClick, and flipped back by revertFavourite.
     */
    private Boolean favourite = false;

    @BindView(R.id.arrow_icon)
    ImageView arrowIcon;

    @BindView(R.id.stock_type)
    TextView stockType;

    @BindView(R.id.stock_name)
    AutoFitPrimaryTextView stockName;

    @BindView(R.id.stock_full_name)
    TextView stockFullName;

    @BindView(R.id.fund_full_name)
    TextView fundFullName;

    @BindView(R.id.stock_date_time)
    TextView stockDateTime;

    @BindView(R.id.stock_value_change)
    TextView stockValueChange;

    @BindView(R.id.stock_value)
    TextView stockValue;

    @BindView(R.id.not_found_tv)
    TextView notFoundTv;

    @BindView(R.id.tv_data_delay)
    PrimaryTextView tvDataDelay;

    private SearchAdapter searchResultAdapter;
    /**
     * Symbol groups for the search overlay, read from SymbolCache. onSymbolSearchEvent reloads
     * them while the list is null or has at most one group.
     */
    private List<FavoriteGroup> symbols;

    private QuotePresenter2 quotePresenter;

    /**
     * Compared only against the literals "Stock" and "Fund". Reloads and favorite updates pass it
     * back to the presenter, so it must match the last shown item.
     */
    private String quoteType = "Stock";

    /**
     * The application context, set in onViewCreated and used for SymbolCache lookups.
     */
    private Context context;

    /**
     * Any change that NumberFormatter2.isPositive rejects gets the down arrow and down color. The
     * arrow, the price and the change text always share one color.
     */
    private void updateChangeArrow(double change) {
        arrowIcon.setVisibility(View.VISIBLE);
        if (NumberFormatter2.isPositive(change)) {
            arrowIcon.setImageResource(R.drawable.up_arrow);
            stockValue.setTextColor(getResources().getColor(R.color.stockUpColor));
            stockValueChange.setTextColor(getResources().getColor(R.color.stockUpColor));
        } else {
            arrowIcon.setImageResource(R.drawable.down_arrow);
            stockValue.setTextColor(getResources().getColor(R.color.stockDownColor));
            stockValueChange.setTextColor(getResources().getColor(R.color.stockDownColor));
        }
    }

    // Fragment pause callback.
    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    // Fragment resume callback.
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    // Fragment view creation callback.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quote, container, false);
        // Binding must come before any use of the annotated views; every later callback reads
        // them.
        ButterKnife.bind(this,view);
        ((SetTradeApplication) getActivity().getApplicationContext()).getAppComponent().injectQuoteFragment(this);
        Log.d("quotefragment", "QuoteFragment onCreateView: ");
        return view;
    }

    // Called once the fragment view has been created.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new presenter is made each time the view is created, with this fragment in both view
        // roles.
        quotePresenter = new QuotePresenter2(this, this);
        context = getActivity().getApplicationContext();
        // The cache may still hold few or no groups at this point; onSymbolSearchEvent refills the
        // list once the cache reports a save.
        symbols = SymbolCache.getInstance(context).getSymbolGroups(context);

        // The adapters must exist before setupWithViewPager so the tabs take their titles from
        // them. updateTabTypefaces reads the adapter counts and the tab views, so it has to run
        // after both calls.
        setupTabAdapters();
        tabsMenu.setupWithViewPager(viewPager);
        fundTabsMenu.setupWithViewPager(fundViewPager);

        updateTabTypefaces();

        setupSearchField();

        Log.d("quotefragment", "QuoteFragment onViewCreated: ");

    }

    /**
     * Casts index 2, so it depends on the order of stockTabFragments.
     */
    private void bindStatistics(StockInfo quote) {
        QuoteStatisticsFragment quoteFragment = (QuoteStatisticsFragment) stockTabFragments[2];
        quoteFragment.setListener(this);
        quoteFragment.renderStock(quote);
    }

    /**
     * Casts index 3, the research page.
     */
    private void bindIaaResearch(StockInfo quote) {
        QuoteIaaResearchFragment quoteFragment = (QuoteIaaResearchFragment) stockTabFragments[3];
        quoteFragment.setListener(this);
        quoteFragment.loadStock(quote);
    }

    /**
     * Sets the type both on the fragment and in the render call.
     */
    private void bindRealTime(StockInfo quote, String type) {
        StockInfoRealTimeFragment quoteFragment = (StockInfoRealTimeFragment) stockTabFragments[0];
        quoteFragment.setStockType(type);
        quoteFragment.setQuoteListener(this);
        quoteFragment.renderStock(quote,type);
    }

    /**
     * Casts index 1, the historical page.
     */
    private void bindHistorical(StockInfo quote, String type) {
        QuoteHistoricalFragment historicalFragment = (QuoteHistoricalFragment) stockTabFragments[1];
        historicalFragment.setListener(this);
        historicalFragment.renderStock(quote,type);
    }

    /**
     * Walks TabLayout's own view tree: child 0 is the tab strip, each tab view's child at index 1
     * is taken as its label, and each tab's padding is cleared. The instanceof check skips a child
     * that is not a TextView. TabLayout rebuilds its tabs when the adapter notifies a change, so
     * callers run this again after notifyDataSetChanged.
     */
    private void updateTabTypefaces() {
        int tabCount = viewPager.getAdapter().getCount();
        // Runs once per page, from 0 up to the adapter count minus one.
        for (int i = 0; i <= tabCount - 1; i++) {
            ViewGroup tabStrip = (ViewGroup) tabsMenu.getChildAt(0);
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            View tabChild = tabView.getChildAt(1);
            if (tabChild instanceof TextView) {
                ((TextView) tabChild).setTypeface(typeface);
            }
        }

        // Repeats the same pass for the fund tab bar and its pager.
        tabCount = fundViewPager.getAdapter().getCount();
        for (int i = 0; i <= tabCount - 1; i++) {
            ViewGroup tabStrip = (ViewGroup) fundTabsMenu.getChildAt(0);
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            View tabChild = tabView.getChildAt(1);
            if (tabChild instanceof TextView) {
                ((TextView) tabChild).setTypeface(typeface);
            }
        }
    }


    /**
     * Both pagers use the child fragment manager. Each offscreen limit equals its page count, so
     * every page is created and kept alive, and the bind methods can reach pages that are not on
     * screen.
     */
    private void setupTabAdapters() {

        tabsAdapter = new ProductPagerAdapter(getChildFragmentManager());
        tabsAdapter.addFragment(stockTabFragments[0], (getString(R.string.tab_real_time)));
        tabsAdapter.addFragment(stockTabFragments[1], getString(R.string.tab_historical));
                tabsAdapter.addFragment(stockTabFragments[2], getString(R.string.tab_stat));
                tabsAdapter.addFragment(stockTabFragments[3], getString(R.string.tab_iaa));
        viewPager.setAdapter(tabsAdapter);
        viewPager.setOffscreenPageLimit(tabsAdapter.getCount());

        fundTabsAdapter = new ProductPagerAdapter(getChildFragmentManager());
        fundTabsAdapter.addFragment(fundTabFragments[0], (getString(R.string.tab_fund_profile)));
        fundTabsAdapter.addFragment(fundTabFragments[1], getString(R.string.tab_fund_portfolio));
        fundTabsAdapter.addFragment(fundTabFragments[2], getString(R.string.tab_fund_performance));
        fundViewPager.setAdapter(fundTabsAdapter);
        fundViewPager.setOffscreenPageLimit(fundTabsAdapter.getCount());

    }

    private void bindFundProfile(String symbol) {
        FundProfileFragment fragment = (FundProfileFragment) fundTabFragments[0];
        fragment.setCallback(this);
        fragment.loadSymbol(symbol);
    }

    private void bindFundPortfolio(String symbol) {
        FundPortfolioFragment fragment = (FundPortfolioFragment) fundTabFragments[1];
        fragment.loadSymbol(symbol);
        fragment.setCallback(this);
    }

    private void bindFundPerformance(String symbol) {
        FundPerformanceFragment fragment = (FundPerformanceFragment) fundTabFragments[2];
        fragment.loadSymbol(symbol);
        fragment.setCallback(this);
    }

    /**
     * Filled for any non-"Fund" result. When historyRecord is true the item is saved as a recent
     * search. The "Stock" type shows the English full name and hides the delay notice; any other
     * type shows the instrument name and shows the notice.
     */
    @Override
    public void showSummary(StockInfo quote, Boolean historyRecord, String type) {
        showTabsForType(type);
        contentContainer.setVisibility(View.VISIBLE);
        emptyQuote.setVisibility(View.GONE);

        if (historyRecord) {
            saveRecentSearch(quote.getAbbrName(), quote.getFullNameEn(), type);
        }

        quoteType = type;
        favourite = quote.isFavorite();
        favouriteIcon.setChecked(favourite);
        stockFullName.setText(type.equals("Stock") ? quote.getFullNameEn() : quote.getInstrumentName());
        tvDataDelay.setVisibility(type.equals("Stock") ? View.GONE : View.VISIBLE);
        stockName.setText(quote.getAbbrName());
        showNameForType(type);
        stockType.setVisibility(View.VISIBLE);
        stockType.setText(quote.getSectorIndustry());
        stockValue.setText(NumberFormatter2.formatWithPattern(quote.getPriceInfo().getPricePattern(), Double.valueOf(quote.getPriceInfo().getLast())));
        stockValueChange.setText(NumberFormatter2.formatChangeWithPattern(quote.getPriceInfo().getChange(),
                quote.getPriceInfo().getPercent_change(), quote.getPriceInfo().getLast(), quote.getPriceInfo().getPricePattern()));
        // The up or down arrow and colors are used only when isConsistent accepts the change,
        // volume and percent values; otherwise the arrow is hidden and the neutral text color is
        // used.
        if (NumberFormatter2.isConsistent(quote.getPriceInfo().getChange(), quote.getPriceInfo().getVolume(), quote.getPriceInfo().getPercent_change())) {
            updateChangeArrow(quote.getPriceInfo().getChange());
        } else {
            arrowIcon.setVisibility(View.GONE);
            stockValue.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            stockValueChange.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        }

        // Every hyphen is removed, so a value such as "a-b" shows as "ab".
        stockDateTime.setText(quote.getFormattedDatetime().replace("-", ""));
        bindRealTime(quote,type);
        bindHistorical(quote,type);
        // Only "Stock" binds the statistics and research pages. For other types, if no tab is
        // selected (position -1), tab 1 is selected.
        if (type.equals("Stock")) {
            bindStatistics(quote);
                        bindIaaResearch(quote);
        } else {
            if (tabsMenu.getSelectedTabPosition() < 0) {
                tabsMenu.getTabAt(1).select();
            }
                    }

        // Ends the progress that loadQuote started.
        hideProgress2();
    }

    /**
     * A null favorite flag counts as false through Boolean.TRUE.equals. The header shows the unit
     * value with "NAV as of" and the formatted as-of date, always in the neutral color with no
     * arrow.
     */
    @Override
    public void showDetail(FundInfo fundInfo, Boolean saveToSearch, String type) {
        showTabsForType(type);
        contentContainer.setVisibility(View.VISIBLE);
        emptyQuote.setVisibility(View.GONE);

        if (saveToSearch) {
            saveRecentSearch(fundInfo.getAbbrName(), fundInfo.getFullNameEn(), type);
        }

        tvDataDelay.setVisibility(View.GONE);
        quoteType = type;
        favourite = Boolean.TRUE.equals(fundInfo.isFavorite());
        favouriteIcon.setChecked(favourite);

        stockName.setText(fundInfo.getAbbrName());
        showNameForType(type);
        fundFullName.setText(fundInfo.getFullNameEn());
        stockType.setVisibility(View.GONE);
        stockValue.setText(NumberFormatter.formatPrecise(fundInfo.getUnitValue()));
        stockValueChange.setText("NAV as of");
        stockDateTime.setText(DateFormatter.formatDate(fundInfo.getAsOfDate()));

        arrowIcon.setVisibility(View.GONE);
        stockValue.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        stockValueChange.setTextColor(getResources().getColor(R.color.colorPrimaryText));

        // All three fund pages load by the abbreviated name, the same text that onFavouriteClick
        // later sends.
        bindFundProfile(fundInfo.getAbbrName());
        bindFundPortfolio(fundInfo.getAbbrName());
        bindFundPerformance(fundInfo.getAbbrName());

        hideProgress2();
    }

    /**
     * Only the exact string "Fund" shows the fund pager; every other type, "Stock" included, shows
     * the stock pager.
     */
    private void showTabsForType(String type) {
        if (type.equals("Fund")) {
            fundTabsMenu.setVisibility(View.VISIBLE);
            fundViewPager.setVisibility(View.VISIBLE);
            // A pager that was GONE has no pages yet; measuring creates them before bindFund* runs.
            fundViewPager.measure(0, 0);
            tabsMenu.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            fundTabsMenu.setVisibility(View.GONE);
            fundViewPager.setVisibility(View.GONE);
            tabsMenu.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same "Fund" test as showTabsForType, so the name line and the tab set always switch
     * together.
     */
    private void showNameForType(String type) {
        if (type.equals("Fund")) {
            fundFullName.setVisibility(View.VISIBLE);
            stockFullName.setVisibility(View.GONE);
        } else {
            fundFullName.setVisibility(View.GONE);
            stockFullName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The item is stored with product type "Recent Search" and its real type in the note;
     * onEditorAction reads the note back for such items. The call also retags the stock tab
     * adapter and reapplies the tab typefaces, because TabLayout rebuilds its tabs after
     * notifyDataSetChanged.
     */
    private void saveRecentSearch(String abbrName, String fullNameEn, String productType) {
        SymbolItem symbolItem = new SymbolItem();
        symbolItem.setAbbrName(abbrName);
        symbolItem.setFullNameEn(fullNameEn);
        symbolItem.setProductType("Recent Search");
        symbolItem.setNote(productType);
        SymbolCache.getInstance(getContext()).addRecentSearch(symbolItem);
        tabsAdapter.setProductType(productType);
        tabsAdapter.notifyDataSetChanged();
        updateTabTypefaces();
    }

    /**
     * Uses the result code directly as a page index in the stock pager.
     */
    @Override
    public void onMenuItemSelected(ResultCode resultCode) {
        viewPager.setCurrentItem(resultCode.getCode());
    }

    /**
     * Opening clears the field, fades the overlay to 0.95 alpha over 300 ms, posts a "Cancel"
     * TextPayload and sets the search title. Closing collapses the list, fades the overlay out
     * after a 300 ms delay and posts SuccessState.
     */
    public void toggleSearch(Boolean isOn) {

        AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A listener set on a view's animator stays attached to later animations, so this
                // also fires after the fade-out. The alpha check keeps the list from reopening at
                // 0.
                if (backgroundBlurView.getAlpha() > 0) {
                    showSearchResults(symbols);
                }
            }
        };

        if (isOn) {
            searchField.setText("");
            backgroundBlurView.animate().alpha(0.95f).setDuration(300)
                    .setListener(listenerAdapter);

            EventBus.getDefault().post(new TextPayload("Cancel"));

            ((BaseActivity)getActivity()).showTitle("Search Symbol");

        } else {

            animateSearchResults(false);
            // The 300 ms delay lets the 250 ms list collapse finish before the overlay fades.
            backgroundBlurView.animate().alpha(0f).setDuration(300).setStartDelay(300);

            EventBus.getDefault().post(new SuccessState());

            ((BaseActivity)getActivity()).showTitle("Quote");

        }
    }

    /**
     * Animates the list height from its current measured height to 350 dp when opening, or to 1 dp
     * when closing. The list becomes visible when an opening animation starts and becomes GONE
     * when a closing animation ends.
     */
    private void animateSearchResults(final Boolean isOn) {
        ValueAnimator valueAnimator = isOn ? ValueAnimator.ofInt(searchResult.getMeasuredHeight(), DimenUtil.dpToPx(350, getActivity()))
                : ValueAnimator.ofInt(searchResult.getMeasuredHeight(), DimenUtil.dpToPx(1, getActivity()));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = searchResult.getLayoutParams();

                // Each frame writes the new height into the layout params and reapplies them so
                // the list is laid out again.
                layoutParams.height = value.intValue();
                searchResult.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.setDuration(250);
        valueAnimator.removeAllListeners();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isOn)
                    searchResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isOn)
                    searchResult.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * The list animates open even when symbols is null. The first call with data builds the
     * adapter and its vertical layout manager; later calls swap in the groups and clear the filter
     * with "".
     */
    public void showSearchResults(List<FavoriteGroup> symbols) {

        animateSearchResults(true);
        if (symbols == null) return;

        if (searchResultAdapter == null) {
            searchResultAdapter = new SearchAdapter(getActivity(), this, symbols);
            LinearLayoutManager llm = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            searchResult.setLayoutManager(llm);
            searchResult.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
            searchResult.setAdapter(searchResultAdapter);
        } else {
            searchResultAdapter.setGroups(symbols);
            searchResultAdapter.filter("");
        }

        searchResultAdapter.notifyDataSetChanged();
    }

    /**
     * A null or empty symbol returns before any progress is shown. Otherwise the request goes out,
     * and the stock tab adapter is retagged with the type and its tab typefaces reapplied.
     * showSummary and showDetail end the progress.
     */
    public void loadQuote(String symbol, final Boolean isSearched, String type) {
        Log.d("quotefragment", "quoteSymbol: " + symbol + " " + type);
        if (symbol == null) {
            return;
        } else if (symbol.length() <= 0) {
            return;
        }

        showProgress();

        quotePresenter.requestQuote(symbol, isSearched, type);
        tabsAdapter.setProductType(type);
        tabsAdapter.notifyDataSetChanged();
        updateTabTypefaces();

    }
    /**
     * The emptiness check uses the untrimmed text. For example, "  " passes the check, trims to
     * "", and loadQuote then returns without loading; an empty field falls back to the given
     * symbol.
     */
    @Override
    public void reloadQuote(String symbol) {
        Log.d("quote", "onPullRefresh: "+ searchField.getText().toString());
        loadQuote( (!searchField.getText().toString().equals("")) ? searchField.getText().toString().trim():symbol, false, quoteType);
    }

    /**
     * Logged out, only the login screen opens and the flag is unchanged. Logged in, the request
     * goes out with the new value and the flag flips at once; revertFavourite flips it again and
     * syncs the checkbox.
     */
    @OnClick(R.id.favourite_icon)
    public void onFavouriteClick() {
        if (!PreferenceStore.getInstance().isLoggedIn(getContext())) {
            Navigator.openLoginWithOptions(getActivity(), false, true);
            favouriteIcon.setChecked(favourite);
            Log.d("fav", "onFavouriteClick: ");
        } else {
            quotePresenter.updateFavorite(!favourite, stockName.getText().toString(), quoteType);
            favourite = !favourite;
        }

        // The event name is read after any flip. A logged-in tap on an unfavorited item logs
        // Click-Favorite; when logged out, the name reflects the unchanged flag.
        Tracker.trackEvent("Quote", (favourite) ? "Click-Favorite" : "Click-Unfavorite", "");
    }

    /**
     * Runs when a search item is picked. The quote loads 500 ms later on the current thread's
     * looper, after the field shows the symbol, the keyboard is hidden and the search closes.
     */
    @Override
    public void showInfo(final String symbol, String name, final String market) {
        Tracker.trackEvent("Quote", "Click-Search", "");

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.d("quoteSymbol", "onEditorAction: " + symbol + " " + market);
                loadQuote(symbol, true, market);
            }
        }, 500);

        // The text watcher is detached while the symbol is written, so the write does not refilter
        // the list.
        searchField.removeTextChangedListener(this);
        searchField.setText(symbol);
        searchField.addTextChangedListener(this);
        searchField.clearFocus();

        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        toggleSearch(false);

        Tracker.trackEvent("Quote", "Search-Symbol", symbol);
        Tracker.trackEvent("Quote", "Search-Market", market);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Does nothing until the adapter exists. The value returned by filter decides whether the
     * not-found label shows.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (searchResultAdapter == null) {
            return;
        }
        boolean noResult = searchResultAdapter.filter(s.toString());
        searchResultAdapter.notifyDataSetChanged();
        Log.d("quote", "onTextChanged: "+noResult);
        notFoundTv.setVisibility(noResult?View.VISIBLE:View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns the raw text without trimming.
     */
    public String getSearchText() {
        return searchField.getText().toString();
    }

    /**
     * Passes the untrimmed field text, so an empty field makes loadQuote return at once.
     */
    public void reloadData(){
        Log.d("quoteSymbol", "reloadData: " + searchField.getText().toString()+" "+quoteType);
            loadQuote(searchField.getText().toString(), false, quoteType);
    }

    /**
     * The presenter calls this when a favorite update must be undone; it reverses the flip made in
     * onFavouriteClick and syncs the checkbox.
     */
    @Override
    public void revertFavourite() {
        favourite = !favourite;
        favouriteIcon.setChecked(favourite);
    }

    /**
     * Puts the shown symbol name back in the field with the watcher detached, so the list filter
     * does not run.
     */
    @Override
    public void onBackPressed() {
        searchField.clearFocus();
        if (this.stockName == null) {
            return;
        }
        searchField.removeTextChangedListener(this);

        this.searchField.setText(this.stockName.getText().toString());
        searchField.addTextChangedListener(this);
    }


    // Fragment hidden-state callback; forwards to the visible tab fragment.
    @Override
    public void setUserVisibleHint(boolean hidden) {
        super.setUserVisibleHint(hidden);
        if (hidden) {
            Fragment fragment = quoteType.equals("Fund") ? fundTabFragments[fundViewPager.getCurrentItem()]
                    : stockTabFragments[viewPager.getCurrentItem()];

            fragment.setUserVisibleHint(hidden);
        }
    }

    /**
     * Focus alone drives the overlay: gaining focus opens it and losing focus closes it.
     */
    private void setupSearchField() {
        searchField.setListener(this);
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                toggleSearch(hasFocus);
            }
        });

        searchField.setOnEditorActionListener(this);
        searchField.addTextChangedListener(this);
    }

    // Fragment start callback.
    @Override
    public void onStart() {
        // Registration here and unregistration in onStop limit event delivery to the started
        // period.
        super.onStart();
        EventBus.getDefault().register(this);
        Log.d(TAG, "onStart: ");
    }

    // Fragment stop callback.
    @Override
    public void onStop() {
        // Unregisters before the superclass call, so no event arrives during the rest of stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    /**
     * Only Done or IME_NULL (a hardware Enter) are handled; other actions return false. The
     * trimmed text is looked up as an exact name in the adapter; a recent-search item loads with
     * the type stored in its note. Both outcomes return true and consume the action, so unmatched
     * text only hides the keyboard.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (!(actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL)) {
            return false;
        }

        String quote = searchField.getText().toString().trim();
        SymbolItem symbol = searchResultAdapter != null ? searchResultAdapter.findItemByName(quote) : null;

        DimenUtil.hideKeyboard(getActivity());

        if (symbol != null) {
            searchField.clearFocus();
            if (symbol.getProductType().equals("Recent Search")) {
                Log.d("quoteSymbol", "onEditorAction: " + symbol.getAbbrName() + " " + quoteType);
                loadQuote(symbol.getAbbrName(), true, symbol.getNote());
            } else {
                Log.d("quoteSymbol", "onEditorAction2: " + symbol.getAbbrName() + " " + quoteType);
                loadQuote(symbol.getAbbrName(), true, symbol.getProductType());
            }

            return true;
        }

        return true;
    }

    /**
     * Runs on the main thread. Reloads only while the list is missing or has at most one group,
     * and shows it when the overlay is at least partly visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSymbolSearchEvent(final SymbolCache.SymbolsSavedEvent event) {
        if (symbols == null || symbols.size() <= 1) {
            symbols = SymbolCache.getInstance(context).getSymbolGroups(context);
            if (backgroundBlurView.getAlpha() > 0) showSearchResults(symbols);
        }
    }

    /**
     * Uses the default thread mode, so it runs on the thread that posted the event. It restores
     * the field to the shown symbol without filtering and hides the not-found label.
     */
    @Subscribe
    public void onSearchCancelBtnClick(final EmptyState event) {
        DimenUtil.hideKeyboard(getActivity());
        searchField.clearFocus();
        if (stockName == null) {
            return;
        }
        searchField.removeTextChangedListener(this);
        searchField.setText(stockName.getText().toString());
        searchField.addTextChangedListener(this);

        notFoundTv.setVisibility(View.GONE);
    }

}
