/*
 * Hosts the market ranking screen, where two dialog menus choose a market and a ranking type. The
 * choice is kept in saved-state fields and turned into a child fragment in the content container.
 * saveState records a selection, and renderRanking updates the two labels, derives a lower-case
 * ranking key and picks the top-gainer, fund or stat-and-popular fragment. Refresh, resume and
 * becoming visible all replay the saved selection through refreshData, and a menu choice arrives
 * through onItemClick.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.RankingSectionAdapter;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.views.PrimaryTextView;

public class RankingFragment extends ProgressDialogFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RankingSectionAdapter.RankingItemListener {
    private static final String TAG = RankingFragment.class.getName();

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.group_ranking_type)
    LinearLayout groupRankingType;
    @BindView(R.id.group_market_type)
    LinearLayout groupMarketType;
    @BindView(R.id.tv_market_type)
    PrimaryTextView tvMarketType;
    @BindView(R.id.tv_ranking_type)
    PrimaryTextView tvRankingType;
    private RankingTopGainerFragment topGainerFragment;
    private RankingTopPerformanceFundFragment fundFragment;
    private RankingStatAndPopularFragment statAndPopularFragment;
    /**
     * Set by showMenu. onItemClick dismisses it, so items are expected to be clicked only after a
     * menu has been shown.
     */
    private DialogMenuFragment menuFragment;

    /**
     * The last selection, as replayed by refreshData. The ranking type is kept in its display
     * form, for example "Top Gainer", and converted again on each render.
     */
    private String market;
    private String rankingType;
    private String period;
    private int typeIndex;
    private int position;

    private void saveState(String market, String rankingType, String period, int typeIndex, int position) {
        this.market = market;
        this.rankingType = rankingType;
        this.period = period;
        this.typeIndex = typeIndex;
        this.position = position;
        Log.d("refresh", "saveState: " + market + " " + rankingType + " " + period + " " + typeIndex + " " + position);
    }

    private void renderRanking(String market, String rankingType, int typeIndex, int position) {
        // An empty market leaves the label unchanged. The branching below reads the label, so the
        // previously shown market is used.
        if (!market.equals(""))
            tvMarketType.setText(market);
        tvRankingType.setText(rankingType);

        // text after ":" is the fund ranking type, the rest becomes a lower-case key
        String fundRankingType = "ALL";
        // Only the first ":" splits the text. For example, "Return:Equity" gives fund type
        // "Equity" and ranking type "Return".
        if (rankingType.contains(":")) {
            fundRankingType = rankingType.substring(rankingType.indexOf(":") + 1).trim();
            rankingType = rankingType.substring(0, rankingType.indexOf(":"));
        }

        String tmp = "";
        // Only one of the two markers is removed. "P/E" becomes "PE", and "Volume %" loses " %"
        // but keeps any "%" without a leading space.
        if (rankingType.contains("/")) {
            tmp = "/";
            rankingType = rankingType.replace(tmp, "");
        } else if (rankingType.contains("%")) {
            tmp = " %";
            rankingType = rankingType.replace(tmp, "");
        }
        // For example, "Top Gainer" becomes "top_gainer".
        rankingType = rankingType.replace(" ", "_").toLowerCase();

        String market_type = tvMarketType.getText().toString();
        Log.d("ranking", "renderRanking: " + market_type + " " + rankingType + " " + fundRankingType + " " + typeIndex);

        Tracker.trackEvent("Ranking", "MainList", market_type);
        Tracker.trackEvent("Ranking", "SubList", rankingType);

        // TFEX and Fund override typeIndex. Other markets pick by typeIndex, and values outside 0
        // to 3 leave the current child fragment in place.
        if (market_type.equals("TFEX")) {
            showTopGainer(market_type, rankingType, "1D");
        } else if (market_type.equals("Fund")) {
            showTopPerformanceFund(market_type, fundRankingType, rankingType, "1M");
        } else {
            switch (typeIndex) {
                case 1:
                    showTopGainer(market_type, rankingType, "1D");
                    break;
                case 0:
                case 2:
                    showStatAndPopular(market_type, rankingType, 0);
                    break;
                case 3:
                    // Only type 3 passes the saved menu position on. Types 0 and 2 always use 0.
                    showStatAndPopular(market_type, rankingType, position);
                    break;
            }
        }
        // The refresh indicator is stopped on every render, whichever branch ran.
        stopRefreshing();
    }

    public static RankingFragment newInstance() {
        return new RankingFragment();
    }

    private void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ranking, container, false);
        ButterKnife.bind(this, rootView);
        groupRankingType.setOnClickListener(this);
        groupMarketType.setOnClickListener(this);
        Log.d(TAG, "onCreateView: ");
        // The default selection is saved before the first child is shown, so the onResume call to
        // refreshData that follows has a state to replay. It replaces this child with one built
        // from the saved values.
        saveState("SET", "Top Gainer", "1D", 1, 0);
        topGainerFragment = RankingTopGainerFragment.newInstance("set", "top_gainer", "1D");
        getChildFragmentManager().beginTransaction().replace(R.id.content_container, topGainerFragment).commit();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        Log.d(TAG, "onViewCreated: ");
    }

    public void showStatAndPopular(String market, String stockType, int typeIndex) {
        statAndPopularFragment = RankingStatAndPopularFragment.newInstance(market, stockType, typeIndex);
        showFragment(statAndPopularFragment);
    }

    @Override
    public void onItemClick(String marketType, String rankingType, int typeIndex, int position) {
        Log.d("ranking", "onSelectRankingType: " + marketType + " " + rankingType + " " + typeIndex);
        if (marketType.equals("Fund")) {
            // Fund rankings use a one-month period and all other markets one day, matching the
            // periods that renderRanking passes.
            saveState(marketType, rankingType, "1M", typeIndex, position);
        } else {
            saveState(marketType, rankingType, "1D", typeIndex, position);
        }
        menuFragment.dismiss();
        renderRanking(marketType, rankingType, typeIndex, position);
    }

    public void showTopGainer(String market, String type, String period) {
        topGainerFragment = RankingTopGainerFragment.newInstance(market, type, period);
        showFragment(topGainerFragment);
    }

    public void showTopPerformanceFund(String market, String fundType, String type, String period) {
        fundFragment = RankingTopPerformanceFundFragment.newInstance(market, fundType, type, period);
        showFragment(fundFragment);
    }

    public void showMenu(String rankingSection, boolean isMarket) {
        menuFragment = DialogMenuFragment.newInstance(rankingSection, isMarket, tvMarketType.getText().toString());
        menuFragment.setRankingFragment(this);
        menuFragment.setHasOptionsMenu(true);
        menuFragment.show(getActivity().getSupportFragmentManager(), "show");
    }

    public void showFragment(Fragment fragment) {
        // State loss is allowed because a render can run from visibility or refresh callbacks
        // after state is saved. A transaction made then may not survive restoration.
        getChildFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commitAllowingStateLoss();
    }

    public void refreshData() {
        Log.d(TAG, "refreshData: Ranking");
        // Nothing is rendered until saveState has run, which happens in onCreateView.
        if (market == null || rankingType == null || period == null)
            return;
        renderRanking(market, rankingType, typeIndex, position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isAdded keeps visibility changes before attachment from reaching views and child
        // fragments that do not exist yet.
        if (isVisibleToUser && isAdded()) {
            refreshData();
        }

        if (isVisibleToUser) {
            Tracker.trackScreen("Market::Ranking");
            Log.d("Tracking", "Market::Ranking");
        }
    }

    @Override
    public void onClick(View view) {
        boolean isMarket = false;
        String titleText = "";
        switch (view.getId()) {
            // The market group opens the menu in market mode, and the ranking group in ranking
            // mode. Any other view is ignored.
            case R.id.group_market_type:
                isMarket = true;
                titleText = "Market";
                break;
            case R.id.group_ranking_type:
                isMarket = false;
                titleText = "Ranking";
                break;
            default:
                return;
        }
        showMenu(titleText, isMarket);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onRefresh() {
        Tracker.trackScreen("Market::Ranking");
        refreshData();
    }
}
