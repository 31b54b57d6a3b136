/*
 * Shows one ranking list (popular quotes, one of six statistics rankings, or an IAA ranking) in a
 * RecyclerView, choosing the load call from the "ranking" argument. onCreate sets market, ranking
 * and position from the arguments or from saved state. onCreateView binds the views, creates the
 * presenter and posts a delayed load behind a progress dialog. The presenter's results arrive in
 * showPopularRanking, showStatRanking, showIaaRanking or showMessage, and each of these dismisses
 * the dialog. Row taps open the quote screen, favourite taps go to the presenter, and
 * refreshFavourite flips the star on the matching row that is on screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.QuoteWithOutSearchActivity;
import com.brabetix.settrade.adapters.IaaTopAverageAdapter;
import com.brabetix.settrade.adapters.PopularQuoteRankingAdapter;
import com.brabetix.settrade.adapters.RankingStatAdapter;
import com.brabetix.settrade.adapters.TopGainerRankingAdapter;
import com.brabetix.settrade.models.RankingResult;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.presenter.RankingStatAndPopularPresenter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.viewholders.RankingStatItemVH;
import com.brabetix.settrade.viewholders.rankings.BaseRankingViewHolder;
import com.brabetix.settrade.viewholders.rankings.ItemIaaSortByStatVH;
import com.brabetix.settrade.viewholders.rankings.ItemIaaTopAvgVH;
import com.brabetix.settrade.viewholders.rankings.ItemPopularQuote;
import com.brabetix.settrade.views.PrimaryTextView;
import com.brabetix.settrade.views.RankingStatAndPopularView;

import java.util.List;

/**
 * Acts both as the presenter's view and as the row listener that every adapter here is given.
 */
