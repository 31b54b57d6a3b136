/*
 * Sends account requests to the server through one shared Retrofit ApiService and reports results
 * to the calling screen. These cover member status checks that store or clear the saved profile
 * and session in PreferenceStore, plus logout, consent update and sign-in. The status checks send
 * no parameters; the other calls build a map and wrap it in an EncryptedRequest. Each call binds
 * to the caller's lifecycle, runs on the io scheduler and delivers on the main thread. Only the
 * two status checks keep state between calls, through the disposable field; the other calls start
 * independent subscriptions.
 */
package com.brabetix.settrade.services;

import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.brabetix.settrade.models.request.EncryptedRequest;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.net.callbacks.CloseListener;
import com.brabetix.settrade.net.callbacks.LoadListener;
import com.brabetix.settrade.net.callbacks.RefreshListener;
import com.brabetix.settrade.models.SessionInfo;
import com.brabetix.settrade.models.UserProfile;
import com.brabetix.settrade.views.GdprView;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

/**
 * Both status checks store their handle in the shared disposable field. Before subscribing, each
 * one calls dispose() on the previous handle if its isDisposed() is false, so the two checks act on each other's
 * pending request.
 */
public class AccountService {
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still share one
     * service and one api proxy.
     */
    private static AccountService instance;
    /**
     * The Retrofit proxy every request goes through, created in the constructor from ApiClient's
     * Retrofit instance.
     */
    private ApiService api;
    /**
     * Holds the subscription of whichever status check subscribed last; logout, consent and
     * sign-in never write it, so they neither cancel nor are cancelled by a status check.
     */
    private Disposable disposable;

    private AccountService() {
        if (api == null) {
            api = ApiClient.getRetrofit().create(ApiService.class);
        }
    }

    public synchronized static AccountService getInstance() {
        if (instance == null) {
            instance = new AccountService();
        }
        return instance;
    }

