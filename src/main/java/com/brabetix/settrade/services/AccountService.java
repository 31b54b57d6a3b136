package com.brabetix.settrade.services;

import android.util.Log;

import b.a.b.b_2;
import b.a.h_2;

import com.brabetix.settrade.models.request.EncryptedRequest;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.net.callbacks.CloseListener;
import com.brabetix.settrade.net.callbacks.LoadListener;
import com.brabetix.settrade.net.callbacks.RefreshListener;
import com.brabetix.settrade.models.SessionInfo;
import com.brabetix.settrade.models.UserProfile;
import com.brabetix.settrade.views.GdprView;

import d.ab;

import java.util.HashMap;
import java.util.Map;

/**
 * Both status checks store their handle in the shared disposable field. Before subscribing, each
 * one calls a() on the previous handle if its b() is false, so the two checks act on each other's
 * pending request.
 */
public class AccountService {
    private static AccountService instance;
    private ApiService api;
    private b_2 disposable;

    /**
     * This null check always passes, because api is an instance field that is only set here.
     */
    private AccountService() {
        if (api == null) {
            api = ApiClient.getRetrofit().a(ApiService.class);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static AccountService getInstance() {
        if (instance == null) {
            instance = new AccountService();
        }
        return instance;
    }

    /**
     * Fetches member status. On success it saves the profile and hides the notification icon. When
     * the error code is 403 it clears the stored session.
     */
    public void checkSession(final com.d.a.b.a.a_2 lifecycle, final CloseListener listener) {

        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
        api
                .getMemberStatus()
                .a(lifecycle.o())
                .b(b.a.i.a_2.b())
                .a(b.a.a.b.a_2.a())
                .b(new h_2<UserProfile>() {
                    @Override
                    public void a(b_2 d) {
                        // Kept so that the next status check can act on this request while it is
                        // still pending.
                        disposable = d;
                    }

                    @Override
                    public void a_(UserProfile userProfile) {
                        Log.d("checksession", "onNext: status success " + userProfile.toString());
                        PreferenceStore
                                .getInstance()
                                .saveUserProfile(lifecycle.getApplicationContext(), userProfile);
                        listener.hideNotificationIcon();
                    }

                    @Override
                    public void a(Throwable e) {
                        // Only errors of this type are checked for a code. Any other error is only
                        // logged.
                        if (e instanceof com.c.a.a.a.c_2) {
                            f.k res = ((com.c.a.a.a.c_2) e).a();
                            if (res.a() == 403) {
                                // A 403 drops the stored session, and other codes leave it in
                                // place. Either way, the listener is not told.
                                PreferenceStore.getInstance().clearSession(lifecycle.getApplicationContext());
                            }
                            Log.d("checksession", "onError: status http code " + res.a());
                        }
                        Log.d("checksession", "onError: status fail " + e.getMessage());
                    }

                    @Override
                    public void A_() {

                    }
                });
    }

    /**
     * Sends the same request as checkSession but reports to a RefreshListener. It calls reload
     * after a successful save, and showContent only after a 403 clears the session. No other error
     * reaches the listener.
     */
    public void checkSessionWithCallback(final com.d.a.b.a.c_2 lifecycle, final RefreshListener listener) {

        if (disposable != null && !disposable.b()) {
            disposable.a();
        }

        api
                .getMemberStatus()
                .a(lifecycle.an())
                .b(b.a.i.a_2.b())
                .a(b.a.a.b.a_2.a())
                .b(new h_2<UserProfile>() {
                    @Override
                    public void a(b_2 d) {
                        disposable = d;
                    }

                    @Override
                    public void a_(UserProfile userProfile) {
                        Log.d("checksession", "onNext: status success " + userProfile.toString());
                        PreferenceStore
                                .getInstance()
                                .saveUserProfile(lifecycle.o().getApplicationContext(), userProfile);
                        listener.reload();
                    }

                    @Override
                    public void a(Throwable e) {
                        if (e instanceof com.c.a.a.a.c_2) {
                            f.k res = ((com.c.a.a.a.c_2) e).a();
                            if (res.a() == 403) {
                                PreferenceStore.getInstance().clearSession(lifecycle.o().getApplicationContext());
                                listener.showContent();
                            }
                            Log.d("checksession", "onError: status http code " + res.a());
                        }
                        Log.d("checksession", "onError: status fail " + e.getMessage());
                    }

                    @Override
                    public void A_() {

                    }
                });
    }

    public void updateMemberStatus(final com.d.a.b.a.a_2 lifecycle, final GdprView view) {
        // Requires a stored session, because getUserref is called on it directly.
        SessionInfo sessionInfo = PreferenceStore.getInstance().getSession(lifecycle.getBaseContext());

        Map<String, Object> params = new HashMap<>();
        params.put("userref", sessionInfo.getUserref());
        params.put("channel", "mobile");
        params.put("system", "STT");

        EncryptedRequest encryptedRequest = new EncryptedRequest(params);

        // Sends the logout request with the stored userref, channel mobile and system STT. Success
        // calls onLogoutSuccess and failure calls showError.
        api.logout(encryptedRequest)
                .a(lifecycle.o())
                .b(b.a.i.a_2.b())
                .a(b.a.a.b.a_2.a())
                .b(new h_2<ab>() {
                    @Override
                    public void a(b_2 d) {
                    }

                    @Override
                    public void a_(ab abs) {
                        view.onLogoutSuccess();
                    }

                    @Override
                    public void a(Throwable e) {
                        view.showError(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void A_() {

                    }
                });
    }

    /**
     * Both flags are sent exactly as given, including null. Only success reaches the view.
     */
    public void updateConsent(final com.d.a.b.a.a_2 lifecycle, final GdprView view, Boolean setMemberFlag, Boolean emailFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("setmemberFlag", setMemberFlag);
        params.put("emailFlag", emailFlag);
        EncryptedRequest encryptedRequest = new EncryptedRequest(params);

        api.updateConsent(encryptedRequest)
                .a(lifecycle.o())
                .b(b.a.i.a_2.b())
                .a(b.a.a.b.a_2.a())
                .b(new h_2<ab>() {
                    @Override
                    public void a(b_2 d) {
                    }

                    @Override
                    public void a_(ab abs) {
                        view.onConsentUpdated();
                    }

                    @Override
                    public void a(Throwable e) {
                        // errors are ignored here
                    }

                    @Override
                    public void A_() {

                    }
                });
    }

    /**
     * Sends the credentials with channel mobile and system STT. The response body is only logged,
     * and success alone triggers onLoad.
     */
    public void login(String username, String password, com.d.a.b.a.b_2 lifecycle, final LoadListener listener) {
        HashMap<String, Object> formData = new HashMap<>();
        formData.put("username", username);
        formData.put("password", password);
        formData.put("channel", "mobile");
        formData.put("system", "STT");

        EncryptedRequest encryptedRequest = new EncryptedRequest(formData);

        api
                .authenticateUser(encryptedRequest)
                .a(lifecycle.aj())
                .b(b.a.i.a_2.b())
                .a(b.a.a.b.a_2.a())
                .b(new h_2<ab>() {

                    // This is a plain helper, not an override. a_ forwards to it.
                    public void accept(ab abs) {
                        Log.d("fingerprint", "accept: " + abs);
                        listener.onLoad();
                    }

                    @Override
                    public void a(Throwable e) {
                        listener.showError(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void A_() {

                    }

                    @Override public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ab ab) {
                        accept(ab);
                    }
                });
    }

    /**
     * Sends the same logout request as updateMemberStatus, using callback.m() as the context for
     * the session. The result goes to the RefreshListener.
     */
    public void fetchMemberData(final com.d.a.b.a.c_2 callback, final RefreshListener listener) {
        SessionInfo sessionInfo = PreferenceStore.getInstance().getSession(callback.m());

        Map<String, Object> params = new HashMap<>();
        params.put("userref", sessionInfo.getUserref());
        params.put("channel", "mobile");
        params.put("system", "STT");

        EncryptedRequest encryptedRequest = new EncryptedRequest(params);

        api.logout(encryptedRequest)
                .a(callback.an())
                .b(b.a.i.a_2.b())
                .a(b.a.a.b.a_2.a())
                .b(new h_2<ab>() {
                    @Override
                    public void a(b_2 d) {

                    }

                    @Override
                    public void a_(ab abs) {
                        listener.onLogoutSuccess();
                    }

                    @Override
                    public void a(Throwable e) {
                        listener.showError(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void A_() {

                    }
                });
    }
}
