/*
 * Runs AccountService's session check whenever submitRequest is called, reusing the same activity
 * and listener pair on each call.
 */
package com.brabetix.settrade.presenter;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.brabetix.settrade.net.callbacks.CloseListener;
import com.brabetix.settrade.services.AccountService;

/**
 * Holds the RxAppCompatActivity instance and close listener that AccountService.checkSession is called with.
 */
public class ServicePresenter {
    private RxAppCompatActivity callback;
    private CloseListener service;

    public ServicePresenter(RxAppCompatActivity callback, CloseListener service) {
        this.callback = callback;
        this.service = service;
    }

    public void submitRequest() {
        // Both fields are passed on unchanged, so a null given to the constructor reaches
        // AccountService.
        AccountService.getInstance().checkSession(callback, service);
    }
}
