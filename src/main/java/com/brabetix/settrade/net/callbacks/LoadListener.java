package com.brabetix.settrade.net.callbacks;

/**
 * Single signal that a load finished, plus the inherited error callback.
 */
public interface LoadListener extends BaseListener {
    void onLoad();
}
