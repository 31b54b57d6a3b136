/*
 * Loads a quote through the ApiManager singleton and forwards the outcome to the summary view.
 * requestQuote picks one of three loads from the product type string and records that string. The
 * load results arrive in showStockInfo or showFundInfo, which pass the recorded type to the view.
 * updateFavorite adds or removes a favourite, and a failed update is reported through onResult
 * before the view reverts the change.
 */
package com.brabetix.settrade.presenter;

import android.util.Log;

import com.brabetix.settrade.enums.FavoriteViewType;
import com.brabetix.settrade.fragments.QuoteFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.models.FundInfo;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.net.callbacks.ConfirmListener;
import com.brabetix.settrade.net.callbacks.DetailListener;
import com.brabetix.settrade.views.SummaryView;

/**
 * Presenter for the quote screen. It keeps the product type of the last request and passes it with
 * every stock info or fund info result it forwards to the summary view.
 */
public class QuotePresenter2 extends BasePresenter<QuoteFragment, SummaryView> implements DetailListener, ConfirmListener{

    /**
     * Written by every requestQuote call and read by both result callbacks. It is null until the
     * first request.
     */
    private String productType;

    public QuotePresenter2(QuoteFragment fragment, SummaryView summaryView) {
        super(fragment, summaryView);
    }

    @Override
    public void showFavorites(FavoriteViewType type, FavoritesResponse favorites) {
    }

    @Override
    public void showStockInfo(StockInfo stockInfo, Boolean saveToSearch) {
        if(view==null) return;

        view.showSummary(stockInfo, saveToSearch, productType);
    }

    @Override
    public void onResult(PolicyError policyError) {
        super.onResult(policyError);
    }

    @Override
    public void showFundInfo(FundInfo fundInfo, Boolean saveToSearch) {
        if(view==null) return;
        view.showDetail(fundInfo, saveToSearch, productType);
        Log.d("debugbesto", "getFundInfoComplete: " + fundInfo.getAbbrName() + " " + productType);
    }

    @Override
    public void showFavoriteUpdateError(String symbol, PolicyError policyError) {
        // onResult runs first so the error is reported before the view undoes its favourite state.
        onResult(policyError);
        view.revertFavourite();
    }

    public void requestQuote(String symbol, Boolean saveToSearch, String productType) {
        // productType must not be null. The match is exact and case-sensitive: "Stock" loads stock
        // info, "Futures" or "Options" load series info, and any other value, including "stock",
        // falls through to the fund load.
        if (productType.equals("Stock")) {
            ApiManager.getInstance().loadStockInfo(symbol, fragment, this, saveToSearch);
        } else if (productType.equals("Futures") || productType.equals("Options")) {
            ApiManager.getInstance().loadSeriesInfo(symbol, fragment, this, saveToSearch);
        } else {
            ApiManager.getInstance().loadFundInfo(symbol, fragment, this, saveToSearch);
        }
        this.productType=productType;
    }

    public void updateFavorite(boolean isAdd, String symbol, String productType) {
        if(!isAdd) {
            ApiManager.getInstance().removeFavorite(productType, symbol, fragment, this);
        }else {
            ApiManager.getInstance().addFavorite(productType, symbol, fragment, this);
        }
    }
}
