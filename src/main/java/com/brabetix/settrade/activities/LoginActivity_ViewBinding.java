/*
 * Binds LoginActivity's three view fields and five click handlers to views found in the inflated
 * layout. The constructor looks up each id as a required view. A missing view, or one of the wrong
 * type, fails at bind time, and the quoted field or method name appears in the exception. Each
 * click goes through a ButterKnife DebouncingOnClickListener, which suppresses rapid repeat clicks
 * before calling the activity method. unbind reverses all of this: it nulls the activity's fields,
 * removes every listener, forgets the stored views and clears target, so a second call throws.
 */
package com.brabetix.settrade.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabetix.settrade.R;
import com.brabetix.settrade.views.ExtendedEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Held so unbind can null the activity's fields; it becomes null after unbind.
     */
    protected T target;
    /**
     * These five views are kept only so unbind can remove their listeners.
     */
    private View goBtnView;
    private View skipBtnView;
    private View closeBtnView;
    private View forgotPasswordView;
    private View registerView;

    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        target.errorTxtVw = Utils.findRequiredViewAsType(source, R.id.login_err_tv, "field 'errorTxtVw'", TextView.class);
        target.usernameEdtTxt = Utils.findRequiredViewAsType(source, R.id.login_username_tv, "field 'usernameEdtTxt'", ExtendedEditText.class);
        target.passwordEdtTxt = Utils.findRequiredViewAsType(source, R.id.login_password_tv, "field 'passwordEdtTxt'", ExtendedEditText.class);
        // The description string names the handler this view feeds and is used in the exception if
        // the id is absent.
        view = Utils.findRequiredView(source, R.id.login_go_btn, "method 'onGoBtnClick'");
        this.goBtnView = view;
        // The anonymous listener captures the final target parameter, so this view refers to the
        // activity until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onGoBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_skip_btn, "method 'onSkipBtnClick'");
        this.skipBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onSkipBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageButton, "method 'onCloseBtnClick'");
        this.closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onCloseBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forgot_tv, "method 'onForgetPasswordClick'");
        this.forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onForgetPasswordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'onRegisterClick'");
        this.registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View view){
                target.onRegisterClick();
            }
        });
        
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this rejects a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        target.errorTxtVw = null;
        target.usernameEdtTxt = null;
        target.passwordEdtTxt = null;
        
        // Each listener is removed before the view reference is dropped, which breaks the link
        // from the view back to the activity.
        this.goBtnView.setOnClickListener(null);
        this.goBtnView = null;
        this.skipBtnView.setOnClickListener(null);
        this.skipBtnView = null;
        this.closeBtnView.setOnClickListener(null);
        this.closeBtnView = null;
        this.forgotPasswordView.setOnClickListener(null);
        this.forgotPasswordView = null;
        this.registerView.setOnClickListener(null);
        this.registerView = null;
        this.target = null;
    }
}
