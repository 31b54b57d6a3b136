/*
 * Gson target for "notification_rule"; the raw List leaves element types to Gson's generic
 * defaults.
 */
package com.brabetix.settrade.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotificationRules {
    @SerializedName("notification_rule")
    List notificationRules;

    public List getNotificationRules() {
        return notificationRules;
    }
}
