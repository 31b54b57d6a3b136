/*
 * Robolectric tests that start the app at its main screen and drive the login, consent, terms,
 * fingerprint and logout flows, checking the screens, the saved preferences and PreferenceStore
 * state. Robolectric does not launch the activities the app asks for, so the started helper polls
 * for the next intent of a class and each test builds that activity itself. Results go back to the
 * main screen through receiveResult, and resume pauses and resumes that screen so its resume-time
 * session check runs. Server calls finish in the background, so any check on their outcome goes
 * through AppRun.waitFor.
 */
package com.brabetix.settrade;

import static com.brabetix.settrade.AppRun.tap;
import static com.brabetix.settrade.AppRun.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.brabetix.settrade.activities.GDPRActivity;
import com.brabetix.settrade.activities.LoginActivity;
import com.brabetix.settrade.activities.TermAndConditionActivity;
import com.brabetix.settrade.chart.StringCipher;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.SelectableItem;
import com.brabetix.settrade.models.UserProfile;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.models.response.GdprPolicy;
import com.brabetix.settrade.services.AccountService;
import com.brabetix.settrade.util.FingerprintCrypto;
import com.brabetix.settrade.views.GdprView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/** The account jobs of issue 7, each from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void logInFromALoginOnlyTabOpensThatTab() throws Exception {
        Activity home = AppRun.launch();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        // While logged out, choosing this tab must start LoginActivity; started fails the test if
        // it does not.
        nav.setSelectedItemId(R.id.action_back_testing);
        Intent asked = started(home, LoginActivity.class);
        LoginActivity login = logIn(asked, "demo", "demo1234");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(PreferenceStore.getInstance().isLoggedIn(home));

        // Robolectric hands no result back on its own, so the login's code and intent are
        // delivered to the main screen here, before the tab is checked.
        shadowOf(home).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppRun.idle();
        // Page index 2 must be shown and the same tab must still be selected, so login returned to
        // the tab that asked for it.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(R.id.action_back_testing, nav.getSelectedItemId());
    }

    @Test
    public void loginChecksEmptyFieldsAndShowsTheServersMessage() throws Exception {
        Activity home = AppRun.launch();
        tapMenu(home, "Login");
        // An empty password must set the required-fields error; logIn returns as soon as the error
        // text changes.
        LoginActivity login = logIn(started(home, LoginActivity.class), "demo", "");
        TextView error = login.findViewById(R.id.login_err_tv);
        assertEquals("Both username and password required", error.getText().toString());

        // A wrong password needs the server's reply, so the message is awaited; the screen must
        // stay open and no session may be saved.
        submit(login, "demo", "wrong");
        assertTrue(AppRun.waitFor(() -> error.getText().toString().equals("The username or password is incorrect.")));
        assertFalse(login.isFinishing());
        assertFalse(PreferenceStore.getInstance().isLoggedIn(home));
    }

    @Test
    public void sessionCheckOnResumeSavesTheProfileAndAsksForConsent() throws Exception {
        Activity home = AppRun.launch();
        // The newbie account has no member flag, so the session check run by the resume inside
        // logInFromMore must start GDPRActivity.
        logInFromMore(home, "newbie", "newbie1234");
        started(home, GDPRActivity.class);
        // The profile saved by that check carries the username, the email and a false member flag.
        UserProfile profile = PreferenceStore.getInstance().getUserProfile(home);
        assertEquals("newbie", profile.getUsername());
        assertEquals("newbie@example.com", profile.getEmail());
        assertFalse(profile.getSetMemberFlag());
    }

    @Test
    public void sessionCheckClearsAnExpiredSessionAndLetsAConsentingMemberStay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Saves an encrypted session that the server will reject; launching runs the session
        // check, which must then clear it.
        PreferenceStore.getInstance().saveSession(app, StringCipher.encrypt("{\"userref\":\"U1001\",\"session_id\":\"expired\"}"));
        Activity home = AppRun.launch();
        assertTrue("403 clears the session", AppRun.waitFor(() -> !PreferenceStore.getInstance().isLoggedIn(app)));

        // Demo has the member flag, so once its profile shows the flag, no GDPRActivity may be
        // left in the started queue.
        logInFromMore(home, "demo", "demo1234");
        assertTrue(AppRun.waitFor(() -> PreferenceStore.getInstance().getUserProfile(app).getSetMemberFlag()));
        assertNull(nextStarted(home, GDPRActivity.class));
    }

    @Test
    public void memberGivesConsentWithEmailNews() throws Exception {
        Activity home = AppRun.launch();
        GDPRActivity gdpr = consentScreen(home);
        WebView policy = gdpr.findViewById(R.id.gdpr_wv);
        // The policy page loads after the screen is built, so the WebView's last URL is polled
        // until it is the Thai page.
        assertTrue(AppRun.waitFor(() -> String.valueOf(shadowOf(policy).getLastLoadedUrl()).endsWith("/page/policy?lang=th")));
        View accept = gdpr.findViewById(R.id.acceptGDPR_btn);
        // Accept stays disabled until the terms box is ticked; the news box is optional and should
        // set the subscription flag.
        assertFalse(accept.isEnabled());
        tap(gdpr.findViewById(R.id.acceptTermsAndConditionsCheckBox));
        assertTrue(accept.isEnabled());
        tap(gdpr.findViewById(R.id.acceptNewsCheckBox));
        tap(accept);
        assertTrue(AppRun.waitFor(gdpr::isFinishing));
        try {
            // Resuming the main screen runs the session check again, which reloads the profile
            // that must then show both flags.
            resume(home);
            assertTrue("server stored the consent", AppRun.waitFor(() -> {
                UserProfile p = PreferenceStore.getInstance().getUserProfile(home);
                return p.getSetMemberFlag() && p.getSubscriptionFlag();
            }));
        } finally {
            // Withdraws both consents on the server so that later tests logging in as newbie still
            // meet the consent screen; a call to hideNotificationIcon is taken as the sign that
            // updateConsent finished.
            boolean[] undone = {false};
            AccountService.getInstance().updateConsent(gdpr, new GdprView() {
                public void onPolicyLoaded(GdprPolicy policy) { }
                public void onPolicyError(PolicyError error) { }
                public void hideNotificationIcon() { undone[0] = true; }
                public void initActionBar() { }
            }, false, false);
            // The wait's result is not asserted, so a failed reset does not fail this test.
            AppRun.waitFor(() -> undone[0]);
        }
    }

    @Test
    public void decliningConsentLogsOut() throws Exception {
        Activity home = AppRun.launch();
        GDPRActivity gdpr = consentScreen(home);
        // Keeps the encrypted session from before the decline, to check later that the server no
        // longer accepts it.
        String session = prefs(home, "auth_session").getString("encrypt", null);
        tap(gdpr.findViewById(R.id.declineGDPR_btn));
        // Confirms the decline with the dialog's positive button.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppRun.waitFor(() -> !PreferenceStore.getInstance().isLoggedIn(home)));
        assertTrue(gdpr.isFinishing());

        // Restoring the old session and resuming makes the session check ask the server; seeing
        // the session cleared again shows the server ended it.
        PreferenceStore.getInstance().saveSession(home, session);
        resume(home);
        assertTrue("server ended the session", AppRun.waitFor(() -> !PreferenceStore.getInstance().isLoggedIn(home)));
    }

    @Test
    public void firstRunShowsTheTermsThenTheStarterPage() throws Exception {
        Activity home = AppRun.launch();
        // The first launch starts the terms screen, and the test builds that screen from the
        // intent because Robolectric does not.
        TermAndConditionActivity terms = Robolectric.buildActivity(TermAndConditionActivity.class,
                started(home, TermAndConditionActivity.class)).setup().get();
        WebView document = terms.findViewById(R.id.term_con_wv);
        assertTrue(shadowOf(document).getLastLoadedUrl().endsWith("/page/disclaimer?lang=th"));
        View accept = terms.findViewById(R.id.accept_btn);
        assertFalse(accept.isEnabled());
        // Scrolling the document by one pixel is enough to enable Accept.
        document.scrollTo(0, 1);
        assertTrue(accept.isEnabled());
        tap(accept);
        // Accepting writes term version 2 to app_attribute and shows the starter section on the
        // same screen.
        assertEquals("2", prefs(home, "app_attribute").getString("accept_term_version", null));
        assertEquals(View.VISIBLE, terms.findViewById(R.id.welcome_investnow).getVisibility());

        tap(terms.findViewById(R.id.start_btn));
        // Start postpones the starter page by one calendar year, stored in nextOpen as eight
        // digits of day, month and year.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        assertEquals(new SimpleDateFormat("ddMMyyyy").format(nextYear.getTime()), prefs(home, "app_attribute").getString("nextOpen", null));
        // The starter page opens as an intent that carries that web address as its data, and the
        // terms screen closes.
        assertEquals("http://www.stockportal.example/investnowstarter", shadowOf(terms).getNextStartedActivity().getDataString());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void acceptedTermsGoStraightToTheStarterPageAndSkipPostponesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With version 2 already accepted, launch skips the terms and starts the same screen with
        // type starter.
        prefs(app, "app_attribute").edit().putString("accept_term_version", "2").apply();
        Activity home = AppRun.launch();
        Intent starter = started(home, TermAndConditionActivity.class);
        assertEquals("starter", starter.getStringExtra("type"));
        TermAndConditionActivity page = Robolectric.buildActivity(TermAndConditionActivity.class, starter).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.welcome_investnow).getVisibility());
        // Skip sets nextOpen to seven days ahead, in the same day-month-year form, and closes the
        // page.
        tap(page.findViewById(R.id.skip_btn));
        Calendar nextWeek = Calendar.getInstance();
        nextWeek.add(Calendar.DAY_OF_MONTH, 7);
        assertEquals(new SimpleDateFormat("ddMMyyyy").format(nextWeek.getTime()), prefs(app, "app_attribute").getString("nextOpen", null));
        assertTrue(page.isFinishing());

        Activity again = AppRun.launch();
        boolean[] fetched = {false};
        // The serial executor runs tasks one at a time in order, so once this task has run, any
        // background work the launch queued before it has finished; idle then runs the main-thread
        // callbacks of that work.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> fetched[0] = true);
        assertTrue(AppRun.waitFor(() -> fetched[0]));
        AppRun.idle();
        assertNull("not due for a week", nextStarted(again, TermAndConditionActivity.class));
    }

    @Test
    public void helpMenuShowsTheTermsDocument() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Terms already accepted and a nextOpen far ahead keep the launch from opening the starter
        // page, so the next terms screen comes from the Disclaimer menu.
        prefs(app, "app_attribute").edit().putString("accept_term_version", "2").putString("nextOpen", "01012099").apply();
        Activity home = AppRun.launch();
        tapMenu(home, "Disclaimer");
        TermAndConditionActivity terms = Robolectric.buildActivity(TermAndConditionActivity.class,
                started(home, TermAndConditionActivity.class)).setup().get();
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.term_con_wv)).getLastLoadedUrl().endsWith("/page/disclaimer?lang=th"));
        // Opened from the menu, the document is shown with a Close button in place of Accept, and
        // Decline is INVISIBLE, so it still takes its space.
        assertEquals(View.VISIBLE, terms.findViewById(R.id.term_con_layout).getVisibility());
        TextView close = terms.findViewById(R.id.accept_btn);
        assertEquals("Close", close.getText().toString());
        assertEquals(View.INVISIBLE, terms.findViewById(R.id.decline_btn).getVisibility());
    }

    @Test
    public void enableFingerprintInSettingsThenLogInByFingerprint() throws Exception {
        Activity home = AppRun.launch();
        // The sensor is set up before login, so the fingerprint setting finds hardware, an
        // enrolled finger and a secure lock.
        FingerprintManager sensor = fingerprintSensor(home);
        logInFromMore(home, "demo", "demo1234");
        tapMenu(home, "Fingerprint Login");
        // Turning the switch on asks for the password in a dialog; a correct password must make
        // the stored setting selected, which is awaited.
        tap(home.findViewById(R.id.fingerprint_switch));
        Dialog check = ShadowDialog.getLatestDialog();
        ((EditText) check.findViewById(R.id.password_tv)).setText("demo1234");
        tap(check.findViewById(R.id.check_password_submit_btn));
        assertTrue(AppRun.waitFor(() -> PreferenceStore.getInstance().getFingerprintSetting(home).isSelected()));
        SelectableItem stored = PreferenceStore.getInstance().getFingerprintSetting(home);
        assertEquals("demo", stored.getName());
        // The stored title must not equal the plain password.
        assertNotEquals("demo1234", stored.getTitle());
        assertTrue(((Switch) home.findViewById(R.id.fingerprint_switch)).isChecked());

        tapMenu(home, "Logout");
        assertTrue(AppRun.waitFor(() -> !PreferenceStore.getInstance().isLoggedIn(home)));
        tapMenu(home, "Login");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(home, LoginActivity.class)).setup().get();
        // Idling lets the login screen start listening on the sensor before success is simulated;
        // a success with no listener would reach nothing.
        AppRun.idle();
        ((ShadowFingerprintManager) Shadow.extract(sensor)).authenticationSucceeds();
        // Advances the main looper by 1.3 seconds, so work posted with a delay after the success
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(AppRun.waitFor(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(PreferenceStore.getInstance().isLoggedIn(home));
    }

    @Test
    public void fingerprintFallsBackToThePassword() throws Exception {
        Activity home = AppRun.launch();
        fingerprintSensor(home);
        logInFromMore(home, "demo", "demo1234");
        tapMenu(home, "Fingerprint Login");
        tap(home.findViewById(R.id.fingerprint_switch));
        Dialog check = ShadowDialog.getLatestDialog();
        ((EditText) check.findViewById(R.id.password_tv)).setText("wrong");
        tap(check.findViewById(R.id.check_password_submit_btn));
        TextView error = check.findViewById(R.id.error_msg);
        assertTrue(AppRun.waitFor(() -> error.getVisibility() == View.VISIBLE));
        assertEquals("The username or password is incorrect.", error.getText().toString());
        assertFalse(PreferenceStore.getInstance().getFingerprintSetting(home).isSelected());
        tap(check.findViewById(R.id.check_password_cancel_btn));
        assertFalse(((Switch) home.findViewById(R.id.fingerprint_switch)).isChecked());

        // Stores the credentials directly, so the login screen shows the fingerprint prompt even
        // though the switch stayed off.
        new FingerprintCrypto(home).encryptAndStore("demo", "demo1234");
        tapMenu(home, "Logout");
        assertTrue(AppRun.waitFor(() -> !PreferenceStore.getInstance().isLoggedIn(home)));
        tapMenu(home, "Login");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(home, LoginActivity.class)).setup().get();
        AppRun.idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        Button usePassword = prompt.findViewById(R.id.second_dialog_button);
        assertEquals("Use Password", usePassword.getText().toString());
        // Use Password must close the prompt and focus the password field, leaving the login
        // screen open.
        tap(usePassword);
        assertFalse(prompt.isShowing());
        assertTrue(login.findViewById(R.id.login_password_tv).hasFocus());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logOutFromMore() throws Exception {
        Activity home = AppRun.launch();
        logInFromMore(home, "demo", "demo1234");
        // Keeps the session, to check after logout that the server rejects it.
        String session = prefs(home, "auth_session").getString("encrypt", null);
        tapMenu(home, "Logout");
        assertTrue(AppRun.waitFor(() -> !PreferenceStore.getInstance().isLoggedIn(home)));
        // Logout shows a dialog whose standard message view holds the confirmation.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Successfully log out", message.getText().toString());
        // Collects the menu's texts; the assert's message prints them when it fails.
        String menu = AppRun.texts(home.findViewById(R.id.recycler_menu));
        assertTrue(menu, menu.contains("Login") && !menu.contains("Logout"));

        // As in decliningConsentLogsOut, a restored session must be cleared by the next session
        // check.
        PreferenceStore.getInstance().saveSession(home, session);
        resume(home);
        assertTrue("server ended the session", AppRun.waitFor(() -> !PreferenceStore.getInstance().isLoggedIn(home)));
    }

    // ---- helpers ----

    /** Starts the login screen the app asked for, types the credentials and taps Login. */
    private static LoginActivity logIn(Intent asked, String user, String password) throws Exception {
        // Builds and sets up the screen from the intent the app asked for, since Robolectric does
        // not start it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        TextView error = login.findViewById(R.id.login_err_tv);
        // Any change from this text ends the wait, and so does finishing; the wait is not
        // asserted, which leaves the checks to callers.
        String shown = error.getText().toString();
        submit(login, user, password);
        AppRun.waitFor(() -> login.isFinishing() || !error.getText().toString().equals(shown));
        return login;
    }

    /**
     * Types both fields and taps Login without waiting for a reply.
     */
    private static void submit(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_username_tv)).setText(user);
        ((EditText) login.findViewById(R.id.login_password_tv)).setText(password);
        tap(login.findViewById(R.id.login_go_btn));
    }

    /** More -> Login, log in, and back on the main screen (result, then resume). */
    private static void logInFromMore(Activity home, String user, String password) throws Exception {
        tapMenu(home, "Login");
        Intent asked = started(home, LoginActivity.class);
        LoginActivity login = logIn(asked, user, password);
        // Login must have finished, or there would be no result to deliver.
        assertTrue(login.isFinishing());
        shadowOf(home).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        resume(home);
    }

    /** Logs the member without consent in; the session check on returning opens the consent screen. */
    private static GDPRActivity consentScreen(Activity home) throws Exception {
        logInFromMore(home, "newbie", "newbie1234");
        return Robolectric.buildActivity(GDPRActivity.class, started(home, GDPRActivity.class)).setup().get();
    }

    private static void resume(Activity activity) {
        // Pausing before resuming makes onResume run again as it does on a real return; idle then
        // drains the main-thread work that onResume posts.
        new Instrumentation().callActivityOnPause(activity);
        new Instrumentation().callActivityOnResume(activity);
        AppRun.idle();
    }

    /** The next activity of the class the activity started, skipping others, or null. */
    private static Intent nextStarted(Activity from, Class<?> cls) {
        // Each call removes intents from the activity's started queue, so non-matching ones are
        // dropped and later calls will not see them.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    /** Waits until the activity starts one of the class and returns its intent. */
    private static Intent started(Activity from, Class<?> cls) throws Exception {
        // A one-element array lets the lambda store the intent it found.
        Intent[] found = {null};
        // If waitFor gives up, found stays null and the assertion names the missing class.
        AppRun.waitFor(() -> (found[0] = nextStarted(from, cls)) != null);
        assertNotNull(cls.getSimpleName() + " started", found[0]);
        return found[0];
    }

    /** A sensor with an enrolled finger behind a secure lock screen. */
    private static FingerprintManager fingerprintSensor(Activity activity) {
        FingerprintManager sensor = activity.getSystemService(FingerprintManager.class);
        ShadowFingerprintManager shadow = Shadow.extract(sensor);
        // Hardware, one enrolled fingerprint and a secure keyguard are all set, so fingerprint use
        // is not refused for lack of any of them.
        shadow.setIsHardwareDetected(true);
        shadow.setDefaultFingerprints(1);
        shadowOf(activity.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        return sensor;
    }

    private static SharedPreferences prefs(Context context, String name) {
        // Opens the named preference file through the application context with MODE_PRIVATE, the
        // same file the tests read and write elsewhere.
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
