/*
 * Shows the signed-in user's QR code and name. onCreateView binds the views, sets the title, shows
 * progress and asks ApiManager to check the session. The fragment is both arguments to that call
 * and gets the outcome through its RefreshListener methods. reload builds the QR bitmap from the
 * stored profile's userref; onResult only hides progress; onSessionExpired opens login and removes
 * the fragment after a delay. Each resume posts an idle state event on the default EventBus.
 */
package com.brabetix.settrade.fragments;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.HomeActivity;
import com.brabetix.settrade.core.states.Placeholders;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.net.callbacks.RefreshListener;
import com.brabetix.settrade.models.UserProfile;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.util.Navigator;

import java.util.Hashtable;

public class QRCodeFragment extends com.brabetix.settrade.fragments.ProgressDialogFragment implements RefreshListener {

    @BindView(R.id.qrcode_dialog_qrcode_image)
    ImageView imgQRCode;
    @BindView(R.id.textview_qr_name)
    TextView qrName;

    private void renderQRCode() {

        com.google.zxing.qrcode.QRCodeWriter multi_format_writer = new com.google.zxing.qrcode.QRCodeWriter();
        // The profile comes from local preferences, not from the network; its userref is the text
        // encoded into the QR code.
        UserProfile user = PreferenceStore.getInstance().getUserProfile(getContext());
        String qr = user.getUserref();

        try {
            // The hints are built but not handed to the encoder
            Hashtable<com.google.zxing.EncodeHintType, Object> hintMap = new Hashtable<>();
            hintMap.put(com.google.zxing.EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.L);
            // Width and height are read back from the matrix below instead of assuming 512, so the
            // bitmap always matches the encoder's output.
            com.google.zxing.common.BitMatrix bitmap_matrix = multi_format_writer.encode
                    (qr, com.google.zxing.BarcodeFormat.QR_CODE,512,512);

            int width = bitmap_matrix.getWidth();
            int height = bitmap_matrix.getHeight();
            // Only black and white are written, so the 16-bit RGB_565 format is enough.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

            // Copies each module to one pixel, black for set and white for clear; a 512 by 512
            // matrix means 262,144 setPixel calls.
            for(int i = 0; i < width; i++){
                for(int j = 0; j < height; j++){
                    bmp.setPixel(i, j, bitmap_matrix.get(i,j) ? Color.BLACK : Color.WHITE);
                }
            }

            if(bmp != null){
                imgQRCode.setImageBitmap(bmp);
            }

            qrName.setText(user.getFirstname() + " " + user.getLastname());

            // Progress is hidden on success and in the catch, so the spinner goes away whether or
            // not encoding works.
            hideProgress2();
        } catch (Exception e){
            e.printStackTrace();
            Log.d("qrcode", "renderQRCode: error " + e.getMessage());
            hideProgress2();
        }
    }

    /**
     * Takes no arguments; all of its data comes from the stored profile when reload runs.
     */
    public static QRCodeFragment newInstance() {
        return new QRCodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_qrcode, container, false);
        ButterKnife.bind(this, root);

        ((com.brabetix.settrade.activities.HomeActivity)getActivity()).showTitle("My QR Code");

        // Every listener callback except onLoggedOut later hides this, either directly or through
        // renderQRCode.
        showProgress();

        // Nothing is rendered here; drawing waits until the session check calls reload.
        ApiManager.getInstance().checkSession(this, this);

        return root;
    }

    @Override
    public void onResult(PolicyError error) {
        hideProgress2();
    }

    @Override
    public void onLoggedOut() {

    }

    @Override
    public void onSessionExpired() {
        hideProgress2();
        Navigator.openLoginWithOptions(getActivity(), false, true);
        // The Handler posts to the current thread's looper. getActivity is checked again after 400
        // ms because the fragment may have been detached by then.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeActivity activity = (HomeActivity) getActivity();
                if (activity != null) {
                    activity.onRemoveShowingFragment(null);
                }
            }
        }, 400);

    }

    @Override
    public void reload() {
        // The only path to renderQRCode, so the QR code is drawn only after a successful session
        // check.
        renderQRCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, including returns from the background, not only the first
        // display.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Placeholders.IdleState());
    }
}