    /**
     * Fetches member status. On success it saves the profile and calls onMemberStatusLoaded. When
     * the error code is 403 it clears the stored session.
     */
    public void checkSession(final com.trello.rxlifecycle2.components.support.RxAppCompatActivity lifecycle, final CloseListener listener) {

        // Example: two quick checkSession calls while the first is still pending leave only the
        // second running, so the profile is saved and the listener notified once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // bindToLifecycle ends the subscription when the activity reaches the matching lifecycle
        // event, so a response arriving after that reaches no listener.
        api
                .getMemberStatus()
                .compose(lifecycle.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserProfile>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next status check can cancel this one.
                        disposable = d;
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        Log.d("checksession", "onNext: status success " + userProfile.toString());
                        // The save is requested before onMemberStatusLoaded is called, and it uses
                        // the application context rather than the activity itself.
                        PreferenceStore
                                .getInstance()
                                .saveUserProfile(lifecycle.getApplicationContext(), userProfile);
                        listener.onMemberStatusLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP status errors are inspected; network and parse failures reach
                        // only the log, and the listener is not called for any error.
                        if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                            retrofit2.Response res = ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).response();
                            // A 403 is the only code that clears the stored session; any other
                            // status leaves it in place.
                            if (res.code() == 403) {
                                PreferenceStore.getInstance().clearSession(lifecycle.getApplicationContext());
                            }
                            Log.d("checksession", "onError: status http code " + res.code());
                        }
                        Log.d("checksession", "onError: status fail " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the same request as checkSession but reports to a RefreshListener. It calls reload
     * after a successful save, and onSessionExpired only after a 403 clears the session. No other
     * error reaches the listener.
     */
    public void checkSessionWithCallback(final com.trello.rxlifecycle2.components.support.RxFragment lifecycle, final RefreshListener listener) {

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Same request as checkSession, but bound to a fragment's lifecycle instead of an
        // activity's.
        api
                .getMemberStatus()
                .compose(lifecycle.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserProfile>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(UserProfile userProfile) {
                        Log.d("checksession", "onNext: status success " + userProfile.toString());
                        // getActivity() must return non-null when the result arrives, so this
                        // depends on the fragment still being attached.
                        PreferenceStore
                                .getInstance()
                                .saveUserProfile(lifecycle.getActivity().getApplicationContext(), userProfile);
                        listener.reload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                            retrofit2.Response res = ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).response();
                            if (res.code() == 403) {
                                PreferenceStore.getInstance().clearSession(lifecycle.getActivity().getApplicationContext());
                                listener.onSessionExpired();
                            }
                            Log.d("checksession", "onError: status http code " + res.code());
                        }
                        Log.d("checksession", "onError: status fail " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void logout(final com.trello.rxlifecycle2.components.support.RxAppCompatActivity lifecycle, final GdprView view) {
        // getSession must return a session here, since its userref is read directly to identify
        // the account being logged out.
        SessionInfo sessionInfo = PreferenceStore.getInstance().getSession(lifecycle.getBaseContext());

        Map<String, Object> params = new HashMap<>();
        params.put("userref", sessionInfo.getUserref());
        params.put("channel", "mobile");
        params.put("system", "STT");

        EncryptedRequest encryptedRequest = new EncryptedRequest(params);

        // Sends the logout request with the stored userref, channel mobile and system STT. Success
        // calls initActionBar and failure calls onPolicyError.
        api.logout(encryptedRequest)
                .compose(lifecycle.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    // The handle is not kept, so nothing in this class can cancel a logout; only
                    // the lifecycle binding ends it.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody abs) {
                        // The response body is not read; any successful response counts as a
                        // completed logout.
                        view.initActionBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, HTTP or network, is converted by ApiManager.toErrorModel
                        // and shown through the view.
                        view.onPolicyError(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void updateConsent(final com.trello.rxlifecycle2.components.support.RxAppCompatActivity lifecycle, final GdprView view, Boolean setMemberFlag, Boolean emailFlag) {
        Map<String, Object> params = new HashMap<>();
        // The Boolean objects go into the map as given, so a null flag is put in as null rather
        // than false.
        params.put("setmemberFlag", setMemberFlag);
        params.put("emailFlag", emailFlag);
        EncryptedRequest encryptedRequest = new EncryptedRequest(params);

        api.updateConsent(encryptedRequest)
                .compose(lifecycle.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody abs) {
                        // Only a successful update hides the icon, so after a failure it stays
                        // visible and the view receives no error.
                        view.hideNotificationIcon();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // errors are ignored here
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the credentials with channel mobile and system STT. The response body is only logged,
     * and success alone triggers onAuthenticated.
     */
    public void authenticateUser(String username, String password, com.trello.rxlifecycle2.components.support.RxDialogFragment lifecycle, final LoadListener listener) {
        HashMap<String, Object> formData = new HashMap<>();
        formData.put("username", username);
        formData.put("password", password);
        formData.put("channel", "mobile");
        formData.put("system", "STT");

        EncryptedRequest encryptedRequest = new EncryptedRequest(formData);

        // Bound to a dialog fragment, so once the dialog reaches the matching lifecycle event no
        // result reaches the listener.
        api
                .authenticateUser(encryptedRequest)
                .compose(lifecycle.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {

                    // This is a plain helper, not an override. onNext forwards to it.
                    public void accept(ResponseBody abs) {
                        Log.d("fingerprint", "accept: " + abs);
                        listener.onAuthenticated();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Retrofit call emits one body or one error, so for each call exactly
                        // one of onAuthenticated and onResult runs unless the lifecycle ends
                        // first.
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody ab) {
                        accept(ab);
                    }
                });
    }

    /**
     * Sends the same logout request as logout above, using callback.getContext() as the context for
     * the session. The result goes to the RefreshListener.
     */
    public void logoutWithCallback(final com.trello.rxlifecycle2.components.support.RxFragment callback, final RefreshListener listener) {
        // getContext() is null while the fragment is detached, and getSession must return a
        // session for getUserref to be read.
        SessionInfo sessionInfo = PreferenceStore.getInstance().getSession(callback.getContext());

        Map<String, Object> params = new HashMap<>();
        params.put("userref", sessionInfo.getUserref());
        params.put("channel", "mobile");
        params.put("system", "STT");

        EncryptedRequest encryptedRequest = new EncryptedRequest(params);

        api.logout(encryptedRequest)
                .compose(callback.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody abs) {
                        // Neither logout method clears the stored session itself; here success
                        // only calls onLoggedOut.
                        listener.onLoggedOut();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors take the same path as in authenticateUser: converted by
                        // ApiManager.toErrorModel, then passed to onResult.
                        listener.onResult(ApiManager.toErrorModel(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