public class RankingStatAndPopularFragment extends ProgressDialogFragment
    implements BaseRankingViewHolder.OnRankingActionListener,
    RankingStatAndPopularView {

  @BindView(R.id.tv_remark)
  PrimaryTextView tvRemark;

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;

  @BindView(R.id.empty_display)
  LinearLayout emptyDisplay;

  @BindView(R.id.content_display)
  LinearLayout contentDisplay;

  /**
   * market and ranking are the load keys, and position picks the IAA adapter; all three are set
   * once in onCreate.
   */
  private String market, ranking;
  private int position;
  private RankingStatAndPopularPresenter presenter;
  private RankingStatAdapter statAdapter;
  private PopularQuoteRankingAdapter popularAdapter;
  private TopGainerRankingAdapter sortByStatAdapter;
  private IaaTopAverageAdapter topAvgAdapter;
  /**
   * Created on the first showLoadingDialog call and reused after that.
   */
  private ProgressDialog loadingDialog;

  public static RankingStatAndPopularFragment newInstance(String market, String ranking, int gainBy) {
    RankingStatAndPopularFragment f = new RankingStatAndPopularFragment();
    Bundle bundle = new Bundle();

    bundle.putString("ranking", ranking);
    bundle.putString("market", market);
    bundle.putInt("position", gainBy);
    f.setArguments(bundle);

    return f;
  }

  /**
   * Each remark is followed by a newline, so ["A", "B"] gives "A\nB\n". An empty list leaves the
   * view visible with empty text, while null hides it.
   */
  private void showRemark(List<String> remarks) {
    if (remarks != null) {
      String remark = "";
      for (int i = 0; i < remarks.size(); i++) {
        remark += remarks.get(i) + "\n";
      }
      tvRemark.setVisibility(View.VISIBLE);
      tvRemark.setText(remark);
    } else {
      tvRemark.setVisibility(View.GONE);
    }
  }

  /**
   * The first call creates and shows the dialog through DialogUtils. Later calls show the same
   * instance again.
   */
  private void showLoadingDialog() {
    Log.d("ranking", "showLoadingDialog: RankingStatAndPop");
    if (loadingDialog == null) {
      loadingDialog = DialogUtils.showProgress(getActivity());
    } else {
      loadingDialog.show();
    }
  }

  /**
   * Does nothing if no dialog has been created yet, so callers may call it on any path.
   */
  private void hideLoadingDialog() {
    Log.d("ranking", "hideLoadingDialog: RankingStatAndPop");
    if (loadingDialog == null) {
      return;
    }
    loadingDialog.dismiss();
  }

  /**
   * Returns true when there is nothing to show, and the callers then only dismiss the dialog and
   * return. This leaves the current adapter in place behind the empty view.
   */
  private boolean toggleEmptyState(List list) {
    if (list == null || list.size() == 0) {
      contentDisplay.setVisibility(View.GONE);
      emptyDisplay.setVisibility(View.VISIBLE);
      return true;
    }

    contentDisplay.setVisibility(View.VISIBLE);
    emptyDisplay.setVisibility(View.GONE);
    return false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ranking_content, container,
        false);
    ButterKnife.bind(this, view);

    // The presenter is created here, before the load is posted, so it already exists when
    // refreshRanking runs.
    setupRecyclerView();
    scheduleRanking();

    // Content starts out visible; toggleEmptyState switches to the empty view once results arrive.
    contentDisplay.setVisibility(View.VISIBLE);
    emptyDisplay.setVisibility(View.GONE);

    recyclerview.setNestedScrollingEnabled(false);
    return view;
  }

  private void setupRecyclerView() {
    presenter = new RankingStatAndPopularPresenter(this, this);
    recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerview.setItemAnimator(new DefaultItemAnimator());
  }

  private void scheduleRanking() {
    showLoadingDialog();
    // The load is posted 200 ms later on the main thread, after the dialog shown above. It runs
    // only when isResumed() is true at that moment.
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
  }

  /**
   * position is not used; only the symbol and the product type are passed as extras.
   */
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
    // Values come from getArguments() when it is non-null. Otherwise they come from savedInstance, which must
    // then be non-null.
    if (getArguments() != null) {
      market = getArguments().getString("market");
      ranking = getArguments().getString("ranking");
      position = getArguments().getInt("position");
    } else {
      market = savedInstance.getString("market");
      ranking = savedInstance.getString("ranking");
      position = savedInstance.getInt("position");
    }
  }

  /**
   * ranking must be non-null, because a switch on a null String throws. Any key that is not
   * listed, for example an IAA key, falls to loadIaaRanking with position.
   */
  public void refreshRanking() {
    switch (ranking) {
      case "popular_quote":
        presenter.loadPopularRanking(market);
        break;
      case "top_pe":
      case "top_eps":
      case "top_dividend_yield":
      case "top_net_profit_margin":
      case "top_roe":
      case "top_roa":
        presenter.loadStatisticsRanking(market, ranking);
        break;
      default:
        presenter.loadIaaRanking(market, position);
        break;
    }
  }

  /**
   * Keeps a single stat adapter. The first result creates it and attaches it, and later results
   * swap its items. notifyDataSetChanged runs in both cases.
   */
  @Override
  public void showStatRanking(RankingResult rankingResult, String duration) {
    if (toggleEmptyState(rankingResult.getRankingStocks())) {
      hideLoadingDialog();
      return;
    }

    showRemark(rankingResult.getRemarks());
    if (statAdapter == null) {
      statAdapter = new RankingStatAdapter(
          getContext(),
          rankingResult.getRankingStocks(),
          duration, this);
      recyclerview.setAdapter(statAdapter);
    } else {
      statAdapter.setItems(rankingResult.getRankingStocks());
    }
    statAdapter.notifyDataSetChanged();
    hideLoadingDialog();
  }

  @Override
  public void showMessage(String title, String message) {
    DialogUtils.showAlert(getActivity(), title, message);
    hideLoadingDialog();
  }

  @Override
  public void onFavouriteChanged(boolean isAdd, boolean isLogin, String symbol, String productType) {
    if (!isLogin) {
      Navigator.openLoginWithOptions(getActivity(), false, true);
      return;
    }

    Tracker.trackEvent("Ranking", isAdd ? "Click-Favorite" : "Click-Unfavorite", "");
    presenter.updateFavorite(isAdd, symbol, productType);
  }

  @Override
  public void showPopularRanking(RankingResult rankingResult, String duration) {
    if(toggleEmptyState(rankingResult.getRankingStocks())) {
      hideLoadingDialog();
      return;
    }

    // The label passed to the adapter is "Futures" for the TFEX market and "Stock" for any other
    // market.
    String label = market.equals("TFEX") ? "Futures" : "Stock";

    showRemark(rankingResult.getRemarks());
    if (popularAdapter == null) {
      popularAdapter = new PopularQuoteRankingAdapter(getContext(), rankingResult.getRankingStocks(), this, label);
      recyclerview.setAdapter(popularAdapter);
    } else {
      popularAdapter.setItems(rankingResult.getRankingStocks());
    }
    popularAdapter.notifyDataSetChanged();
    hideLoadingDialog();
  }

  @Override
  public void refreshFavourite(String productType) {
    int index;
    RecyclerView.ViewHolder holder;
    switch (ranking) {
      case "popular_quote":
        index = popularAdapter.findPositionOf(productType) + 1;
        holder = recyclerview.findViewHolderForAdapterPosition(index);
        if (holder != null) ((ItemPopularQuote) holder).toggleFavourite();
        break;
      case "top_pe":
      case "top_eps":
      case "top_dividend_yield":
      case "top_net_profit_margin":
      case "top_roe":
      case "top_roa":
        index = statAdapter.findPositionBySymbol(productType) + 1;
        holder = recyclerview.findViewHolderForAdapterPosition(index);
        if (holder != null) ((RankingStatItemVH) holder).toggleFavourite();
        break;
      default:
        // topAvgAdapter is checked first. sortByStatAdapter is used only when no top-average
        // adapter was created.
        if (topAvgAdapter != null) {
          index = topAvgAdapter.findPositionOf(productType) + 1;
          holder = recyclerview.findViewHolderForAdapterPosition(index);
          if (holder != null) ((ItemIaaTopAvgVH) holder).toggleFavourite();
          break;
        }

        index = sortByStatAdapter.findPositionOf(productType) + 1;
        holder = recyclerview.findViewHolderForAdapterPosition(index);
        if (holder != null) ((ItemIaaSortByStatVH) holder).toggleFavourite();
        break;
    }

  }

  @Override
  public void showIaaRanking(RankingResult rankingResult, String duration) {
    if(toggleEmptyState(rankingResult.getRankingStocks())) {
      hideLoadingDialog();
      return;
    }

    showRemark(rankingResult.getRemarks());
    RecyclerView.Adapter adapter;
    if(position >= 2) {
      sortByStatAdapter = new TopGainerRankingAdapter(
          getContext(),
          rankingResult.getRankingStocks(),
          duration,
          position, this);
      adapter = sortByStatAdapter;
      recyclerview.setAdapter(adapter);
    } else {
      topAvgAdapter = new IaaTopAverageAdapter(
          getContext(),
          rankingResult.getRankingStocks(),
          this);
      adapter = topAvgAdapter;
      recyclerview.setAdapter(adapter);
    }

    hideLoadingDialog();
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstance) {
    // These keys match the ones read in onCreate().
    savedInstance.putString("market", market);
    savedInstance.putString("ranking", ranking);
    savedInstance.putInt("position", position);
  }
}
