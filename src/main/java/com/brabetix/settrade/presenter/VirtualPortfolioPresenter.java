package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.VirtualPortfolioFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.MessageListener;
import com.brabetix.settrade.net.callbacks.RefreshListener;
import com.brabetix.settrade.models.response.ConfigUrlResponse;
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
        // The result arrives through showSimulationPage.
        ApiManager.getInstance().loadVirtualPortSimulation(fragment, this);
    }

    @Override
    public void showSimulationPage(ConfigUrlResponse simulation) {
        this.view.showWebPage(simulation.getUrl());
    }

    /**
     * A finished logout leaves the view unchanged.
     */
    @Override
    public void onLoggedOut() {

    }

    public void checkSession() {
        // The session check reports through onSessionExpired and reload.
        ApiManager.getInstance().checkSession(fragment, this);
    }

    @Override
    public void onSessionExpired() {
        this.view.showLoginPrompt();
    }

    @Override
    public void reload() {
        // A reload request loads the simulation again through the message path.
        loadPortfolio();
    }
}
