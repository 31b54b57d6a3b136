package com.brabetix.settrade.presenter;

import android.util.Log;

import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.fragments.RankingTopGainerFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.models.RankingResult;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.net.callbacks.DetailListener;
import com.brabetix.settrade.net.callbacks.OrderDetailListener;
import com.brabetix.settrade.views.DataView;

/**
 * Presenter for the top gainer ranking. It hands ranking results to the DataView as received and
 * has the view revert a favourite change that failed.
 */
public class RankingTopGainerPresenter extends BasePresenter<RankingTopGainerFragment, DataView> implements DetailListener, OrderDetailListener {


    public RankingTopGainerPresenter(RankingTopGainerFragment fragment, DataView dataView) {
        super(fragment, dataView);
    }

    @Override
    public void showFavorites(FavoriteViewType type, FavoritesResponse favorites) {

    }

    @Override
    public void showTradingRanking(RankingResult rankingResult) {
        this.view.showData(rankingResult);
    }

    @Override
    public void showFavoriteUpdateError(String symbol, PolicyError policyError) {
        onResult(policyError);
        view.revertFavourite(symbol);
    }

    /**
     * The trading ranking is loaded for the market, type and period passed in that order. The
     * outcome returns through this presenter's listener callbacks.
     */
    public void loadRanking(String market, String type, String period) {
        ApiManager.getInstance().loadTradingRanking(market, type, period, fragment, this);
    }

    public void toggleFavorite(boolean isAdd, String symbol, String productType) {
        Log.d("ranking", "addAndDeleteFavorite: " + productType);

        if(!isAdd) {
            ApiManager.getInstance().removeFavorite(productType, symbol, fragment, this);
        }else {
            ApiManager.getInstance().addFavorite(productType, symbol, fragment, this);
        }
    }
}
