package com.brabetix.settrade.net.callbacks;

/**
 * Does not extend BaseListener, so implementers get no error callback.
 */
public interface CloseListener{
    void hideNotificationIcon();
}
