package com.brabetix.settrade.net.callbacks;

/**
 * Callback for a load that can come back empty, succeed, or ask to reload.
 */
public interface RefreshListener extends BaseListener {
    void onEmpty();
    void showContent();
    void reload();
}
