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

/**
 * Sends the encrypted username and password to the login endpoint and stores the encrypted session
 * it returns.
 */
public class LoginPresenter {

    private com.d.a.b.a.a_2 context;
    private LoginView view;
    private ApiService loginService  = ApiClient.getRetrofit().a(ApiService.class);
    /**
     * The login request is added here, and dispose() calls c() on it.
     */
    b.a.b.a_2 disposables = new b.a.b.a_2();

    public LoginPresenter(LoginActivity activity) {
        context = activity;
        view = activity;
    }

    public void dispose() {
        disposables.c();
    }

    public void login(String username, String password) {
        HashMap body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);

        EncryptedRequest request = new EncryptedRequest(body);
        // If encryption yields null, an error is shown and no request is sent.
        if (request.getEncryptedRequest() == null) {
            view.showError("Error", "Couldn't encrypt username & password.");
            return;
        }

        disposables.a(loginService.login(request)
                .a(context.o())
                .b(b.a.i.a_2.b())
                .a(b.a.a.b.a_2.a()).a(new b.a.d.d_2<EncryptedResponse>() {
                    @Override
                    public void a(EncryptedResponse encryptedResponse) {
                        String encrypted = encryptedResponse.getEncryptedData();
                        // A response without encrypted data is shown as an error, and no session
                        // is saved.
                        if (encrypted == null) {
                            view.showError("", "Encrypted data is null");
                            return;
                        }

                        // The session is saved with the application context before the
                        // notification icon is hidden.
                        PreferenceStore.getInstance().saveSession(context.getApplicationContext(), encrypted);
                        view.hideNotificationIcon();
                    }
        }, new b.a.d.d_2<Throwable>() {
            @Override
            public void a(Throwable throwable) {
                Log.d("LoginPresenter", "accept: " + throwable.getMessage());
                // Failures are turned into a title and message by ApiManager.toErrorModel before
                // they are shown.
                PolicyError error = ApiManager.toErrorModel(throwable);
                view.showError(error.getTitle(), error.getMessage());
            }
        }));
    }
}
