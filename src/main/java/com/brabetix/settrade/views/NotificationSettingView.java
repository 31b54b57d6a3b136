/*
 * Callback that renders the notification rules on the settings screen.
 */
package com.brabetix.settrade.views;

import com.brabetix.settrade.models.NotificationRules;

public interface NotificationSettingView {
    void renderSetting(NotificationRules rules);
}
