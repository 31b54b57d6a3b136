/*
 * Fills nine view fields of TermAndConditionActivity from the given root and connects seven
 * clickable views to their handlers, and unbind clears both. The close button is looked up only to
 * attach clickCloseBtn and has no field. Every lookup is required, so a missing id or a view of
 * the wrong class throws while the binding is being built.
 */
package com.brabetix.settrade.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.PrimaryButton;

public class TermAndConditionActivity_ViewBinding<T extends TermAndConditionActivity> implements Unbinder {
    /**
     * Stays non-null until unbind, which uses null to detect that it has already run.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners attached here.
     */
    private View startBtnView;
    private View skipBtnView;
    private View acceptBtnView;
    private View declineBtnView;
    private View thBtnView;
    private View enBtnView;
    private View closeBtnView;

    public TermAndConditionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // One lookup feeds both the field and the click handler; the description names both so an
        // error can point to either.
        view = Utils.findRequiredView(source, R.id.start_btn, "field 'startBtn' and method 'clickStartBtn'");
        // Throws if the view at start_btn is not a PrimaryButton.
        target.startBtn = Utils.castView(view, R.id.start_btn, "field 'startBtn'", PrimaryButton.class);
        startBtnView = view;
        // Debounced so a rapid second tap does not call clickStartBtn twice, which would save the
        // code and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickStartBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.skip_btn, "field 'skipBtn' and method 'clickSkipBtn'");
        target.skipBtn = Utils.castView(view, R.id.skip_btn, "field 'skipBtn'", PrimaryButton.class);
        skipBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSkipBtn();
            }
        });
        // These three views get fields but no click handler, so no View reference is kept for
        // them.
        target.termCondWebView = Utils.findRequiredViewAsType(source, R.id.term_con_wv, "field 'termCondWebView'", WebView.class);
        target.welcomeInvestnow = Utils.findRequiredViewAsType(source, R.id.welcome_investnow, "field 'welcomeInvestnow'", LinearLayout.class);
        target.term_con_layout = Utils.findRequiredViewAsType(source, R.id.term_con_layout, "field 'term_con_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.accept_btn, "field 'acceptBtn' and method 'onClickAgree'");
        target.acceptBtn = Utils.castView(view, R.id.accept_btn, "field 'acceptBtn'", PrimaryButton.class);
        acceptBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAgree();
            }
        });
        view = Utils.findRequiredView(source, R.id.decline_btn, "field 'declineBtn' and method 'onCancelClick'");
        target.declineBtn = Utils.castView(view, R.id.decline_btn, "field 'declineBtn'", PrimaryButton.class);
        declineBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.langTH_btn, "field 'thBtn' and method 'changeThLanguage'");
        target.thBtn = Utils.castView(view, R.id.langTH_btn, "field 'thBtn'", PrimaryButton.class);
        thBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeThLanguage();
            }
        });
        view = Utils.findRequiredView(source, R.id.langEN_btn, "field 'enBtn' and method 'changeEnLanguage'");
        target.enBtn = Utils.castView(view, R.id.langEN_btn, "field 'enBtn'", PrimaryButton.class);
        enBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeEnLanguage();
            }
        });
        // Only a click handler is bound here, because the activity declares no field for this
        // button.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'clickCloseBtn'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCloseBtn();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of clearing an activity that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the fields so the activity no longer holds the views.
        target.startBtn = null;
        target.skipBtn = null;
        target.termCondWebView = null;
        target.welcomeInvestnow = null;
        target.term_con_layout = null;
        target.acceptBtn = null;
        target.declineBtn = null;
        target.thBtn = null;
        target.enBtn = null;

        // Each anonymous listener captures target, so removing it ends the view's reference to the
        // activity.
        startBtnView.setOnClickListener(null);
        startBtnView = null;
        skipBtnView.setOnClickListener(null);
        skipBtnView = null;
        acceptBtnView.setOnClickListener(null);
        acceptBtnView = null;
        declineBtnView.setOnClickListener(null);
        declineBtnView = null;
        thBtnView.setOnClickListener(null);
        thBtnView = null;
        enBtnView.setOnClickListener(null);
        enBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;

        // Set to null last, so the state check above makes a repeat call fail.
        this.target = null;
    }
}
