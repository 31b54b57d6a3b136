/*
 * Broadcast receiver that works out a connected flag on each connectivity broadcast and passes it
 * to one static listener.
 */
package com.brabetix.settrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the listener set through SetTradeApplication.setConnectivityListener whether the device is
 * connected, on every connectivity change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Static, so all receivers share it; while it is null, broadcasts are still read but nothing
     * is reported.
     */
    public static ConnectivityListener connectivityListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives false, and a network that is still connecting counts as
        // connected.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (connectivityListener != null) {
            connectivityListener.onConnectivityChanged(isConnected);
        }
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
