package com.brabetix.settrade.presenter;

import com.d.a.b.a.a_2;
import com.brabetix.settrade.services.AccountService;
import com.brabetix.settrade.views.GdprView;

/**
 * Sends member status and consent updates through AccountService, with the same a_2 instance and
 * view.
 */
public class ServiceTogglePresenter {
    private a_2 callback;
    private GdprView view;

    public ServiceTogglePresenter(a_2 callback, GdprView view) {
        this.callback = callback;
        this.view = view;
    }

    public void submitRequest() {
        AccountService.getInstance().updateMemberStatus(callback, view);
    }

    /**
     * The Booleans are boxed and go to updateConsent unchanged, null included.
     */
    public void submitToggle(Boolean pdpa, Boolean email) {
        AccountService.getInstance().updateConsent(callback, view, pdpa, email);
    }
}
