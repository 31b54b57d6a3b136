package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.Click2winFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.MessageListener;
import com.brabetix.settrade.net.callbacks.RefreshListener;
import com.brabetix.settrade.models.response.ConfigUrlResponse;
import com.brabetix.settrade.views.LoadingErrorView;

/**
 * Drives the Click2win view through both refresh and message callbacks.
 */
public class Click2winPresenter extends BasePresenter<Click2winFragment, LoadingErrorView> implements RefreshListener, MessageListener {

    public Click2winPresenter(Click2winFragment click2winFragment, LoadingErrorView loadingErrorView) {
        super(click2winFragment, loadingErrorView);

    }

    public void unsubscribe() {
        // Removes only the MessageListener registration; the cast selects that overload.
        ApiManager.getInstance().loadC2wSimulation((com.trello.rxlifecycle2.components.support.RxFragment) fragment, (MessageListener) this);
    }

    @Override
    public void showMessageDetail(ConfigUrlResponse messageDetailResponse) {
        this.view.showError(messageDetailResponse.getUrl());
    }

    public void subscribe() {
        // The cast to RefreshListener selects the overload that delivers the refresh callbacks.
        ApiManager.getInstance().checkSession((com.trello.rxlifecycle2.components.support.RxFragment) fragment, (RefreshListener) this);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showContent() {
        this.view.hideLoading();
    }

    /**
     * A reload request loads the c2w page again through the message path.
     */
    @Override
    public void reload() {
        unsubscribe();
    }
}
