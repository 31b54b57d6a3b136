package com.brabetix.settrade.net.callbacks;

/**
 * Single signal that the user was authenticated, plus the inherited error callback.
 */
public interface LoadListener extends BaseListener {
    void onAuthenticated();
}
