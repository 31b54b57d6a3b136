/*
 * Shows the notifications stored in NotificationDatabase as a list, loading them on create and
 * again on each pull-to-refresh. fetchNotifications uses updateEmptyState to choose between the
 * list and an empty-state group. It builds a new NotificationAdapter only when at least one
 * notification exists, and it stops the refresh spinner either way. The toolbar's custom title
 * view is rebuilt on every onResume. Its close button finishes the screen, first starting
 * HomeActivity when the task holds one or two activities. The delete-all button passes the request
 * to the adapter.
 */
package com.brabetix.settrade.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.AppConstants;
import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.adapters.NotificationAdapter;
import com.brabetix.settrade.di.TypefaceCache;
import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.util.NotificationDatabase;
import com.brabetix.settrade.views.PrimaryButton;

import java.util.List;

public class NotificationActivity extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

        /**
         * Never assigned in this class, yet setupToolbar uses it, so it depends on the injection
         * call in onCreate having run before onResume.
         */
        TypefaceCache fontLoader;
        Typeface typeface;
        /**
         * Set by setupToolbar from the custom action bar view; null until then, and null if the
         * custom layout lacks the id.
         */
        ImageView closeNotificationButton;
        TextView titleText;
        @BindView(R.id.nestedScrollview)
        NestedScrollView nestedScrollview;
        @BindView(R.id.notificaitonRecyclerView)
        RecyclerView notificaitonRecyclerView;
        /**
         * Replaced with a new instance on each fetch that finds notifications; stays null if none
         * were ever found.
         */
        NotificationAdapter adapter;
        @BindView(R.id.swipe_refresh_layout)
        SwipeRefreshLayout swipeRefresh;
        @BindView(R.id.emptyNotiGroup)
        LinearLayout emptyNotiGroup;
        @BindView(R.id.btn_item_delete_all)
        PrimaryButton deleteAllBtn;

        /**
         * A fresh adapter and layout manager are built on every call instead of updating the old
         * adapter, so each refresh shows exactly the newly read list.
         */
        private void renderNotifications(List list) {
            adapter = new NotificationAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppContextHolder.getInstance().getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            notificaitonRecyclerView.setLayoutManager(layoutManager);
            adapter.setActivity(this);
            adapter.setItems(list);
            notificaitonRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            Log.d("notitray", "renderNotificationTray: ");
        }

        private void setupCloseButton() {
            // findViewById returns null when the custom layout has no close button, and then no
            // listener is set.
            if (closeNotificationButton == null) {
                return;
            }

            closeNotificationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeNotificationButton.setVisibility(View.GONE);
                    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    // getRunningTasks lists tasks most recent first, so index 0 is the task this
                    // activity runs in.
                    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
                    // Go to the home screen when nothing else is left in this task
                    if (taskInfo.get(0).numActivities == 2 || (taskInfo.get(0).numActivities == 1) ) {
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    }
                    finish();
                }
            });
        }

        private void fetchNotifications() {
            // The list is read directly on the calling thread, which is the main thread for both
            // onCreate and onRefresh.
            List notificationList = NotificationDatabase.getInstance().listAllNotifications();
            Log.d("fetchnoti", "fetchNotificationFromSQLlite: " + notificationList.size());
            // With zero notifications the list area is hidden and rendering is skipped, so an
            // earlier adapter keeps its old items out of sight.
            if (updateEmptyState(notificationList.size())) {
                renderNotifications(notificationList);
            }
            // Runs in both branches, including the first load from onCreate when no refresh is
            // showing.
            swipeRefresh.setRefreshing(false);
        }

        @Override
        public void onRefresh() {
            Log.d("notitray", "onRefresh: ");
            fetchNotifications();
        }

        /**
         * Called from onResume, so the custom bar is inflated and set up again on each resume.
         */
        public void setupToolbar(String title) {
            ActionBar actionBar = getSupportActionBar();

            if (actionBar == null) {
                return;
            }
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, which
            // keeps the title and home icon hidden along with the calls above.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_notificaition_bar_item);

            View view = actionBar.getCustomView();
            titleText = (TextView) view.findViewById(R.id.title);
            if (titleText == null) {
                return;
            }
            titleText.setText(title);
            closeNotificationButton = (ImageView) view.findViewById(R.id.close_notification_btn);

            // This cast requires the custom view to sit directly inside a Toolbar; zeroing its
            // padding and content insets lets the custom bar span the full width.
            Toolbar parent = (Toolbar) view.getParent();
            parent.setPadding(0, 0, 0, 0);
            parent.setContentInsetsAbsolute(0, 0);

            Typeface titleTypeface = fontLoader.loadTypeface(AppConstants.TITLE_FONT);
            titleText.setTypeface(titleTypeface);

            // Reached only when the title view was found, after closeNotificationButton has been
            // looked up.
            setupCloseButton();
        }

        @Override
        public View onCreateView(String s, Context context, AttributeSet attributeSet) {
            return super.onCreateView(s, context, attributeSet);
        }

        /**
         * Returns true only when there is something to render. For example, a count of 3 shows the
         * list and returns true; a count of 0 shows the empty group and returns false.
         */
        public boolean updateEmptyState(int countNoti) {
            if (countNoti > 0) {
                nestedScrollview.setVisibility(View.VISIBLE);
                emptyNotiGroup.setVisibility(View.GONE);
                return true;
            }
            nestedScrollview.setVisibility(View.GONE);
            emptyNotiGroup.setVisibility(View.VISIBLE);
            return false;
        }

        @OnClick(R.id.btn_item_delete_all)
        public void deleteAllNotifications() {
            // The adapter exists only after a fetch that found notifications.
            adapter.confirmDeleteAll();
            adapter.notifyDataSetChanged();
        }

        public SetTradeApplication getSetTradeApplication() {
            return (SetTradeApplication)getApplicationContext();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Injection runs first, before the layout and view binding, so injected members are in
            // place for the rest of setup.
            getSetTradeApplication().getAppComponent().injectNotificationActivity(this);
            setContentView(R.layout.activity_notification);
            ButterKnife.bind(this);
            // The first load runs before the refresh listener is attached; the swipe layout is
            // already bound, so stopping its spinner is valid here.
            fetchNotifications();
            swipeRefresh.setOnRefreshListener(this);
            nestedScrollview.setFillViewport(true);
            nestedScrollview.setSmoothScrollingEnabled(true);
            // The list cannot take focus and the delete-all button asks for it, so the initial
            // focus lands on the button rather than inside the list.
            notificaitonRecyclerView.setFocusable(false);
            deleteAllBtn.requestFocus();
        }

        @Override
        protected void onResume() {
            super.onResume();
            // Set here instead of in onCreate, so the title and close button are set up each time
            // the screen comes back to the foreground.
            setupToolbar("Notification");
        }
    }
