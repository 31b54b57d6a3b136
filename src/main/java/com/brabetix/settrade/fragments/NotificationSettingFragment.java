/*
 * Shows three switches for notification categories, identified by the codes "1", "2" and "3". When
 * the view is created, the presenter requests the current settings. renderSetting then sets each
 * switch from the returned list and only after that attaches listeners, and each later toggle
 * sends its code and new state to the presenter. Every resume posts an IdleState event on the
 * default EventBus.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.HomeActivity;
import com.brabetix.settrade.core.states.Placeholders;
import com.brabetix.settrade.models.NotificationRules;
import com.brabetix.settrade.presenter.QuoteDetailPresenter;
import com.brabetix.settrade.views.NotificationSettingView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class NotificationSettingFragment extends ProgressDialogFragment implements NotificationSettingView {

    QuoteDetailPresenter settingPresenter;

    @BindView(R.id.market_alert_switch) Switch marketAlertSwitch;

    @BindView(R.id.general_notification_switch) Switch generalNotificationSwitch;

    @BindView(R.id.listed_company_news_switch) Switch listedCompanyNewsSwitch;

    public static NotificationSettingFragment newInstance() {
        return new NotificationSettingFragment();
    }

    /**
     * The codes must match those checked in renderSetting: market alert "1", general "2", listed
     * company news "3".
     */
    private void bindSwitchListeners() {
        marketAlertSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("notificaiton", "changeMarketAlertSwitch: " + isChecked);
                settingPresenter.updateNotificationSetting("1", isChecked);
            }
        });

        generalNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("notificaiton", "changeGeneralNotificationSwitch: " + isChecked);
                settingPresenter.updateNotificationSetting("2", isChecked);
            }
        });

        listedCompanyNewsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("notificaiton", "changeListedCompanyNewsSwitch: " + isChecked);
                settingPresenter.updateNotificationSetting("3", isChecked);
            }
        });
    }


    /**
     * The value getActivity() returns must be a HomeActivity, or the cast throws ClassCastException. Switch
     * states are filled in later by renderSetting.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_setting, container, false);
        ButterKnife.bind(this, view);

        ((HomeActivity) getActivity()).showTitle("Notification settings");

        settingPresenter = new QuoteDetailPresenter(this, this);
        settingPresenter.requestNotificationSettings();
        Log.d("rules", "onCreateView:");
        return view;
    }

    /**
     * For rules ["1","3"], market alert and listed company news are switched on and general is
     * off. An empty list turns all three off. Listeners are attached only after setChecked, so
     * these programmatic changes are not sent back as updates.
     */
    @Override
    public void renderSetting(NotificationRules rules) {
        List<String> listRules =  rules.getNotificationRules();

        marketAlertSwitch.setChecked(listRules.contains("1"));
        generalNotificationSwitch.setChecked(listRules.contains("2"));
        listedCompanyNewsSwitch.setChecked(listRules.contains("3"));

        Log.d("rules", "renderSetting: " + listRules);
        bindSwitchListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().post(new Placeholders.IdleState());
    }
}
