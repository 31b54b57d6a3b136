/*
 * Error callback carrying a PolicyError, inherited by listeners that extend it.
 */
package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.notification.PolicyError;

public interface BaseListener {
    void onResult(PolicyError errorPolicy);
}
