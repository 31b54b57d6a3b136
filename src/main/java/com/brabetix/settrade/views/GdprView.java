/*
 * Callbacks of the consent screen; GdprPolicyTask passes null to onPolicyLoaded whenever loading
 * fails.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.models.response.GdprPolicy;

public interface GdprView {
    void onPolicyLoaded(GdprPolicy policy);

    void onPolicyError(PolicyError error);

    void hideNotificationIcon();

    void initActionBar();
}
