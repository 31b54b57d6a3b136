/*
 * Gathers static helpers that open screens from an activity: a Custom Tab for a web link, the full
 * historical quote screen and the login screen. Each helper applies the slide_in_up entrance
 * animation, so callers pass only the activity and the data.
 */
package com.brabetix.settrade.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.LoginActivity;
import com.brabetix.settrade.activities.QuoteHistoricalFullDetailActivity;

public class Navigator {

    public static void openCustomTab(Activity activity, String uri) {
        // Toolbar colours come from the app palette, and the exit animation slides the tab down to
        // mirror the slide-up entry.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        builder.setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        builder.setStartAnimations(activity,
                R.anim.slide_in_up, R.anim.stay_still);
        builder.setExitAnimations(activity,
                R.anim.stay_still, R.anim.slide_out_down);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(activity, Uri.parse(uri));
    }

    public static void openHistoricalDetail(Activity activity, String dataStr, String productType) {
        Intent historicalIntent = new Intent(activity.getApplicationContext(), QuoteHistoricalFullDetailActivity.class);
        // Extras go under the keys "data" and "productType", which the receiving activity must
        // use; dataStr is passed as a raw string.
        historicalIntent.putExtra("data", dataStr);
        historicalIntent.putExtra("productType", productType);
        activity.startActivity(historicalIntent);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay_still);
    }

    public static void openLogin(Activity activity, boolean showBanner) {
        Navigator.openLoginWithOptions(activity, showBanner, false);
    }

    public static void openLoginWithOptions(Activity activity, boolean showBanner, boolean showAlertMsg) {
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        intent.putExtra("showBanner", showBanner);
        intent.putExtra("showAlertMsg", showAlertMsg);
        // Started for a result with request code 1, so the calling activity's onActivityResult
        // sees the login outcome under that code.
        activity.startActivityForResult(intent, 1);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay_still);
    }
}
