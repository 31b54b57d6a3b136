/*
 * Offers two AccountService actions for a consent screen: submitRequest calls logout, and
 * submitToggle sends the two consent flags. Both pass along the activity and GdprView stored at
 * construction.
 */
package com.brabetix.settrade.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.brabetix.settrade.services.AccountService;
import com.brabetix.settrade.views.GdprView;

/**
 * Sends member status and consent updates through AccountService, with the same RxAppCompatActivity instance and
 * view.
 */
public class ServiceTogglePresenter {
    private RxAppCompatActivity callback;
    private GdprView view;

    public ServiceTogglePresenter(RxAppCompatActivity callback, GdprView view) {
        this.callback = callback;
        this.view = view;
    }

    public void submitRequest() {
        AccountService.getInstance().logout(callback, view);
    }

    /**
     * pdpa and email are boxed Booleans passed on as they are, so either one may reach
     * updateConsent as null.
     */
    public void submitToggle(Boolean pdpa, Boolean email) {
        AccountService.getInstance().updateConsent(callback, view, pdpa, email);
    }
}
