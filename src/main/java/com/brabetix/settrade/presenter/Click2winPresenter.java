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

    public void loadClick2win() {
        // Loads the c2w simulation; the result arrives through showSimulationPage.
        ApiManager.getInstance().loadC2wSimulation(fragment, this);
    }

    @Override
    public void showSimulationPage(ConfigUrlResponse simulation) {
        this.view.showWebPage(simulation.getUrl());
    }

    public void checkSession() {
        // The session check reports through the refresh callbacks.
        ApiManager.getInstance().checkSession(fragment, this);
    }

    @Override
    public void onLoggedOut() {

    }

    @Override
    public void onSessionExpired() {
        this.view.showLoginPrompt();
    }

    /**
     * A reload request loads the c2w page again through the message path.
     */
    @Override
    public void reload() {
        loadClick2win();
    }
}
