/*
 * Exercises push notifications under Robolectric. push starts NotificationFirebaseMessagingService
 * with an intent built from key/value extras, and the tests then check rows in
 * NotificationDatabase, the notifications posted to NotificationManager and the bell icon's
 * drawable. Other tests open NotificationActivity from the bell to list, refresh, open and delete
 * rows. Another toggles the notification settings switches and reads the rules back from the
 * server with the app's own session token. Every test logs in through the bell before any push, as
 * stored rows carry the user ref.
 */
package com.brabetix.settrade;

import static com.brabetix.settrade.AppRun.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import com.brabetix.settrade.activities.HomeActivity;
import com.brabetix.settrade.activities.NotificationActivity;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.NotificationItem;
import com.brabetix.settrade.services.NotificationFirebaseMessagingService;
import com.brabetix.settrade.util.NotificationDatabase;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /** Logs in as demo the way a user does: the bell opens the login screen, its result goes back to home. */
    private static void logIn(Activity home) throws Exception {
        // Logged out, the bell starts the login screen, and that captured intent is passed to
        // AppRun.logIn.
        home.findViewById(R.id.notification_icon_btn).performClick();
        AppRun.logIn(home, shadowOf(home).getNextStartedActivity());
    }

    /** A push as Firebase delivers it: the messaging service started with the message in its intent. */
    private static void push(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationFirebaseMessagingService.class);
        // Extras come in key/value pairs and need an even count. ("title", "A", "body", "B") puts
        // title=A and body=B.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // startCommand(0, 1) passes flags 0 and start id 1, so the service handles this single
        // intent.
        Robolectric.buildService(NotificationFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static List<Notification> tray() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static int bell(Activity activity) {
        // Gives the resource id the bell drawable was created from, which tells the plain icon
        // from the active one.
        return shadowOf(((ImageView) activity.findViewById(R.id.notification_icon_btn)).getDrawable()).getCreatedFromResId();
    }

    private static void confirmLatestAlert(int button) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The search runs newest first, so the most recent AlertDialog's button is tapped even
        // when other dialogs were shown after it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                tap(((AlertDialog) shown.get(i)).getButton(button));
                return;
            }
        }
        throw new AssertionError("no alert shown");
    }

    /**
     * A push carrying both notification.* and data keys gives one stored row for the user, one
     * tray entry, and a contentIntent that opens HomeActivity with the active bell.
     */
    @Test
    public void pushIsStoredAndShownAndLightsTheBell() throws Exception {
        Activity home = AppRun.launch();
        logIn(home);
        assertEquals(R.drawable.ic_notifications_white, bell(home));

        push("notification.title", "Market alert", "notification.body", "ALPHA up 5%",
                "title", "Market alert", "body", "ALPHA up 5%", "url", "http://127.0.0.1/alpha", "rule", "1");

        List<NotificationItem> rows = NotificationDatabase.getInstance().listAllNotifications();
        assertEquals(1, rows.size());
        // The stored row carries the logged-in user's ref, U1001 here.
        assertEquals("U1001", rows.get(0).getUserref());
        assertEquals("Market alert", rows.get(0).getTitle());
        assertEquals("ALPHA up 5%", rows.get(0).getBody());

        assertEquals(1, tray().size());
        Notification shown = tray().get(0);
        assertEquals("Market alert", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("ALPHA up 5%", shown.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent unwraps the PendingIntent, so the activity it would start can be built
        // below.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());

        Activity opened = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        assertEquals(R.drawable.ic_notifications_white_active, bell(opened));
    }

    @Test
    public void notificationListShowsRefreshesOpensAndDeletes() throws Exception {
        Activity home = AppRun.launch();
        logIn(home);
        push("title", "Older", "body", "first", "url", "http://127.0.0.1/older");
        long first = System.currentTimeMillis();
        // Spinning until the clock moves keeps both pushes from sharing a millisecond, so the
        // newest-first order below has no tie.
        AppRun.waitFor(() -> System.currentTimeMillis() > first);
        push("title", "Newer", "body", "second", "url", "http://127.0.0.1/newer");

        home.findViewById(R.id.notification_icon_btn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        AppRun.idle();
        RecyclerView rows = list.findViewById(R.id.notificaitonRecyclerView);
        // Rows list newest first, each as title then body.
        assertEquals("Newer | second | Older | first | ", AppRun.texts(rows));

        // Waiting again keeps the third push later than the first.
        AppRun.waitFor(() -> System.currentTimeMillis() > first + 1);
        push("title", "Newest", "body", "third", "url", "http://127.0.0.1/newest");
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh_layout);
        // The refresh reloads the list, so the push sent while it was open shows on top and the
        // spinner stops.
        AppRun.pullToRefresh(swipe);
        AppRun.idle();
        rows = list.findViewById(R.id.notificaitonRecyclerView);
        assertEquals("Newest | third | Newer | second | Older | first | ", AppRun.texts(rows));
        assertFalse(swipe.isRefreshing());

        // Opening row 1 (Newer) starts ACTION_VIEW with its url and marks it read. The unread
        // count falls from three to two, and its green bar is hidden.
        tap(rows.getChildAt(1).findViewById(R.id.noti_detail_container));
        Intent tab = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("http://127.0.0.1/newer", tab.getDataString());
        assertEquals(2, NotificationDatabase.getInstance().listUnreadNotifications().size());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.greenbar).getVisibility());

        // Row 0 is Newest, and the positive button removes it from both the list and the database.
        tap(rows.getChildAt(0).findViewById(R.id.btn_item_delete));
        confirmLatestAlert(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Newer | second | Older | first | ", AppRun.texts(rows));
        assertEquals(2, NotificationDatabase.getInstance().listAllNotifications().size());

        // Delete all, once confirmed, empties the table and shows the empty group.
        tap(list.findViewById(R.id.btn_item_delete_all));
        confirmLatestAlert(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, NotificationDatabase.getInstance().listAllNotifications().size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyNotiGroup).getVisibility());
    }

    /**
     * Keys under notification.* only give a tray entry with no stored row. Plain title and body
     * keys only give a stored row, while the tray stays at one.
     */
    @Test
    public void pushStoresOnlyDataTitleAndBodyAndShowsOnlyTheNotificationPart() throws Exception {
        logIn(AppRun.launch());
        push("notification.title", "Shown only", "notification.body", "not kept", "url", "http://127.0.0.1/x");
        assertEquals(1, tray().size());
        assertEquals(0, NotificationDatabase.getInstance().listAllNotifications().size());

        push("title", "Kept only", "body", "not shown");
        assertEquals(1, tray().size());
        assertEquals(1, NotificationDatabase.getInstance().listAllNotifications().size());
    }

    @Test
    public void listHasOnlyTheUsersRowsAndDeletesAllOnlyOnConfirm() throws Exception {
        Activity home = AppRun.launch();
        // A row for another user ref, U1002, is stored before login. After demo's push
        // listAllNotifications still reports 1, so it leaves out U1002's row.
        NotificationDatabase.getInstance().insertNotification(
                new NotificationItem(0, "U1002", "Not demo's", "other user", "http://127.0.0.1/other", "1", 1L, false));
        logIn(home);
        tap(home.findViewById(R.id.notification_icon_btn));
        NotificationActivity empty = Robolectric.buildActivity(NotificationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyNotiGroup).getVisibility());
        // isShown is false when the button or any parent is hidden, as it must be while there are
        // no rows.
        assertFalse("no delete-all without rows", empty.findViewById(R.id.btn_item_delete_all).isShown());

        push("title", "Demo's", "body", "kept", "url", "http://127.0.0.1/demo");
        tap(home.findViewById(R.id.notification_icon_btn));
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppRun.idle();
        assertEquals("Demo's | kept | ", AppRun.texts(list.findViewById(R.id.notificaitonRecyclerView)));
        tap(list.findViewById(R.id.btn_item_delete_all));
        // The negative button keeps the row in both the list and the database.
        confirmLatestAlert(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Demo's | kept | ", AppRun.texts(list.findViewById(R.id.notificaitonRecyclerView)));
        assertEquals(1, NotificationDatabase.getInstance().listAllNotifications().size());
    }

    /**
     * Settings show the rules the server holds for demo. Each tap on the general switch sends the
     * changed rules, and the server list gains and then loses 2.
     */
    @Test
    public void notificationSettingsShowAndSendTheRules() throws Exception {
        Activity home = AppRun.launch();
        logIn(home);
        AppRun.tapMenu(home, "Notification Settings");
        Switch market = home.findViewById(R.id.market_alert_switch);
        Switch general = home.findViewById(R.id.general_notification_switch);
        Switch listed = home.findViewById(R.id.listed_company_news_switch);
        assertTrue("rules shown", AppRun.waitFor(() -> market.isChecked() && listed.isChecked()));
        assertFalse(general.isChecked());
        assertEquals("[1, 3]", serverRules());

        tap(general);
        assertTrue(AppRun.waitFor(() -> serverRules().equals("[1, 2, 3]")));
        tap(general);
        assertTrue(AppRun.waitFor(() -> serverRules().equals("[1, 3]")));
    }

    /** demo's rules as the server stand-in holds them, asked with the app's own session. */
    private static String serverRules() throws Exception {
        String token = PreferenceStore.getInstance().getSession(RuntimeEnvironment.getApplication()).getSessionId();
        // The request goes to the same server base URL and sends the session id in the x-api-token
        // header.
        HttpURLConnection http = (HttpURLConnection) new URL(AppRun.server().getBaseUrl() + "/api/notification/list").openConnection();
        http.setRequestProperty("x-api-token", token);
        try (InputStream in = http.getInputStream()) {
            // The "\\A" delimiter reads the whole body as one token. The rule array then has its
            // quotes stripped and commas spaced, so ["1","3"] becomes [1, 3].
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getAsJsonObject().get("notification_rule").toString().replace("\"", "").replace(",", ", ");
        }
    }
}
