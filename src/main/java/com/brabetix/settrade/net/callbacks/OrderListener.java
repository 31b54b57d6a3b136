/*
 * Delivers the notification rules, plus the inherited error callback.
 */
package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.NotificationRules;

public interface OrderListener extends BaseListener {
    void showNotificationRules(NotificationRules notificationRules);
}
