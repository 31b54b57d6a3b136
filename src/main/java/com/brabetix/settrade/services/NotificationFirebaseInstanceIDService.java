/*
 * Receives Firebase instance ID token refreshes, reads the current token from FirebaseInstanceId
 * and passes it to sendRegistrationToServer, which writes it to the debug log under the tag
 * notification.
 */
package com.brabetix.settrade.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class NotificationFirebaseInstanceIDService extends FirebaseInstanceIdService {

    // called when the instance id token is refreshed
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("notification", "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
        Log.d("notification", "sendRegistrationToServer: " + token);

    }
}
