/*
 * Loads the list of investment news sources through the ApiManager singleton, with this presenter
 * as the PositionListener, and hands the sources to the NewsListView as InvestType items.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.InvestNewsFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.PositionListener;
import com.brabetix.settrade.models.InvestType;
import com.brabetix.settrade.views.NewsListView;

import java.util.List;

public class InvestNewsPresenter extends BasePresenter<InvestNewsFragment, NewsListView>
        implements PositionListener {

    public InvestNewsPresenter(InvestNewsFragment context, NewsListView view) {
        super(context, view);
    }

    public void requestInvestNews() {
        ApiManager.getInstance().loadInvestmentSources(fragment, this);
    }

    @Override
    public void showInvestmentSources(List<InvestType> newValue) {
        // The view is used unchecked, so it must be non-null when the sources arrive.
        view.showInvestTypes(newValue);
    }
}
