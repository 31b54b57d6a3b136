package com.brabetix.settrade.net.callbacks;

/**
 * Reports a finished logout, an expired session, or a valid session that asks to reload.
 */
public interface RefreshListener extends BaseListener {
    void onLoggedOut();
    void onSessionExpired();
    void reload();
}
