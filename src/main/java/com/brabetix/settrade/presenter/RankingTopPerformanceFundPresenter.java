/*
 * Loads fund performance rankings and adds or removes fund favourites through the ApiManager
 * singleton, with this presenter as the listener. The ranking records arrive in showFundRanking
 * and go to the record view as an array. A failed favourite update is reported through onResult,
 * and then the view reverts that symbol.
 */
package com.brabetix.settrade.presenter;

import android.util.Log;

import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.fragments.RankingTopPerformanceFundFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.models.FundPerformance;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.net.callbacks.ArrayListener;
import com.brabetix.settrade.net.callbacks.DetailListener;
import com.brabetix.settrade.views.RecordView;

public class RankingTopPerformanceFundPresenter extends BasePresenter<RankingTopPerformanceFundFragment, RecordView> implements DetailListener, ArrayListener {

    public RankingTopPerformanceFundPresenter(RankingTopPerformanceFundFragment fragment, RecordView recordView) {
        super(fragment, recordView);
    }

    @Override
    public void showFavorites(FavoriteViewType type, FavoritesResponse favorites) {

    }

    @Override
    public void showFavoriteUpdateError(String symbol, PolicyError policyError) {
        onResult(policyError);
        view.revertFavourite(symbol);
    }

    /**
     * The fund ranking is loaded for the fund type, type and period passed in that order. The
     * result comes back through this presenter's listener callbacks.
     */
    public void loadRanking(String fundType, String type, String period) {
        ApiManager.getInstance().loadFundRanking(fundType, type, period, fragment, this);
    }

    public void toggleFavorite(boolean isAdd, String symbol, String productType) {
        // The product type is logged before the request. isAdd false removes the favourite and
        // true adds it.
        Log.d("ranking", "addAndDeleteFavorite: " + productType);

        if(!isAdd) {
            ApiManager.getInstance().removeFavorite(productType, symbol, fragment, this);
        }else {
            ApiManager.getInstance().addFavorite(productType, symbol, fragment, this);
        }
    }

    @Override
    public void showFundRanking(FundPerformance[] records) {
        // The records array is handed to the view as received, without sorting or filtering.
        view.showRecords(records);
    }
}
