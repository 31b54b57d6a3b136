package com.brabetix.settrade.presenter;

import com.d.a.b.a.a_2;
import com.brabetix.settrade.net.callbacks.CloseListener;
import com.brabetix.settrade.services.AccountService;

/**
 * Holds the a_2 instance and close listener that AccountService.checkSession is called with.
 */
public class ServicePresenter {
    private a_2 callback;
    private CloseListener service;

    public ServicePresenter(a_2 callback, CloseListener service) {
        this.callback = callback;
        this.service = service;
    }

    public void submitRequest() {
        AccountService.getInstance().checkSession(callback, service);
    }
}
