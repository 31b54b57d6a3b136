/*
 * Runs one fingerprint scan, shows its progress in an icon and a hint text view, and reports the
 * outcome to a listener. authenticate starts a scan with a fresh CancellationSignal, and the
 * framework then calls the overridden methods, which swap the icon and hint and schedule delayed
 * work on those views. Passing failures show an error that reverts to the touch prompt after 1.6
 * seconds. A hard error calls onRetry after the same delay, and success calls onSuccess after 1.3
 * seconds.
 */
package com.brabetix.settrade.util;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabetix.settrade.R;

public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

    private final FingerprintManager fingerprintManager;
    private final FingerprintAuthCallback.FingerprintAuthListener listener;
    private final ImageView iconView;
    private final TextView hintView;

    private CancellationSignal cancellationSignal;
    private boolean cancelled;

    /**
     * Restores the idle prompt; it is posted after every error so that each message shows only
     * briefly.
     */
    private Runnable resetHintRunnable = new Runnable() {
        @Override
        public void run() {
            hintView.setTextColor(hintView.getResources().getColor(R.color.orange, null));
            hintView.setText("Touch sensor");
            iconView.setImageResource(R.drawable.ic_fp_40px);
        }
    };

    public FingerprintAuthCallback(FingerprintManager fingerprintManager,
                                   ImageView icon,
                                   TextView hint,
                                   FingerprintAuthCallback.FingerprintAuthListener listener) {
        this.fingerprintManager = fingerprintManager;
        this.iconView = icon;
        this.hintView = hint;
        this.listener = listener;
    }

    private void showError(CharSequence error) {
        iconView.setImageResource(R.drawable.ic_fingerprint_error);
        hintView.setText(error);
        hintView.setTextColor(hintView.getResources().getColor(R.color.errorTxtColor, null));
        // Removing any pending reset first keeps repeated errors from stacking resets, so the
        // prompt returns 1600 ms after the latest error rather than an earlier one.
        hintView.removeCallbacks(resetHintRunnable);
        hintView.postDelayed(resetHintRunnable, 1600);
    }

    public void authenticate(FingerprintManager.CryptoObject cryptoObject) {
        // Without hardware or an enrolled fingerprint, no scan starts and no listener method is
        // ever called.
        if (!isAvailable()) return;

        cancellationSignal = new CancellationSignal();
        cancelled = false;
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        iconView.setImageResource(R.drawable.ic_fp_40px);
    }

    public boolean isAvailable() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        // The framework also reports cancellation through this callback, so the flag set in
        // cancelAuthentication stops a deliberate cancel from showing an error and triggering
        // onRetry.
        if (!cancelled) {
            showError(errString);
            iconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onRetry();
                }
            }, 1600);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        showError("fingerprint not recognized");
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showError(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // A pending reset is dropped here so that it can't overwrite the success message during
        // the 1300 ms before onSuccess runs.
        hintView.removeCallbacks(resetHintRunnable);
        iconView.setImageResource(R.drawable.ic_fingerprint_success);
        hintView.setTextColor(hintView.getResources().getColor(R.color.colorPrimaryText, null));
        hintView.setText("Fingerprint Success");
        iconView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        }, 1300);
    }

    public interface FingerprintAuthListener {
        void onSuccess();

        void onRetry();
    }
}
