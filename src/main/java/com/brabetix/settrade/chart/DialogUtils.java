/*
 * Static helpers that show a loading dialog, a one-button alert, a two-button confirmation and a
 * long snackbar. The confirmation has one implementation: showConfirm forwards to
 * showConfirmLocalized with "en".
 */
package com.brabetix.settrade.chart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.brabetix.settrade.R;

public class DialogUtils {

    public static ProgressDialog showProgress(Activity activity) {
        // Returns the indeterminate dialog, which has an empty title, so the caller can dismiss it
        // when loading ends.
        return ProgressDialog.show(activity, "", "Loading...", true);
    }

    public static void showAlert(Activity activity, String title, String message) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        // The single neutral button only dismisses the dialog and runs no caller code.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    public static void showConfirm(Activity activity, String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showConfirmLocalized(activity, title, message, positiveListener, negativeListener, "en");
    }

    /**
     * Both listeners go straight to the builder, so the caller decides what each button does
     * beyond closing the dialog.
     */
    public static void showConfirmLocalized(Activity activity, String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, String locale) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        // Only the exact string "en" selects the _en labels. Any other value, such as "EN" or
        // "th", selects the _th labels, and a null locale throws NullPointerException here.
        if (locale.equals("en")) {
            dialogBuilder.setNegativeButton(activity.getResources().getString(R.string.cancel_en), negativeListener);
            dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.confirm_en), positiveListener);
        } else {
            dialogBuilder.setNegativeButton(activity.getResources().getString(R.string.cancel_th), negativeListener);
            dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.confirm_th), positiveListener);
        }

        dialogBuilder.create().show();

    }

    public static void showSnackbar(View view, String message) {
        // The snackbar attaches through the given view and stays for LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
