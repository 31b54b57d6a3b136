/*
 * Loads notification rules and switches single rules on or off through the ApiManager singleton,
 * with this presenter as the OrderListener. Loaded rules are passed to the NotificationSettingView
 * for rendering. Switching a rule does not reload the rules here.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.fragments.ProgressDialogFragment;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.OrderListener;
import com.brabetix.settrade.models.NotificationRules;
import com.brabetix.settrade.views.NotificationSettingView;

public class QuoteDetailPresenter extends BasePresenter<ProgressDialogFragment, NotificationSettingView>
        implements OrderListener {

    public QuoteDetailPresenter(ProgressDialogFragment fragment, NotificationSettingView view) {
        super(fragment, view);
    }

    public void requestNotificationSettings() {
        ApiManager.getInstance().loadNotificationRules(fragment, this);
    }

    @Override
    public void showNotificationRules(NotificationRules newValue) {
        // No null check is made, so the view must still be set when the rules arrive.
        view.renderSetting(newValue);
    }

    public void updateNotificationSetting(String ruleId, boolean enabled) {
        // The rule id and the flag are passed unchanged to ApiManager.
        ApiManager.getInstance().registerNotification(ruleId, enabled, fragment, this);
    }
}
