package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.response.ConfigUrlResponse;

/**
 * Delivers the url of a simulation page, plus the inherited error callback.
 */
public interface MessageListener extends BaseListener {
    void showSimulationPage(ConfigUrlResponse simulation);
}
