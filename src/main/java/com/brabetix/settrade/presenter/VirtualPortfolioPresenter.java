package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.VirtualPortfolioFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.MessageListener;
import com.brabetix.settrade.net.callbacks.RefreshListener;
import com.brabetix.settrade.models.response.MessageDetailResponse;
import com.brabetix.settrade.views.LoadingView;

/**
 * Drives the virtual portfolio view through both refresh and message callbacks.
 */
public class VirtualPortfolioPresenter extends BasePresenter<VirtualPortfolioFragment, LoadingView>
        implements RefreshListener, MessageListener {

    public VirtualPortfolioPresenter(VirtualPortfolioFragment fragment, LoadingView loadingView) {
        super(fragment, loadingView);
    }

    public void loadPortfolio() {
        // The cast to MessageListener selects the subscribe overload that delivers
        // showMessageDetail.
        ApiManager.getInstance().subscribe((com.d.a.b.a.c_2) fragment, (MessageListener) this);
    }

    @Override
    public void showMessageDetail(MessageDetailResponse messageDetailResponse) {
        this.view.showError(messageDetailResponse.getMessage());
    }

    /**
     * An empty result leaves the view unchanged.
     */
    @Override
    public void onEmpty() {

    }

    public void subscribePortfolio() {
        // The cast to RefreshListener selects the overload that delivers onEmpty, showContent and
        // reload.
        ApiManager.getInstance().subscribe((com.d.a.b.a.c_2) fragment, (RefreshListener) this);
    }

    @Override
    public void showContent() {
        this.view.hideLoading();
    }

    @Override
    public void reload() {
        // A reload request re-subscribes through the message path.
        loadPortfolio();
    }
}
