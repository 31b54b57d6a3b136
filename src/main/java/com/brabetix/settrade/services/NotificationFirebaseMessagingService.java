/*
 * Handles incoming Firebase push messages in two independent steps. A message with a notification
 * part is shown in the status bar, with a tap action that opens HomeActivity. A message whose data
 * map holds both title and body is stored in NotificationDatabase under the current user's
 * userref. A message can be shown, stored, both or neither; the shown text comes from the
 * notification part, and the stored text from the data map.
 */
package com.brabetix.settrade.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.HomeActivity;
import com.brabetix.settrade.models.NotificationItem;
import com.brabetix.settrade.models.SessionInfo;
import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.util.NotificationDatabase;

import java.util.Date;
import java.util.Map;

public class NotificationFirebaseMessagingService extends FirebaseMessagingService {

    private long saveNotification(Map<String, String> data) {
        SessionInfo sessionInfo = PreferenceStore.getInstance().getSession(AppContextHolder.getInstance().getContext());
        // The row is stamped with the receipt time in milliseconds and takes userref from the
        // saved session, so getSession must return a session whenever a storable message arrives.
        NotificationItem notification = new NotificationItem(0, sessionInfo.getUserref(), data.get("title"), data.get("body"), data.get("url"), data.get("rule"), new Date().getTime(), false);
        return NotificationDatabase.getInstance().insertNotification(notification);
    }

    private void showNotificationFromData(RemoteMessage.Notification notification, Map<String, String> data) {
        if (notification != null) {
            showNotification(notification.getTitle(), notification.getBody());
        }
    }

    private void showNotification(String title, String body) {

        Bitmap sttIconDrawable = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_stt);
        Intent intent = new Intent(this, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing HomeActivity in the task
        // instead of stacking a new one, and FLAG_ONE_SHOT below lets the tap intent be used once.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setLargeIcon(sttIconDrawable)
                .setColor(Color.RED)
                .setLights(Color.RED, 1000, 300)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.icon_stt);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification uses id 0, so a new message replaces the one still showing instead of
        // adding another.
        notificationManager.notify(0, builder.build());
    }

    private void handleMessage(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();

        Log.d("notification", "onMessageReceived: " + data);

        showNotificationFromData(notification, data);
        // Both keys must be present; url and rule may be missing and are then passed on as null.
        if (data.get("title") != null && data.get("body") != null) {
            saveNotification(data);
        }
    }

    // called for every incoming push message
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        handleMessage(remoteMessage);
    }
}
