/*
 * Requests a fund's profile for a symbol from the ApiManager singleton, with this presenter as the
 * ItemListener, and passes the returned FundDetail to the ProfileView.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.FundProfileFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.ItemListener;
import com.brabetix.settrade.models.FundDetail;
import com.brabetix.settrade.views.ProfileView;

public class FundProfilePresenter extends BasePresenter<FundProfileFragment, ProfileView>
        implements ItemListener {

    public FundProfilePresenter(FundProfileFragment context, ProfileView view) {
        super(context, view);
    }

    @Override
    public void showFundProfile(FundDetail newValue) {
        // No null check is made here, so the view must still be set when the profile arrives.
        view.renderProfile(newValue);
    }

    public void requestFundProfile(String symbol) {
        ApiManager.getInstance().loadFundProfile(symbol, fragment, this);
    }
}
