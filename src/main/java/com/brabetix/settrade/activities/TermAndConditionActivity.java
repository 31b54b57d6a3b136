/*
 * Shows a terms document in a WebView in Thai or English, then either finishes or shows a welcome
 * panel. Intent extras supply the two links, the version and isFirstPage, and isFirstPage chooses
 * the theme, the accept label and whether decline is visible. Accepting on the first page saves
 * the version in the app_attribute preferences and then checks the stored nextOpen date to choose
 * between finishing and showing the welcome panel. The welcome panel's buttons save a next-open
 * code through PreferenceStore and finish with a slide-down.
 */
package com.brabetix.settrade.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.PrimaryButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TermAndConditionActivity extends BaseActivity {

    @BindView(R.id.start_btn)
    PrimaryButton startBtn;
    @BindView(R.id.skip_btn)
    PrimaryButton skipBtn;
    @BindView(R.id.term_con_wv)
    WebView termCondWebView;
    @BindView(R.id.welcome_investnow)
    LinearLayout welcomeInvestnow;
    @BindView(R.id.term_con_layout)
    LinearLayout term_con_layout;
    @BindView(R.id.accept_btn)
    PrimaryButton acceptBtn;
    @BindView(R.id.decline_btn)
    PrimaryButton declineBtn;
    @BindView(R.id.langTH_btn)
    PrimaryButton thBtn;
    @BindView(R.id.langEN_btn)
    PrimaryButton enBtn;

    /**
     * Replaced in onCreate by the isFirstPage extra, which reads false when the extra is missing.
     */
    private boolean isFirstPage = true;
    private String thaiDisclaimerLink ="";
    private String englishDisclaimerLink ="";
    private String disclaimerVersion = "";
    private String type ="";
    /**
     * Matches the Thai link shown first by onCreate; it chooses the decline message and the dialog
     * language.
     */
    private String language = "th";

    /**
     * Accept and decline are enabled once the reader has scrolled near the end; once enabled,
     * nothing here disables them again.
     */
    private void loadDocument(String url) {
        this.termCondWebView.setVerticalScrollBarEnabled(true);
        this.termCondWebView.setWebChromeClient(new WebChromeClient());
        this.termCondWebView.loadUrl(url);

        int API_LEVEL;
        API_LEVEL = Build.VERSION.SDK_INT;

        // View.setOnScrollChangeListener exists only from API 23, so older devices get both
        // buttons enabled right away.
        if (API_LEVEL >= 23) {

            this.termCondWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Content height times scale gives the scrollable length in pixels. For
                    // example, 2000 × 1.5 = 3000 with a view height of 800 gives 3000 − 800 − 10 =
                    // 2190, so any scrollY above 2190 enables the buttons, leaving 10 pixels of
                    // slack.
                    if (scrollY > (int) Math.floor(termCondWebView.getContentHeight() * termCondWebView.getScale()) - termCondWebView.getHeight() - 10) {
                        acceptBtn.setEnabled(true);
                        declineBtn.setEnabled(true);
                    }
                }
            });
        }else{
            acceptBtn.setEnabled(true);
            declineBtn.setEnabled(true);
        }
    }

    /**
     * Close and skip behave the same way.
     */
    @OnClick({R.id.btn_close})
    public void clickCloseBtn() {
        postponeStarter();
    }

    @OnClick(R.id.skip_btn)
    public void clickSkipBtn() {
        postponeStarter();
    }

    @OnClick(R.id.start_btn)
    public void clickStartBtn() {
        // Saves the code "1Y", while postponing saves "7D", before opening a custom tab and
        // finishing.
        PreferenceStore.getInstance().saveNextOpen(getApplicationContext(), "1Y");
        Navigator.openCustomTab(this, "http://www.stockportal.example/investnowstarter");
        finish();
        overridePendingTransition(R.anim.stay_still, R.anim.slide_out_down);
        Tracker.trackEvent("ISP", "Click-Start", "");
    }

    private void postponeStarter(){
        // Finishes and slides down, the same as the start path, but saves a different next-open
        // code and logs a different event label.
        PreferenceStore.getInstance().saveNextOpen(getApplicationContext(),"7D");
        finish();
        overridePendingTransition(R.anim.stay_still, R.anim.slide_out_down);
        Tracker.trackEvent("ISP", "Click-Skip", "");
    }

    // false when no next-open date is stored or it has already passed
    private Boolean checkOpenStarter(){
        Boolean postponed = true;

        // get sharepre value
        SharedPreferences pref = this.getApplicationContext().getSharedPreferences("app_attribute", Context.MODE_PRIVATE);
        // Read as a ddMMyyyy string; null when the key has never been written.
        String nextOpenDate = pref.getString("nextOpen", null);

        // check today > nextOpen
        SimpleDateFormat sdfDate = new SimpleDateFormat("ddMMyyyy");
        Date today= new Date();

        Log.d("starter", "checkOpenStarter: " + nextOpenDate + " " + sdfDate.format(today));

        if ( nextOpenDate != null ){
            Date nextOpen = null;
            try {
                nextOpen = sdfDate.parse(nextOpenDate);
                if ( today.after(nextOpen) ){
                    Log.d("starter", "checkOpenStarter: today.after(nextOpenDate) = true");
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure counts as postponed, so onClickAgree finishes instead of showing
                // the welcome panel.
                return postponed;
            }
        }else{
            postponed = false;
        }

        return postponed ;
    }

    /**
     * An empty link shows the welcome panel instead of the terms, and the WebView is left as it
     * was.
     */
    public void showDisclaimer(String urll){
        if(!urll.equals("")){
            loadDocument(urll);
            term_con_layout.setVisibility(View.VISIBLE);
            welcomeInvestnow.setVisibility(View.INVISIBLE);
        }else{
            term_con_layout.setVisibility(View.INVISIBLE);
            welcomeInvestnow.setVisibility(View.VISIBLE);
        }

        // changeThLanguage and changeEnLanguage set the accept label again right after calling
        // this method, so this label only lasts until a language is chosen.
        if(isFirstPage){
            acceptBtn.setText("ยอมรับ");
        }else{
            acceptBtn.setText("Close");
            declineBtn.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick(R.id.accept_btn)
    public void onClickAgree(){
        if(isFirstPage){
            // The accepted version is saved before the starter check, so it is stored whichever
            // way the screen leaves.
            SharedPreferences.Editor sharePre = this.getApplicationContext().getSharedPreferences("app_attribute", Context.MODE_PRIVATE).edit();
            sharePre.putString("accept_term_version", disclaimerVersion);
            sharePre.apply();

            if(checkOpenStarter() == true){
                // true means the next-open date has not passed yet (or could not be parsed);
                // false, which includes having no date stored, swaps the terms for the welcome
                // panel.
                finish();
            }else {
                welcomeInvestnow.setVisibility(View.VISIBLE);
                term_con_layout.setVisibility(View.GONE);
            }

        }else{
            finish();
        }
    }

    @OnClick(R.id.decline_btn)
    public void onCancelClick() {
        String messageDialog ="";

        // Any value other than "th" falls back to the English message.
        if(language.equals("th")){
            messageDialog =getResources().getString(R.string.decline_term_message_th);
        }else{
            messageDialog =getResources().getString(R.string.decline_term_message_en);
        }


        DialogUtils.showConfirmLocalized(this, "", messageDialog,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Confirming sends the task to the background and then ends the whole app
                        // process; the negative button only closes the dialog.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                },
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }, language
        );
    }

    @OnClick(R.id.langTH_btn)
    public void changeThLanguage() {
        language = "th";
        showDisclaimer(thaiDisclaimerLink);
        acceptBtn.setText(getResources().getString(R.string.accept_th));
        declineBtn.setText(getResources().getString(R.string.decline_th));
        // The selected language's button gets the unfocused colour and the other gets the primary
        // colour; changeEnLanguage swaps the two.
        thBtn.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.unFocusTextColor));
        enBtn.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @OnClick(R.id.langEN_btn)
    public void changeEnLanguage() {
        language = "en";
        showDisclaimer(englishDisclaimerLink);
        acceptBtn.setText(getResources().getString(R.string.accept_en));
        declineBtn.setText(getResources().getString(R.string.decline_en));
        thBtn.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary));
        enBtn.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.unFocusTextColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();
        // Needs the starting intent to carry extras, because getExtras returns null otherwise.
        this.isFirstPage = extras.getBoolean("isFirstPage");
        this.thaiDisclaimerLink = extras.getString("disclaimerLinkTH", "");
        this.englishDisclaimerLink = extras.getString("disclaimerLinkEN", "");
        this.disclaimerVersion= extras.getString("disclaimerVersion", "");
        this.type = extras.getString("type");


        Log.d("termcond", "onCreate: " + this.isFirstPage);

        if (isFirstPage) {

            // The theme must be set before super.onCreate, because BaseActivity builds the action
            // bar there and the theme decides whether one exists.
            super.setTheme(com.brabetix.settrade.R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
            super.onCreate(savedInstanceState);
        }else{
            super.setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // Can only run after super.onCreate, which sets up the title view; on the first page
            // no title is set.
            showTitle("Term & Conditions");
        }
        setContentView(R.layout.activity_starter);

        // Must follow setContentView, because binding looks up views in the inflated layout and
        // throws if any are missing.
        ButterKnife.bind(this);

        // The Thai document is shown first, matching language's default of "th".
        showDisclaimer(thaiDisclaimerLink);
    }

}
