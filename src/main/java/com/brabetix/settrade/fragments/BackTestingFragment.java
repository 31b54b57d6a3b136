/*
 * Runs the backtesting screen: the user picks a symbol through a search field with an overlay
 * list, types an amount that is regrouped with separators as it is typed, and picks a frequency
 * and a duration, and the show-result button hands these to a BackTestingPresenter. The presenter
 * is built with this fragment as its view, and results come back through the view callbacks
 * showDetail, showList, showResults, showEmpty and showError, which fill the labels, the cost list
 * and the child line chart. Search mode follows the focus of the search field: gaining focus fades
 * in a blur overlay listing recent symbols, and losing focus hides it. The search state
 * (searchText, displayedSymbols, recentSymbols and searchAdapter) is shared between the watcher,
 * the editor action and the EventBus handlers. The bus is registered only between onStart and
 * onStop.
 */
package com.brabetix.settrade.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.SearchViewUtils;
import com.brabetix.settrade.activities.BaseActivity;
import com.brabetix.settrade.adapters.LabelValueAdapter;
import com.brabetix.settrade.adapters.SearchAdapter;
import com.brabetix.settrade.core.states.Placeholders;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.dialogs.BackTestResultDialog;
import com.brabetix.settrade.local.SymbolCache;
import com.brabetix.settrade.models.FavoriteGroup;
import com.brabetix.settrade.models.InfoItem;
import com.brabetix.settrade.models.ProfitLossEntry;
import com.brabetix.settrade.models.SymbolItem;
import com.brabetix.settrade.models.response.StockSummary;
import com.brabetix.settrade.presenter.BackTestingPresenter;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.util.DimenUtil;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.views.AutoFitPrimaryTextView;
import com.brabetix.settrade.views.BackPressListener;
import com.brabetix.settrade.views.ExtendedEditText;
import com.brabetix.settrade.views.InfoView;
import com.brabetix.settrade.views.MainView;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The search field's text changes filter the overlay list, its keyboard actions are handled by
 * onEditorAction, and a back press resets the search field.
 */
