/*
 * Loads popular, IAA consensus and statistics rankings for a market through the ApiManager
 * singleton and forwards each result to the ranking view. The IAA and statistics loads first store
 * a display title in rankingTitle, taken from the sort index or the statistics key. Their
 * callbacks read that shared field, so a later load replaces the title an earlier pending load
 * would show. A failed favourite update is reported through onResult before the view refreshes
 * that symbol.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.fragments.RankingStatAndPopularFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.models.RankingResult;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.net.callbacks.DetailListener;
import com.brabetix.settrade.net.callbacks.OrderStatusListener;
import com.brabetix.settrade.views.RankingStatAndPopularView;

/**
 * Presenter for ranking lists. rankingTitle is set when an IAA or statistics load starts and is read
 * when the result comes back.
 */
public class RankingStatAndPopularPresenter extends BasePresenter<RankingStatAndPopularFragment, RankingStatAndPopularView> implements DetailListener, OrderStatusListener {

    private String rankingTitle;

    public RankingStatAndPopularPresenter(RankingStatAndPopularFragment fragment, RankingStatAndPopularView rankingStatAndPopularView) {
        super(fragment, rankingStatAndPopularView);
    }


    /**
     * Maps sort indexes 0 to 4 onto IAA ranking keys. Any other index returns null, which is
     * passed to the load unchanged.
     */
    private String rankingApiKey(int sort) {
        String key = null;
        switch (sort) {
            case 0:
                key = "iaa_top_avg_net_profit_increase";
                break;
            case 1:
                key = "iaa_top_avg_net_profit_decrease";
                break;
            case 2:
                key = "iaa_sort_by_dividend_yield";
                break;
            case 3:
                key = "iaa_sort_by_eps_growth";
                break;
            case 4:
                key = "iaa_sort_by_pe";
                break;
        }

        return key;
    }

    /**
     * key must not be null. Six statistics keys map to short labels and any other key gives null;
     * for example, "top_roe" gives "ROE".
     */
    private String rankingLabel(String key) {
        String label = null;

        if (key.equals("top_pe")) label = "P/E";
        if (key.equals("top_eps")) label = "EPS";
        if (key.equals("top_dividend_yield")) label = "Dividend Yield";
        if (key.equals("top_net_profit_margin")) label = "Net Margin";
        if (key.equals("top_roe")) label = "ROE";
        if (key.equals("top_roa")) label = "ROA";

        return label;
    }

    /**
     * Only indexes 2 to 4 have titles, so sorts 0 and 1 still load a key but leave rankingTitle
     * null. For example, sort 2 gives the title "Dividend Yield" and rankingApiKey(2) gives
     * "iaa_sort_by_dividend_yield".
     */
    public String sortTitle(int sort) {
        String title = null;
        switch (sort) {
            case 2:
                title = "Dividend Yield";
                break;
            case 3:
                title = "EPS Growth (%)";
                break;
            case 4:
                title = "P/E";
                break;
        }

        return title;
    }

    @Override
    public void showFavorites(FavoriteViewType type, FavoritesResponse favorites) {

    }

    /**
     * This result shows the rankingTitle that the last IAA or statistics load set, which is null
     * before any such load.
     */
    @Override
    public void showStatisticsRanking(RankingResult rankingResult) {
        if(view==null) return;
        view.showStatRanking(rankingResult, rankingTitle);
    }

    public void loadPopularRanking(String market) {
        ApiManager.getInstance().loadPopularQuotes(market, fragment, this);
    }

    public void loadIaaRanking(String market, int sort) {
        // The title is stored before the request starts, so it is in place when showIaaRanking
        // runs.
        this.rankingTitle = sortTitle(sort);

        ApiManager.getInstance().loadIaaConsensusRanking(market, rankingApiKey(sort), fragment, this);
    }

    @Override
    public void showFavoriteUpdateError(String symbol, PolicyError policyError) {
        onResult(policyError);
        view.refreshFavourite(symbol);
    }

    public void loadStatisticsRanking(String market, String key) {
        // Sets the same shared field that the IAA load uses, here from the key's label.
        this.rankingTitle = rankingLabel(key);

        ApiManager.getInstance().loadStatisticsRanking(market, key, fragment, this);
    }

    public void updateFavorite(boolean isAdd, String symbol, String productType) {
        if(!isAdd) {
            ApiManager.getInstance().removeFavorite(productType, symbol, fragment, this);
        }else {
            ApiManager.getInstance().addFavorite(productType, symbol, fragment, this);
        }
    }

    @Override
    public void showIaaRanking(RankingResult rankingResult) {
        if(view==null) return;
        view.showIaaRanking(rankingResult, rankingTitle);
    }

    @Override
    public void showPopularRanking(RankingResult rankingResult) {
        if(view==null) return;
        // The popular ranking always gets an empty title, whatever rankingTitle holds.
        view.showPopularRanking(rankingResult, "");
    }
}
