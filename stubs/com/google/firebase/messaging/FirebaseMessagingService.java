/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging), not served here.
 * It still delivers: started with extras in its intent, it builds a RemoteMessage from them and hands it to
 * onMessageReceived, as the real service does when a push arrives.
 * Extras format: "notification.title" / "notification.body" form getNotification() (null when both are absent);
 * every other String extra is a data entry in getData(). E.g. a push with a notification and data title/body:
 *   new Intent(context, MyService.class).putExtra("notification.title", "T").putExtra("notification.body", "B")
 *       .putExtra("title", "T").putExtra("body", "B").putExtra("url", "...")
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
