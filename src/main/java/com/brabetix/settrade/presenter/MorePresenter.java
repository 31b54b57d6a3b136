/*
 * Handles the More menu's account actions through the ApiManager singleton, with this presenter as
 * the listener: fetching a voucher for the "STT" code, checking the session and logging out.
 * Results are forwarded to the MoreMenuListener. The view receives a voucher's URL and params, a
 * finished logout, and an expired session that needs a login. A reload asks the view to request
 * the voucher again.
 */
package com.brabetix.settrade.presenter;

import android.util.Log;

import com.brabetix.settrade.fragments.MoreFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.HistoryListener;
import com.brabetix.settrade.net.callbacks.RefreshListener;
import com.brabetix.settrade.models.response.UrlParamsResponse;
import com.brabetix.settrade.views.MoreMenuListener;

public class MorePresenter extends BasePresenter<MoreFragment, MoreMenuListener>
        implements RefreshListener, HistoryListener {

    public MorePresenter(MoreFragment fragment, MoreMenuListener view) {
        super(fragment, view);
    }

    public void requestVoucher() {
        // The code "STT" is fixed here, so every voucher request sends that same value.
        ApiManager.getInstance().requestVoucher("STT", fragment, this);
    }

    @Override
    public void showVoucher(UrlParamsResponse voucher) {
        Log.d("voucher", "requestVoucherSuccess: " + voucher.getParams());
        // voucher must not be null, because its params are read for the log and again for the
        // view.
        view.showVoucher(voucher.getUrl(), voucher.getParams());
    }

    @Override
    public void onLoggedOut() {
        // A finished logout is passed on to the view.
        view.onLogout();
    }

    public void checkSession() {
        ApiManager.getInstance().checkSession(fragment, this);
    }

    public void logout() {
        ApiManager.getInstance().logout(fragment, this);
    }

    @Override
    public void onSessionExpired() {
        // An expired session is reported to the view as a required login and does not log out
        // here.
        view.onLoginRequired();
    }

    @Override
    public void reload() {
        // reload makes no ApiManager call itself; it asks the view to start a new voucher request.
        view.requestVoucher();
    }
}
