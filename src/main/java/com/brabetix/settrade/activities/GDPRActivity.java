/*
 * Shows a consent screen: GdprPolicyTask fetches the policy page links, and the screen displays
 * them in a WebView, with Thai and English text and pages the user can switch between. The accept
 * button is enabled only while the terms checkbox is ticked. Accepting, or confirming a decline,
 * is passed to ServiceTogglePresenter. The GdprView callbacks hideNotificationIcon and
 * initActionBar close the screen. Views must be bound in onCreate before the policy task starts,
 * because onPolicyLoaded writes to the WebView.
 */
package com.brabetix.settrade.activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.models.response.GdprPolicy;
import com.brabetix.settrade.presenter.ServiceTogglePresenter;
import com.brabetix.settrade.services.GdprPolicyTask;
import com.brabetix.settrade.views.GdprView;
import com.brabetix.settrade.views.PrimaryButton;

public class GDPRActivity extends BaseActivity implements GdprView {
    @BindView(R.id.gdpr_wv)
    WebView gdprWebView;
    @BindView(R.id.acceptGDPR_btn)
/*package*/ PrimaryButton acceptGDPRBtn;
    @BindView(R.id.declineGDPR_btn)
    PrimaryButton declineGDPRBtn;
    @BindView(R.id.langTH_btn)
    PrimaryButton thBtn;
    @BindView(R.id.langEN_btn)
    PrimaryButton enBtn;
    @BindView(R.id.acceptTermsAndConditionsCheckBox)
    CheckBox acceptTermsCheckBox;
    @BindView(R.id.acceptNewsCheckBox)
    CheckBox acceptNewsCheckBox;
    /**
     * Both URLs stay as empty strings until onPolicyLoaded runs; a language switch before that
     * hands them to the WebView as they are.
     */
    private String thaiPolicyUrl = "";
    private String englishPolicyUrl = "";
    /**
     * Chooses which localized text the decline confirmation shows; "th" matches the Thai page
     * loaded first in onPolicyLoaded.
     */
    private String language = "th";
    private ServiceTogglePresenter presenter;

    private void loadPolicyPage(String url) {
        gdprWebView.loadUrl(url);
    }

    private void loadGdprPolicy() {
        GdprPolicyTask gdprPolicyTask = new GdprPolicyTask(this);
        // The base address comes from the settrade.web system property, falling back to a fixed
        // default, with the policy JSON path appended.
        gdprPolicyTask.execute(System.getProperty("settrade.web", "https://www.exchange.example/") + "/gdpr/setmember.json");
    }

    @Override
    public void onPolicyLoaded(GdprPolicy policy) {
        thaiPolicyUrl = policy.getUrlTh();
        englishPolicyUrl = policy.getUrlEn();
        // The Thai page is loaded on arrival whatever language is selected at that moment.
        loadPolicyPage(thaiPolicyUrl);
    }

    @Override
    public void onPolicyError(PolicyError error) {

    }

    @Override
    public void hideNotificationIcon() {
        // Closes the screen without clearing any stored state.
        finish();
    }

    @Override
    public void initActionBar() {
        // Clears the stored session before closing, unlike hideNotificationIcon which only closes.
        PreferenceStore.getInstance().clearSession(getBaseContext());
        finish();
    }

    @OnClick(R.id.langEN_btn)
    public void changeEnLanguage() {
        language = "en";
        loadPolicyPage(englishPolicyUrl);
        acceptGDPRBtn.setText(getResources().getString(R.string.accept_en));
        declineGDPRBtn.setText(getResources().getString(R.string.decline_en));
        // The Thai button takes the primary colour and the English button the unfocused one;
        // changeThLanguage applies the reverse.
        thBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        enBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.unFocusTextColor));
        acceptTermsCheckBox.setText(getResources().getString(R.string.accept_policy_en));
        acceptNewsCheckBox.setText(getResources().getString(R.string.accept_news_en));
    }

    @OnClick(R.id.langTH_btn)
    public void changeThLanguage() {
        language = "th";
        loadPolicyPage(thaiPolicyUrl);
        acceptGDPRBtn.setText(getResources().getString(R.string.accept_th));
        declineGDPRBtn.setText(getResources().getString(R.string.decline_th));
        thBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.unFocusTextColor));
        enBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        acceptTermsCheckBox.setText(getResources().getString(R.string.accept_policy_th));
        acceptNewsCheckBox.setText(getResources().getString(R.string.accept_news_th));
    }

    @OnClick(R.id.acceptGDPR_btn)
    public void clickAgreeButton() {
        // The first argument is the accept flag; the second carries the news opt-in from its
        // checkbox.
        presenter.submitToggle(true, acceptNewsCheckBox.isChecked());
    }

    @OnClick(R.id.declineGDPR_btn)
    public void clickCancelButton() {
        // Asks for confirmation in the current language. Only the positive action acts: it sends a
        // refusal with the news opt-out and then calls submitRequest. The negative action does
        // nothing.
        DialogUtils.showConfirmLocalized(this, "", language.equals("th")?
                getResources().getString(R.string.confirm_cancel_gdpr_th)
                : getResources().getString(R.string.confirm_cancel_gdpr_en), (dialog, which) -> {
            presenter.submitToggle(false, false);
            presenter.submitRequest();
        }, (dialog, which) -> {
            // don't want this, leave empty
        }, language);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdpr);
        ButterKnife.bind(this);
        presenter = new ServiceTogglePresenter(this, this);
        // Runs after ButterKnife.bind because onPolicyLoaded writes to gdprWebView.
        loadGdprPolicy();
        // The terms checkbox alone decides whether the accept button is enabled.
        acceptTermsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            acceptGDPRBtn.setEnabled(isChecked);
        });
    }
}
