/*
 * Sends screen views and named events to Firebase Analytics through one static instance and echoes
 * each to the debug log. setAnalytics must supply that instance before any tracking call.
 */
package com.brabetix.settrade.chart;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Tracker {

    private static FirebaseAnalytics analytics;

    public static void setAnalytics(FirebaseAnalytics analytics) {
        Tracker.analytics = analytics;
    }

    public static void trackScreen(String pageName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, pageName);
        // Throws NullPointerException if setAnalytics has not been called yet.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
        Log.d("Tracker", "sendPageName: " + pageName);
    }

    public static void trackEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        // The three parts join into one parameter, so ("chart", "tap", "bar") becomes
        // "chart_tap_bar", logged under the custom event "event_view".
        params.putString("event_name", category + "_" + action + "_" + label);
        analytics.logEvent("event_view", params);
        Log.d("Tracker", "sendEvent: " + category + " " + action + " " + label);
    }
}
