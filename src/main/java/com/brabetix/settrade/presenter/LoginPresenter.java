/*
 * Performs the login call and handles its reply. The username and password are packed into an
 * encrypted request and sent through a Retrofit ApiService on an IO thread, and the reply is
 * handled on the Android main thread. The subscription is bound to the activity's lifecycle and
 * kept in a CompositeDisposable, so dispose() can cancel it. A reply with encrypted data is saved
 * as the session before the view hears of the success. A missing payload or a thrown error is
 * shown through the view's showError.
 */
package com.brabetix.settrade.presenter;

import android.util.Log;

import com.brabetix.settrade.activities.LoginActivity;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.models.request.EncryptedRequest;
import com.brabetix.settrade.models.response.EncryptedResponse;
import com.brabetix.settrade.services.ApiClient;
import com.brabetix.settrade.services.ApiService;
import com.brabetix.settrade.views.LoginView;

import java.util.HashMap;

public class LoginPresenter {

    /**
     * context and view are the same LoginActivity, held once as an RxAppCompatActivity for
     * lifecycle binding and once as a LoginView for callbacks.
     */
    private com.trello.rxlifecycle2.components.support.RxAppCompatActivity context;
    private LoginView view;
    /**
     * The service is created from ApiClient's Retrofit instance when the presenter is constructed.
     */
    private ApiService loginService  = ApiClient.getRetrofit().create(ApiService.class);
    /**
     * The login request is added here, and dispose() calls clear() on it.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public LoginPresenter(LoginActivity activity) {
        context = activity;
        view = activity;
    }

    public void dispose() {
        disposables.clear();
    }

    public void login(String username, String password) {
        // A raw HashMap with the keys "username" and "password" is the body that EncryptedRequest
        // wraps.
        HashMap body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);

        EncryptedRequest request = new EncryptedRequest(body);
        // A null encrypted payload means encryption gave no data, so the error is shown and no
        // request is sent.
        if (request.getEncryptedRequest() == null) {
            view.showError("Error", "Couldn't encrypt username & password.");
            return;
        }

        // bindToLifecycle ends the stream along with the activity. subscribeOn and observeOn keep
        // the network call off the main thread, while both callbacks touch the view on it.
        disposables.add(loginService.login(request)
                .compose(context.<EncryptedResponse>bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<EncryptedResponse>() {
                    @Override
                    public void accept(EncryptedResponse encryptedResponse) {
                        String encrypted = encryptedResponse.getEncryptedResponse();
                        if (encrypted == null) {
                            view.showError("", "Encrypted data is null");
                            return;
                        }

                        // The session is saved with the application context before the
                        // view is told of the login.
                        PreferenceStore.getInstance().saveSession(context.getApplicationContext(), encrypted);
                        view.onLoginSuccess();
                    }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.d("LoginPresenter", "accept: " + throwable.getMessage());
                // The throwable is mapped to a PolicyError so that its title and message can be
                // shown.
                PolicyError error = ApiManager.toErrorModel(throwable);
                view.showError(error.getTitle(), error.getMessage());
            }
        }));
    }
}
