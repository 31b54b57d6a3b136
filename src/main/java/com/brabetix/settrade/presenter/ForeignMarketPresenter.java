/*
 * Requests foreign market indices through the ApiManager singleton, with this presenter as the
 * StatusListener, and hands the returned index board to the fragment for rendering.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.ForeignMarketFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.StatusListener;
import com.brabetix.settrade.models.MarketIndexBoard;
import com.brabetix.settrade.views.ForeignMarketView;

public class ForeignMarketPresenter extends BasePresenter<ForeignMarketFragment, ForeignMarketView>
        implements StatusListener {

    public ForeignMarketPresenter(ForeignMarketFragment context, ForeignMarketView view) {
        super(context, view);
    }

    public void requestForeignMarket() {
        ApiManager.getInstance().loadForeignIndices(fragment, this);
    }

    @Override
    public void showForeignIndices(MarketIndexBoard newValue) {
        // The board goes to the fragment rather than the view, with no null check, so the fragment
        // must still be set when the result arrives.
        fragment.renderForeignMarketList(newValue);
    }
}
