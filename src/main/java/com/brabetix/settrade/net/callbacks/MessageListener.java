package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.response.ConfigUrlResponse;

/**
 * Delivers a message detail, plus the inherited error callback.
 */
public interface MessageListener extends BaseListener {
    void showMessageDetail(ConfigUrlResponse message);
}
