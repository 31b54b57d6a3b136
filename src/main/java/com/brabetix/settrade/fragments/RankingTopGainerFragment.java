/*
 * Shows a top-gainer or most-active ranking for one market and type, with an optional period
 * picker. onCreate reads market, type and period. onCreateView injects dependencies and creates
 * the presenter. onViewCreated shows a loading dialog and posts the first load 200 ms later.
 * showData receives results and picks an adapter from the period and type. Picking a period
 * reloads behind a second progress dialog. Any result or message dismisses both dialogs.
 */
package com.brabetix.settrade.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.activities.QuoteWithOutSearchActivity;
import com.brabetix.settrade.adapters.PopularQuoteRankingAdapter;
import com.brabetix.settrade.adapters.TopGainerAdapter;
import com.brabetix.settrade.models.RankingResult;
import com.brabetix.settrade.models.StockQuote;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.presenter.RankingTopGainerPresenter;
import com.brabetix.settrade.services.ApiService;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.viewholders.rankings.BaseRankingViewHolder;
import com.brabetix.settrade.viewholders.rankings.ItemPopularQuote;
import com.brabetix.settrade.viewholders.rankings.ItemTopGainerViewHolder;
import com.brabetix.settrade.views.DataView;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

import javax.inject.Inject;

public class RankingTopGainerFragment extends ProgressDialogFragment
    implements BaseRankingViewHolder.OnRankingActionListener,
    DataView {

  @BindView(R.id.tv_remark)
  PrimaryTextView tvRemark;

  @BindView(R.id.radio_selection)
  RadioGroup radioSelection;

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;

  @BindView(R.id.empty_display)
  LinearLayout emptyDisplay;

  @BindView(R.id.content_display)
  LinearLayout contentDisplay;

  /**
   * Set by the component injection at the start of onCreateView.
   */
  @Inject
  ApiService rankingService;

  private RankingTopGainerPresenter presenter;
  private String market, type;
  /**
   * period holds the text of the checked radio button once the user picks one, and holds the
   * "period" argument before that.
   */
  private RadioButton selectedRadio;
  private String period;
  private TopGainerAdapter topGainerAdapter;
  private PopularQuoteRankingAdapter stockAdapter;
  private String changeLabel;
  /**
   * Used only for reloads started by the period picker. It is separate from loadingDialog, which
   * covers the first load.
   */
  private ProgressDialog pendingDialog;
  private ProgressDialog loadingDialog;

  public static RankingTopGainerFragment newInstance(String market, String type, String period) {
    RankingTopGainerFragment f = new RankingTopGainerFragment();
    Bundle bundle = new Bundle();
    bundle.putString("market", market);
    bundle.putString("type", type);
    bundle.putString("period", period);
    f.setArguments(bundle);
    return f;
  }

  /**
   * Expects a non-null list. An empty list hides the view; otherwise every remark is followed by a
   * newline.
   */
  private void showRemark(List<String> remarks) {
    if (remarks.size() > 0) {
      String remark = "";
      for (int i = 0; i < remarks.size(); i++) {
        remark += remarks.get(i) + "\n";
      }
      tvRemark.setText(remark);
      tvRemark.setVisibility(View.VISIBLE);
    } else {
      tvRemark.setVisibility(View.GONE);
    }
  }

  private void showLoadingDialog() {
    Log.d("ranking", "showLoadingDialog: RankingTop");
    if (loadingDialog == null) {
      loadingDialog = DialogUtils.showProgress(getActivity());
    } else {
      loadingDialog.show();
    }
  }

  private void hideLoadingDialog() {
    Log.d("ranking", "hideLoadingDialog: RankingTopGainer");
    if (loadingDialog == null) {
      return;
    }
    loadingDialog.dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    ((SetTradeApplication) getActivity().getApplication()).getComponent().injectRankingTopGainerFragment(this);
    View view = inflater.inflate(R.layout.fragment_ranking_top_gainer, container,
        false);
    // The presenter is created before binding; it is needed by refreshRanking and by the radio
    // listener set up in onViewCreated.
    presenter = new RankingTopGainerPresenter(this, this);
    ButterKnife.bind(this, view);
    recyclerview.setNestedScrollingEnabled(false);
    return view;
  }

  @Override
  public void onRankingItemClick(int position, String symbol, String type) {
    Intent detailIntent = new Intent(getContext(),
        QuoteWithOutSearchActivity.class);
    detailIntent.putExtra("symbol", symbol);
    detailIntent.putExtra("productType", type);
    startActivity(detailIntent);
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    if (getArguments() != null) {
      market = getArguments().getString("market");
      type = getArguments().getString("type");
      period = getArguments().getString("period");
    } else {
      market = savedInstance.getString("market");
      type = savedInstance.getString("type");
      period = savedInstance.getString("period");
    }
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The dialog is shown before the delayed load is posted. The load runs only if the fragment is
    // resumed 200 ms later.
    showLoadingDialog();
    super.onViewCreated(view, savedInstanceState);
    recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerview.setItemAnimator(new DefaultItemAnimator());

    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        if (isResumed()) {
          long currentTime = System.currentTimeMillis();
          refreshRanking();
          Log.d("ranking", "selectRanking in " + (System.currentTimeMillis() - currentTime) + " ms.");
        }
      }
    }, 200L);

    // changeLabel is computed once, here, from type and from period as it is at view creation. The
    // radio listener changes period without recomputing it.
    changeLabel = getChangeLabel(type);

    // The period picker is hidden for TFEX and for the two most-active types, so their rankings
    // always load with the initial period.
    if (market.equals("TFEX")
        || type.equals("most_active_volume")
        || type.equals("most_active_value")) {
      radioSelection.setVisibility(View.GONE);
    } else {
      radioSelection.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
          // The checked button's text becomes the period, so each button's label must be a period
          // value the presenter accepts.
          selectedRadio = (RadioButton) group.findViewById(checkedId);
          period = selectedRadio.getText().toString();

          presenter.loadRanking(market, type, period);
          // Any earlier pending dialog is dismissed before a new one is shown, so only one reload
          // dialog stays open at a time.
          if (pendingDialog != null) pendingDialog.dismiss();
          pendingDialog = DialogUtils.showProgress(getActivity());
        }
      });
    }

    contentDisplay.setVisibility(View.VISIBLE);
    emptyDisplay.setVisibility(View.GONE);
  }

  @Override
  public void showData(RankingResult result) {
    List<StockQuote> quotes = result.getRankingStocks();
    if (quotes == null || quotes.size() == 0) {
      recyclerview.setVisibility(View.GONE);
      emptyDisplay.setVisibility(View.VISIBLE);
    } else {
      recyclerview.setVisibility(View.VISIBLE);
      emptyDisplay.setVisibility(View.GONE);
      showRemark(result.getRemarks());
    }
    setTopGainerAdapter(quotes, period);
    if (pendingDialog != null) pendingDialog.dismiss();
    hideLoadingDialog();
  }

  @Override
  public void showMessage(String message, String title) {
    DialogUtils.showAlert(getActivity(), message, title);
    if (pendingDialog != null) pendingDialog.dismiss();
    hideLoadingDialog();
  }

  /**
   * With period "1D" and a type other than the two most-active ones, the popular-quote adapter is
   * used. Every other combination uses TopGainerAdapter, which is also given changeLabel and
   * period. A new adapter replaces the old one on each call.
   */
  public void setTopGainerAdapter(List<StockQuote> quotes, String period) {
    if (quotes == null) return;
    if (quotes.size() == 0) return;

    Log.d("ranking", "setTopGainerAdapter: " + market);

    String label = market.equals("TFEX") ? "Futures" : "Stock";
    RecyclerView.Adapter adapter;
    if (period.equals("1D")
        && !type.equals("most_active_volume")
        && !type.equals("most_active_value")) {
      stockAdapter = new PopularQuoteRankingAdapter(getContext(), quotes, this, label);
      adapter = stockAdapter;
      recyclerview.setAdapter(adapter);
    } else {
      topGainerAdapter = new TopGainerAdapter(getContext(), quotes, changeLabel, this, label, period);
      adapter = topGainerAdapter;
      recyclerview.setAdapter(adapter);
    }

  }

  @Override
  public void onFavouriteChanged(boolean isAdd, boolean isLogin, String symbol, String productType) {
    if (!isLogin) {
      Navigator.openLoginWithOptions(getActivity(), false, true);
      return;
    }

    presenter.toggleFavorite(isAdd, symbol, productType);
    Tracker.trackEvent("Ranking", isAdd ? "Click-Favorite" : "Click-Unfavorite", "");
  }

  /**
   * most_active_volume gives "Volume" for TFEX and "AOM Volume" for other markets.
   * most_active_value gives "AOM Value (K)". Any other type gives "Change" for "1D", and for any
   * other period p it gives p followed by " Change".
   */
  public String getChangeLabel(String type) {
    if (type.equals("most_active_volume") || type.equals("most_active_value")) {
      if (type.equals("most_active_volume")) {
        return market.equals("TFEX") ? "Volume" : "AOM Volume";
      } else {
        return "AOM Value (K)";
      }
    } else {
      return period.equals("1D") ? "Change" : period + " Change";
    }
  }

  public void refreshRanking() {
    presenter.loadRanking(market, type, period);
  }

  @Override
  public void revertFavourite(String productType) {
    int index;
    RecyclerView.ViewHolder holder;
    if (period.equals("1D")
        && !type.equals("most_active_volume")
        && !type.equals("most_active_value")) {
      index = stockAdapter.findPositionOf(productType) + 1;
      holder = recyclerview.findViewHolderForAdapterPosition(index);
      if (holder != null) ((ItemPopularQuote) holder).toggleFavourite();
    } else {
      index = topGainerAdapter.findGainerPosition(productType) + 1;
      holder = recyclerview.findViewHolderForAdapterPosition(index);
      if (holder != null) ((ItemTopGainerViewHolder) holder).toggleFavourite();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstance) {
    super.onActivityCreated(savedInstance);
    // Only market and type are restored here. period comes from onCreate().
    if (savedInstance != null) {
      market = savedInstance.getString("market");
      type = savedInstance.getString("type");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstance) {
    savedInstance.putString("market", market);
    savedInstance.putString("type", type);
    savedInstance.putString("period", period);
  }

  /**
   * Only loadingDialog is dismissed here; pendingDialog is left as it is.
   */
  @Override
  public void onStop() {
    super.onStop();
    hideLoadingDialog();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Sends the current period with the tracking event on every resume.
    Tracker.trackEvent("Ranking", "Ranking-Data", period);
  }
}