public class BackTestingFragment extends ProgressDialogFragment
        implements TextWatcher, TextView.OnEditorActionListener
        , InfoView, MainView, BackPressListener {
    private static final String logTag = BackTestingFragment.class.getName();

    @BindView(R.id.search_symbol_result_list)
    RecyclerView searchResultList;

    @BindView(R.id.search_field)
    ExtendedEditText searchField;

    @BindView(R.id.recycler_cost)
    RecyclerView recyclerCost;

    @BindView(R.id.radio_frequency)
    RadioGroup radioFrequency;

    @BindView(R.id.radio_duration)
    RadioGroup radioDuration;

    @BindView(R.id.btn_show_result)
    Button btnShowResult;

    @BindView(R.id.investment_cost_group)
    FrameLayout investmentCostGroup;

    @BindView(R.id.ed_amount)
    EditText edAmount;

    @BindView(R.id.result_group)
    LinearLayout resultGroup;

    @BindView(R.id.market_value_group)
    LinearLayout marketValueGroup;

    @BindView(R.id.no_info_label)
    RelativeLayout noInfoLabel;

    @BindView(R.id.eod_price_label)
    PrimaryTextView eodPriceLabel;

    @BindView(R.id.dividend)
    PrimaryTextView dividend;

    @BindView(R.id.asof_date)
    PrimaryTextView asofDate;

    @BindView(R.id.asof_date_period)
    PrimaryTextView asofDatePeriod;

    @BindView(R.id.period_interval)
    PrimaryTextView periodInterval;

    @BindView(R.id.market_value)
    PrimaryTextView marketValue;

    @BindView(R.id.current_price)
    PrimaryTextView currentPrice;

    @BindView(R.id.cap_gain)
    AutoFitPrimaryTextView tvCapGain;

    @BindView(R.id.percent_cap_gain)
    PrimaryTextView percentCapGain;

    @BindView(R.id.btn_pop_result)
    ImageButton btnPopResult;

    @BindView(R.id.btn_start_investing)
    View investnowBtn;

    /**
     * A snapshot of the search field, taken on each focus change and on Done; it is restored on
     * cancel and compared by countMatchingSymbols. It starts as "", which the cancel handler
     * treats as nothing to restore.
     */
    private String searchText = "";

    private LineGraphFragment lineGraph;
    private SearchAdapter searchAdapter;
    private LabelValueAdapter costAdapter;

    /**
     * The groups currently handed to searchAdapter, rebuilt from scratch on each showSearchResults
     * call.
     */
    private List<FavoriteGroup> displayedSymbols;
    /**
     * Symbol groups from SymbolCache, shown whenever search mode opens; reloaded by
     * onSymbolSearchEvent only while it holds at most one group.
     */
    private List<FavoriteGroup> recentSymbols;

    /**
     * Set on each show-result tap from the checked radio ids; their labels become the frequency
     * and duration of the request.
     */
    private RadioButton frequencyButton;
    private RadioButton durationButton;

    private BackTestingPresenter presenter;

    /**
     * Used when launching the investing activity and matched again in onActivityResult.
     */
    private int requestCode = 1;
    /**
     * Set only by showError and given to the result dialog when that dialog is first built.
     */
    private String resultSymbol;

    /**
     * Its alpha doubles as the search-mode flag: any value above 0 means the overlay is showing,
     * and both the animation listener and onSymbolSearchEvent check it.
     */
    @BindView(R.id.background_blur_view)
    View backgroundBlur;

    /**
     * Created lazily by showLoadingDialog and reused after that; showEmpty dismisses it.
     */
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_back_testing, container, false);
        // Binding must come first, because setupSearchField and the calls below use the injected
        // views.
        ButterKnife.bind(this, rootView);
        setupSearchField();
        // showNoInfo makes the no-info label visible, so the next line hides it again; the
        // screen starts with the label and both result groups gone.
        showNoInfo();
        noInfoLabel.setVisibility(View.GONE);
        // Keeps the amount shown with grouping separators; onShowResult strips those separators
        // again before parsing.
        edAmount.addTextChangedListener(createAmountWatcher());
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the investing launch in onClickInvesting carries this code, and an OK
        // result is only logged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            Log.d("result", "ok");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchField.setHint("Enter Symbol");
        // Created here, so onShowResult works only after the view exists.
        presenter = new BackTestingPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        searchResultList.setLayoutManager(layoutManager);
        // Turned off so the result list scrolls with its parent instead of on its own.
        searchResultList.setNestedScrollingEnabled(false);

        // Loaded once here; later refreshes come through onSymbolSearchEvent.
        recentSymbols = SymbolCache.getInstance(getContext()).getSymbolGroups(getContext());
        // The chart is a child fragment declared in the layout, and showResults relies on this
        // lookup having found it.
        lineGraph = (LineGraphFragment) getChildFragmentManager().findFragmentById(R.id.fragment_line_chart);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // showList replaces this layout manager when it first creates the cost adapter.
        recyclerCost.setLayoutManager(layoutManager3);
        recyclerCost.setNestedScrollingEnabled(false);
    }


    @Override
    public void showEmpty() {
        // Null means no loading dialog was ever shown, so there is nothing to dismiss.
        if (loadingDialog == null) return;
        loadingDialog.dismiss();
    }

    @Override
    public void showDetail(StockSummary stockSummary, String productType) {
        // set stock detail
        if (productType.equals("Fund")) {
            investnowBtn.setVisibility(View.GONE);
            eodPriceLabel.setText("NAV per Unit (Baht)");
        } else {
            investnowBtn.setVisibility(View.VISIBLE);
            eodPriceLabel.setText("EOD Price (Baht)");
        }

        dividend.setText(NumberFormatter2.formatZeroAsTwoDecimals(stockSummary.getDividend()));
        asofDatePeriod.setText(DateFormatter.formatDates(stockSummary.getPeriod()));
        periodInterval.setText(stockSummary.getPeriodInterval());
        marketValue.setText(NumberFormatter2.formatValue(stockSummary.getMarketValue()));
        currentPrice.setText(NumberFormatter2.formatValue(stockSummary.getCurrentPrice()));
        asofDate.setText(DateFormatter.formatDate(stockSummary.getAsofDate()));

        // Both helpers pick the text and colour from the sign of the value.
        setPercentCapGain(stockSummary.getPercentCapGain());
        setCapGain(stockSummary.getCapGain());
    }

    @Override
    public void showNoInfo() {
        noInfoLabel.setVisibility(View.VISIBLE);
        marketValueGroup.setVisibility(View.GONE);
        investmentCostGroup.setVisibility(View.GONE);
    }

    /**
     * The inverse of showNoInfo: it hides the label and shows both result groups.
     */
    public void showResultGroup() {
        noInfoLabel.setVisibility(View.GONE);
        marketValueGroup.setVisibility(View.VISIBLE);
        investmentCostGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String symbol) {
        // Only the symbol is kept; onClickShowPopUp uses it as long as the dialog has not been
        // created yet.
        this.resultSymbol = symbol;
    }

    @Override
    public void showResults(List<ProfitLossEntry> list, String symbol, String productType) {
        lineGraph.showBackTestChart(list, productType);
    }

    @Override
    public void showList(List<InfoItem> items) {
        // The first call builds the adapter and swaps in a fresh layout manager and animator;
        // later calls only replace the items. Either way the call ends by showing the result
        // groups.
        resultGroup.setVisibility(View.VISIBLE);
        marketValueGroup.setVisibility(View.VISIBLE);
        if (costAdapter == null) {
            costAdapter = new LabelValueAdapter(items);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerCost.setLayoutManager(layoutManager);
            recyclerCost.setItemAnimator(new DefaultItemAnimator());
            recyclerCost.setAdapter(costAdapter);
        } else {
            costAdapter.setItems(items);
        }
        costAdapter.notifyDataSetChanged();
        showResultGroup();
    }

    @Override
    public void showInfo(String symbol, String name, String fullname) {
        // Fills the field with the chosen symbol and saves it as a recent search. The fullname
        // goes into the note, and filterRecentSearch later keeps an entry only when its note is
        // "Stock" or "Fund".
        Tracker.trackEvent("BackTesting", "Click-Search", "");
        // The text watcher is still attached, so this also filters the adapter by the symbol.
        searchField.setText(symbol);
        // Clearing focus here fires the focus listener, which snapshots the text and leaves search
        // mode; the explicit setSearchMode(false) below repeats that exit.
        resetSearchField();
        SymbolItem symbolItem = new SymbolItem();
        symbolItem.setAbbrName(symbol);
        symbolItem.setFullNameEn(name);
        symbolItem.setProductType("Recent Search");
        symbolItem.setNote(fullname);
        SymbolCache.getInstance(getContext()).addRecentSearch(symbolItem);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        setSearchMode(false);
        Tracker.trackEvent("BackTesting", "Search-Symbol", symbol);
    }

    /**
     * true enters search mode: it clears the field, fades the overlay in over 300 ms and fills it
     * with recent symbols when the fade ends. false hides the list and fades the overlay out after
     * a 300 ms delay. Either branch requires the host activity to be a BaseActivity.
     */
    public void setSearchMode(Boolean bool) {

        // The alpha check keeps the list from being refilled when the animation that just ended
        // was a fade-out.
        AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (backgroundBlur.getAlpha() > 0d) {
                    showSearchResults(recentSymbols);  // reset search result list
                }
            }
        };

        if (bool) {
            // The text watcher sees this change, which resets the adapter filter to an empty
            // query.
            searchField.setText("");
            backgroundBlur.animate().alpha(0.95f).setDuration(300).setListener(animatorListener);
            // Entering search mode posts a "Cancel" text payload on the bus, and leaving it posts
            // SuccessState.
            EventBus.getDefault().post(new Placeholders.TextPayload("Cancel"));
            ((BaseActivity) getActivity()).showTitle("Search Symbol");

        } else {
            SearchViewUtils.setListVisible(getContext(), searchResultList, false);
            backgroundBlur.animate().alpha(0).setDuration(300).setStartDelay(300);
            EventBus.getDefault().post(new Placeholders.SuccessState());
            ((BaseActivity) getActivity()).showTitle("Backtesting");
        }
    }

    public void showSearchResults(List<FavoriteGroup> items) {
        // The list is made visible even when the method returns early just below.
        SearchViewUtils.setListVisible(getContext(), searchResultList, true);
        // A null or empty list leaves the overlay visible with its previous contents.
        if (items == null || items.isEmpty()) return;
        // Examples: with [Recent Search, A, B, C, D] the list shows the filtered recent group,
        // then A, then D. With [X, Y, Z, W] it shows X and W. With [Recent Search, A] it shows the
        // filtered recent group and A.
        displayedSymbols = new ArrayList<>();

        // Layout rule: with "Recent Search" first, groups 0, 1 and 4 are shown; otherwise groups 0
        // and 3 are shown. A group the list is too short for is left out.
        if (items.get(0).getName().equals("Recent Search")) {
            displayedSymbols.add(filterRecentSearch(items.get(0)));     // recent search
            if (items.size() > 1) displayedSymbols.add(items.get(1));
            if (items.size() > 4) displayedSymbols.add(items.get(4));
        } else {
            displayedSymbols.add(items.get(0));
            if (items.size() > 3) displayedSymbols.add(items.get(3));
        }

        // The adapter is built once with this fragment; later calls swap its groups and clear its
        // filter so every entry shows again.
        if (searchAdapter == null) {
            searchAdapter = new SearchAdapter(getActivity(), this, displayedSymbols);
            searchResultList.setItemAnimator(new DefaultItemAnimator());
            searchResultList.setAdapter(searchAdapter);
        } else {
            searchAdapter.setGroups(displayedSymbols);
            searchAdapter.filter("");
        }

        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Works in place: the passed group, which is also the group held in recentSymbols, keeps only
     * Stock or Fund entries. Entries with no product type in note are dropped.
     */
    private FavoriteGroup filterRecentSearch(FavoriteGroup listGroup) {
        // The name is checked again so that a group with any other name is returned unchanged.
        if (listGroup.getName().equals("Recent Search")) {
            List<SymbolItem> displayedSymbol = new ArrayList<>();
            for (SymbolItem symbolItem : listGroup.getSymbols()) {
                Log.d("backtest", "filterOnlyStock: " + symbolItem.getAbbrName() + " " + symbolItem.getProductType() + " " + symbolItem.getNote());
                // The null check on the note has to come first, because equals is called on the
                // note itself.
                if (symbolItem.getNote() != null && (symbolItem.getNote().equals("Stock") || symbolItem.getNote().equals("Fund"))) {
                    displayedSymbol.add(symbolItem);
                }
            }
            listGroup.setSymbols(displayedSymbol);
        }
        return listGroup;
    }

    /**
     * Counts exact, case-sensitive matches of searchText in the displayed group before the last
     * one; it returns 0 when fewer than two groups are displayed.
     */
    private int countMatchingSymbols() {
        // The group checked is the second-to-last displayed one: A for [recent, A, D], X for [X,
        // W]. With searchText "ABC" and two entries named ABC there, the result is 2.
        if (displayedSymbols == null || displayedSymbols.size() < 2) return 0;
        List<SymbolItem> tempList = displayedSymbols.get(displayedSymbols.size() - 2).getSymbols();
        int count = 0;

        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i).getAbbrName().equals(searchText)) count++;
        }
        return count;
    }

    /**
     * Clearing focus makes the focus listener leave search mode. Removing the watcher before
     * adding it back leaves exactly one registration even if it was added before.
     */
    private void resetSearchField() {
        searchField.clearFocus();
        searchField.removeTextChangedListener(this);
        searchField.addTextChangedListener(this);
    }

    /**
     * A positive value gets a "+" prefix and the up colour, a negative one keeps the formatter's
     * own sign with the down colour, and exactly 0 uses the primary text colour.
     */
    private void setCapGain(double capGainValue) {

        String netCapGain = NumberFormatter2.formatValue(capGainValue);
        int color;

        if (capGainValue != 0) {
            if (capGainValue > 0) {
                color = getResources().getColor(R.color.stockUpColor);
                tvCapGain.setText("+" + netCapGain);
            } else {
                color = getResources().getColor(R.color.stockDownColor);
                tvCapGain.setText(netCapGain);
            }
        } else {
            color = getResources().getColor(R.color.colorPrimaryText);
            tvCapGain.setText(netCapGain);
        }

        tvCapGain.setTextColor(color);
    }

    /**
     * Positive values show as "(+value%)" and negative ones as "(value%)", each in its up or down
     * colour; exactly 0 shows the bare formatted value, with no brackets or percent sign.
     */
    private void setPercentCapGain(double percentCapGainValue) {

        String percentValue = NumberFormatter2.formatValue(percentCapGainValue);
        int color;

        if (percentCapGainValue != 0) {
            if (percentCapGainValue > 0) {
                color = getResources().getColor(R.color.stockUpColor);
                percentCapGain.setText("(+" + percentValue + "%)");
            } else {
                color = getResources().getColor(R.color.stockDownColor);
                percentCapGain.setText(percentValue);
                percentCapGain.setText("(" + percentValue + "%)");
            }
        } else {
            color = getResources().getColor(R.color.colorPrimaryText);
            percentCapGain.setText(percentValue);
        }

        percentCapGain.setTextColor(color);
    }

    @Override
    public void onBackPressed() {
        // The only back handling is this reset, which leaves search mode through the focus change.
        resetSearchField();
    }

    private void setupSearchField() {
        searchField.setListener(this);

        // The field is cleared when it gains focus, so the snapshot taken here holds the text from
        // before search began, and cancel puts that text back.
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                searchText = searchField.getText().toString();
                setSearchMode(hasFocus);
            }
        });

        searchField.setOnEditorActionListener(this);
        searchField.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Typing does nothing until showSearchResults has created the adapter.
        if (searchAdapter == null) return;
        searchAdapter.filter(s.toString());
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The enter key and Done both go on to clear focus and hide the keyboard and report the
        // action as handled; any other action returns false and is not handled here.
        switch (actionId) {
            case EditorInfo.IME_NULL:
                // capture enter button
                break;
            case EditorInfo.IME_ACTION_DONE:
                // capture done button and warn when the symbol is not listed
                searchText = searchField.getText().toString();

                // The alert appears only for non-empty text with no exact match; for example "XYZ"
                // in a displayed group without XYZ triggers it.
                if ((countMatchingSymbols() == 0) && searchText.isEmpty() == false) {
                    DialogUtils.showAlert(getActivity(), "Backtesting", "Stock is not found");
                }
                break;
            default:
                return false;
        }

        searchField.clearFocus();
        DimenUtil.hideKeyboard(getActivity());
        return true;
    }

    @Subscribe
    public void onSearchCancelBtnClick(Placeholders.EmptyState event) {
        DimenUtil.hideKeyboard(getActivity());
        // An empty snapshot means nothing was typed before search mode, so the field is left as it
        // is.
        if (searchText.equals("") == false) searchField.setText(searchText);
        resetSearchField();
    }

    @OnClick(R.id.btn_show_result)
    public void onShowResult() {
        int selectedId = radioFrequency.getCheckedRadioButtonId();
        int selectDuration = radioDuration.getCheckedRadioButtonId();
        // The checked ids are looked up in the whole activity's views, and the labels of the found
        // buttons supply the request values.
        frequencyButton = (RadioButton) getActivity().findViewById(selectedId);
        durationButton = (RadioButton) getActivity().findViewById(selectDuration);
        String symbol = searchField.getText().toString();

        // Removes the separators the amount watcher inserted: "10,000" becomes "10000", which
        // later parses to 10000.0.
        String amountStr = edAmount.getText().toString().replaceAll(",", "");
        if (symbol.equals("") || amountStr.equals("")) {
            DialogUtils.showSnackbar(getView(), "symbol or amount is empty");
        } else {
            // The symbol must match an adapter item whose product type is Stock or Fund. If search
            // was never opened the adapter is null, and the no-info state is shown instead.
            SymbolItem symbolItem = searchAdapter != null ? searchAdapter.findItemByName(symbol) : null;
            Log.d(logTag, "onShowResult: " + (symbolItem != null ? symbolItem.getProductType() : null) + " " + symbol);

            if (symbolItem != null && (symbolItem.getProductType().equals("Stock") || symbolItem.getProductType().equals("Fund"))) {
                showLoadingDialog();

                double amount = Double.parseDouble(amountStr);
                // Monthly becomes "M" and Weekly becomes "W"; any other label becomes "". The
                // duration is sent as its label text.
                String frequency = toFrequencyCode(this.frequencyButton.getText().toString());
                String duration = this.durationButton.getText().toString();
                String productType = symbolItem.getProductType();

                // The request parameters are set first and then load is called, in that order.
                presenter.requestBackTest(symbol, amount, frequency, duration, productType);
                presenter.load();
            } else {
                showNoInfo();
            }
        }
        // The keyboard is hidden on every path, including the empty-input snackbar.
        DimenUtil.hideKeyboard(getActivity());
    }

    private String toFrequencyCode(String s) {
        switch (s) {
            case "Monthly":
                return "M";
            case "Weekly":
                return "W";
            default:
                return "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSymbolSearchEvent(SymbolCache.SymbolsSavedEvent event) {
        // Runs on the main thread because it may touch views. Once a list with two or more groups
        // is cached, later events change nothing; a fresh list is shown right away only while the
        // overlay is up.
        if (recentSymbols == null || recentSymbols.size() <= 1) {
            recentSymbols = SymbolCache.getInstance(getContext()).getSymbolGroups(getContext());
            if (backgroundBlur.getAlpha() > 0d) {
                showSearchResults(recentSymbols);  // reset search result list
            }
        }
    }

    private TextWatcher createAmountWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself while it rewrites the text, because setText would
                // call it again, and it reattaches after the try block whether or not parsing
                // succeeded.
                edAmount.removeTextChangedListener(this);
                            try { String text = s.toString();
                Long longVal;
                if (text.contains(",")) {
                    text = text.replaceAll(",", "");
                }
                // Empty text, any non-digit character, or a value beyond the long range throws
                // NumberFormatException, and then the text stays exactly as typed.
                longVal = Long.parseLong(text);
                String formattedString = NumberFormatter2.integerFormat.format(longVal);
                //setting text after format to EditText
                edAmount.setText(formattedString);
                // Moves the caret to the end, because the inserted separators shift every position
                // in the text.
                edAmount.setSelection(edAmount.getText().length());
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            edAmount.addTextChangedListener(this);
            }
        };
    }

    @OnClick(R.id.btn_pop_result)
    public void onClickShowPopUp() {
        // Built once, so only the resultSymbol present at that moment is used; later values of
        // resultSymbol don't reach the dialog.
        if (resultDialog == null) {
            resultDialog = new BackTestResultDialog(getContext(), "Result", resultSymbol);
        }
        resultDialog.show();
    }

    private BackTestResultDialog resultDialog;

    @OnClick(R.id.btn_start_investing)
    public void onClickInvesting() {
        Log.d("startinvest", "onClickInvesting: " + searchField.getText().toString());
        PackageManager packageManager = getContext().getPackageManager();
        try {
            // When that package isn't installed, the launch intent is null and the next call
            // throws, so the catch opens the package's store listing instead.
            Intent intent = packageManager.getLaunchIntentForPackage("com.brabetix.streaming");
            intent.setPackage(getContext().getPackageName());
            Bundle bundle = new Bundle();
            bundle.putString("Action", "DCA");
            bundle.putString("Symbol", searchField.getText().toString());
            bundle.putString("URLCallBack", packageManager.toString());

            intent.putExtras(bundle);
            intent.setPackage(getActivity().getApplicationContext().getPackageName());
            // The result comes back to onActivityResult with this same requestCode.
            startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.brabetix.streaming"));
            startActivity(intent);

        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        // A screen view is tracked each time the fragment becomes visible to the user.
        if (visible) {
            Tracker.trackScreen("Back Testing");
            Log.d("Tracking", "Back Testing");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means the @Subscribe handlers fire only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
        Log.d(logTag, "onPause: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(logTag, "onResume: ");
    }

    private void showLoadingDialog() {
        Log.d("ranking", "showLoadingDialog: BackTEsting");
        // The first call creates and shows the dialog; later calls show the same instance again.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.showProgress(getActivity());
        } else {
            loadingDialog.show();
        }
    }


}
