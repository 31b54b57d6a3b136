/*
 * Gives derived activities a shared custom action bar and keeps it in step with EventBus state
 * events. onCreate first injects the font fields, then inflates the custom bar and caches its
 * title, buttons and notification icon, then wires click listeners; the later steps read the
 * injected fields and cached views, so the order matters. The activity registers on the default
 * EventBus in onStart and unregisters in onStop, so the subscriber methods only change the bar
 * while the activity is started. The right and left buttons hide themselves and post state events
 * to whichever subscribers are registered.
 */
package com.brabetix.settrade.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabetix.settrade.AppConstants;
import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.core.states.Placeholders;
import com.brabetix.settrade.di.TypefaceCache;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.util.NotificationDatabase;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base Activity used for common operations of derived Activities
 */
public class BaseActivity extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity {

    /**
     * Package-private so BaseActivity_MembersInjector, in the same package, can assign it during
     * onCreate; initActionBar uses it to load the title font.
     */
    TypefaceCache fontProvider;
    /**
     * Injected together with fontProvider and applied to the right button's text in initActionBar.
     */
    Typeface buttonTypeface;

    /**
     * These views come from the custom action bar and stay null when getSupportActionBar returns
     * null; the null checks in later methods rely on that.
     */
    private TextView titleView;
    private Button rightButton;
    private ImageView leftArrowView;
    private View leftButton;
    private ImageView notificationIconView;

    /**
     * Has no null check, so it needs an action bar at onCreate; it is only called from
     * onActionBarShowRightBtn, which first checks rightButton.
     */
    private void hideNotificationIcon() {
        this.notificationIconView.setVisibility(View.GONE);

    }

    private void initActionBar() {
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();

        // Without an action bar nothing is inflated and every cached view field stays null.
        if (actionBar == null) return;

        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        // Sets the flags as a whole, leaving only the custom view shown, which matches the calls
        // above.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar_item);

        View actionBarContent = actionBar.getCustomView();

        this.titleView = (TextView) actionBarContent.findViewById(R.id.title);
        this.rightButton = (Button) actionBarContent.findViewById(R.id.action_bar_right_btn);
        this.leftArrowView = (ImageView) actionBarContent.findViewById(R.id.img_arrow_left);
        this.notificationIconView = (ImageView) actionBarContent.findViewById(R.id.notification_icon_btn);
        this.leftButton = actionBarContent.findViewById(R.id.action_bar_left_btn);
        // Clearing the Toolbar's padding and content insets lets the custom view fill the bar's
        // full width; the cast requires the custom view's parent to be a Toolbar.
        Toolbar parent = (Toolbar) actionBarContent.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        // fontProvider must already be injected here, which is why onCreate injects before calling
        // this method.
        Typeface mTitleTf = fontProvider.loadTypeface(AppConstants.fontName);
        titleView.setTypeface(mTitleTf);
        rightButton.setTypeface(buttonTypeface);
    }

    /**
     * Each early return also skips every listener after it, so a missing right button leaves the
     * left button and the notification icon without listeners.
     */
    private void initClickListeners() {
        if (this.rightButton == null) return;

        this.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides itself before posting, so one tap posts a single EmptyState
                // until something shows the button again.
                rightButton.setVisibility(View.GONE);
                org.greenrobot.eventbus.EventBus.getDefault().post(new Placeholders.EmptyState());
            }
        });

        if (this.leftButton == null) return;

        this.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftButton.setVisibility(View.GONE);
                org.greenrobot.eventbus.EventBus.getDefault().post(new Placeholders.LoadingState());
            }
        });


        if (this.notificationIconView == null) return;

        this.notificationIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The login state is read at click time, so logging in or out changes the icon's
                // target without re-wiring.
                if (PreferenceStore.getInstance().isLoggedIn(getApplicationContext())) {

                    Intent intent = new Intent(getBaseContext(), NotificationActivity.class);
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    intent.putExtra("showBanner", false);
                    intent.putExtra("showAlertMsg", false);

                    // Request code 1; the login screen slides up while the current screen stays
                    // still.
                    startActivityForResult(intent, 1);
                    overridePendingTransition(R.anim.slide_in_up, R.anim.stay_still);

                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so the slide-out-right animation replaces the default one for this
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Does nothing when there is no action bar.
     */
    public void showTitle(String title) {
        if (this.titleView == null) return;

        this.titleView.setText(title);
    }

    /**
     * The icon changes with the unread count: for example 3 unread notifications give the active
     * icon and 0 give the plain one. There is no null check, so it needs an action bar.
     */
    public void showNotificationIcon() {
        this.notificationIconView.setVisibility(View.VISIBLE);

        List notifications = NotificationDatabase.getInstance().listUnreadNotifications();
        if (notifications.size() > 0) {
            this.notificationIconView.setImageResource(R.drawable.ic_notifications_white_active);
        } else {
            this.notificationIconView.setImageResource(R.drawable.ic_notifications_white);

        }

        Log.d("notiicon", "showNotification: " + notifications.size());
    }

    public SetTradeApplication getApp() {
        // The cast holds only if the application context is a SetTradeApplication; onCreate
        // reaches the injection component through it.
        return ((SetTradeApplication) getApplicationContext());
    }

    /**
     * Delivered on the main thread because it changes views; hides the right button and shows the
     * notification icon in its place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionBarHideRightBtn(Placeholders.SuccessState event) {
        if (this.rightButton == null) return;

        this.rightButton.setVisibility(View.GONE);
        showNotificationIcon();
    }

    /**
     * Both handlers share this name, and EventBus tells them apart by event type: ErrorState hides
     * the left button and its arrow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionBarHideLeftBtn(Placeholders.ErrorState event) {
        if (this.leftButton == null) return;

        this.leftButton.setVisibility(View.GONE);
        this.leftArrowView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionBarHideLeftBtn(Placeholders.IdleState event) {
        if (this.leftButton == null) return;

        this.leftButton.setVisibility(View.VISIBLE);
        this.leftArrowView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionBarShowRightBtn(final Placeholders.TextPayload event) {
        if (this.rightButton == null) return;

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(event.getText());
        hideNotificationIcon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initActionBar, which reads fontProvider and buttonTypeface.
        getApp().getAppComponent().injectActivity(this);
        initActionBar();
        initClickListeners();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so each start registers once and the bus drops the
        // activity once it stops.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
