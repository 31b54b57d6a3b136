/*
 * Drives the app's Backtesting, Simulation and More tabs end to end under Robolectric, using the
 * shared AppRun helpers. Each test launches the launcher activity against the local server and
 * usually selects a tab that asks for login, then hands the LoginActivity result back to home.
 * Views are looked up through the fragment that shows them. Before each check the main looper is
 * run with idle, settle or AppRun.waitFor, because answers come back from io threads and from
 * posted work. Several helpers first drain home's queue of started activities, so that the next
 * intent read is the one the step under test caused.
 */
package com.brabetix.settrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabetix.settrade.activities.QuoteWithOutSearchActivity;
import com.brabetix.settrade.fragments.BackTestingFragment;
import com.brabetix.settrade.fragments.Click2winFragment;
import com.brabetix.settrade.fragments.MoreFragment;
import com.brabetix.settrade.fragments.QRCodeFragment;
import com.brabetix.settrade.fragments.SimulationFragment;
import com.brabetix.settrade.fragments.VirtualPortfolioFragment;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.server.StandInServer;
import com.github.mikephil.charting.charts.LineChart;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Every test gets a new Robolectric application. AppRun.server notices the change and clears the
 * statics that earlier tests left behind, so each test here starts from scratch.
 */
@RunWith(RobolectricTestRunner.class)
public class BacktestSimulationJobsTest {
    /**
     * The activity from the latest launch. The page, backtest, title and menu helpers all read
     * through it, so launchAndLogIn or AppRun.launch must set it before any of them runs.
     */
    private Activity home;

    /** Starts the app, taps a tab that asks for login, logs in as demo on LoginActivity and hands its result back. */
    private void launchAndLogIn(int tab) throws Exception {
        // On first use, launch also starts the local server, and it points the app at that server.
        home = AppRun.launch();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        // Selecting the tab runs its listener, and this tab asks for login by starting another
        // activity. idle lets that start reach home's queue.
        AppRun.idle();
        // getNextStartedActivity pops the login intent. logIn builds LoginActivity from it and
        // passes the finished screen's result code and data back to home through receiveResult.
        AppRun.logIn(home, shadowOf(home).getNextStartedActivity());
        // Runs whatever home posts after it gets the result, so the tab's page is in place before
        // the caller looks.
        AppRun.idle();
    }

    /** The view of the home page (pager fragment) of the given class. */
    private View page(Class<? extends Fragment> cls) {
        // The search covers child fragments, so pages held inside another fragment are found. Null
        // means no attached fragment of that class, which is turned into a failure.
        Fragment f = AppRun.fragment(home, cls);
        if (f == null) throw new AssertionError(cls + " not shown");
        return f.getView();
    }

    /**
     * The cast is unchecked, so the type the caller declares must match the view with that id.
     * Otherwise a ClassCastException is thrown where the value is assigned.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T backtest(int id) {
        return (T) page(BackTestingFragment.class).findViewById(id);
    }

    /**
     * Unlike AppRun.idle, this advances the main looper's clock by 700 ms, so posts delayed by up
     * to that long also run.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /**
     * The title sits in the action bar's custom view, and it changes as overlays open and close,
     * for example from Backtesting to Search Symbol.
     */
    private String title() {
        return ((TextView) ((AppCompatActivity) home).getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
    }

    /** Focuses the symbol field (as a tap does) and waits for the overlay list. */
    private RecyclerView openSymbolOverlay() throws Exception {
        // Giving the field focus is enough to open the overlay; the test performs no click.
        backtest(R.id.search_field).requestFocus();
        settle();
        RecyclerView list = backtest(R.id.search_symbol_result_list);
        // Waiting for ALPHA, not just for visibility, makes sure the symbols have arrived and the
        // list has rows to tap.
        assertTrue("overlay list", AppRun.waitFor(() -> list.getVisibility() == View.VISIBLE && AppRun.texts(list).contains("ALPHA")));
        return list;
    }

    /**
     * Measures the list at 480 wide and at most 6000 high, then lays it out, so its rows exist as
     * child views. A list that has never been laid out has no children to search.
     */
    private void tapRow(RecyclerView list, int labelId, String label) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(labelId);
            // Rows that are not clickable are passed over even when their label matches.
            if (text != null && text.getText().toString().equals(label) && row.isClickable()) {
                row.performClick();
                // Lets the pick finish, closing the overlay and filling the field, before the
                // caller checks.
                settle();
                return;
            }
        }
        // The message shows the visible texts of the list, to tell an empty list apart from a
        // wrong label.
        throw new AssertionError(label + " not in " + AppRun.texts(list));
    }

    /**
     * Types only the first two letters, for example AL for ALPHA, so the list is filtered down to
     * matching symbols. Then it taps the row whose label is the full symbol.
     */
    private void pickSymbol(String symbol) throws Exception {
        RecyclerView list = openSymbolOverlay();
        ((EditText) backtest(R.id.search_field)).setText(symbol.substring(0, 2));
        settle();
        tapRow(list, R.id.left_label, symbol);
    }

    /** The Done key as the keyboard sends it for the field's imeOptions. */
    private void pressKeyboardAction(EditText field) {
        // Masking with IME_MASK_ACTION keeps just the action id, such as IME_ACTION_DONE, and
        // drops the flag bits, which is what a keyboard passes to the editor listener.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // Lets the dialog or overlay change caused by the action show up.
        settle();
    }

    private String latestDialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or the latest one is closed, so a test can assert
        // that nothing popped up. android.R.id.message is the text view of a standard alert.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private void showResult() throws Exception {
        // The click starts the backtest, and its result comes back later, off the main thread.
        backtest(R.id.btn_show_result).performClick();
        View results = backtest(R.id.result_group);
        // result_group turning VISIBLE is the sign that the result has been drawn. It must happen
        // within AppRun.waitFor's 10 s.
        assertTrue("backtest result", AppRun.waitFor(() -> results.getVisibility() == View.VISIBLE));
        // Runs delayed posts left after the result, before reading its views.
        settle();
    }

    @Test
    public void pickSymbolInOverlay() throws Exception {
        launchAndLogIn(R.id.action_back_testing);
        assertEquals("Backtesting", title());
        RecyclerView list = openSymbolOverlay();
        assertEquals("Search Symbol", title());
        EditText field = backtest(R.id.search_field);
        // DE narrows the list: DELTA stays, and ALPHA drops out.
        field.setText("DE");
        settle();
        assertTrue(AppRun.texts(list).contains("DELTA"));
        assertTrue(!AppRun.texts(list).contains("ALPHA"));
        // Picking the row fills the field, closes the overlay and brings the Backtesting title
        // back.
        tapRow(list, R.id.left_label, "DELTA");
        assertEquals("DELTA", field.getText().toString());
        assertEquals("Backtesting", title());
        assertEquals(View.GONE, list.getVisibility());

        // On reopening, the earlier pick is listed first under the Recent Search header.
        openSymbolOverlay();
        assertTrue(AppRun.texts(list), AppRun.texts(list).startsWith("Recent Search | DELTA | "));
        // While the overlay is open, the action bar's right button reads Cancel. Cancelling closes
        // the overlay and keeps the symbol picked before.
        View cancel = ((AppCompatActivity) home).getSupportActionBar().getCustomView().findViewById(R.id.action_bar_right_btn);
        assertEquals("Cancel", ((TextView) cancel).getText().toString());
        cancel.performClick();
        settle();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("DELTA", field.getText().toString());
        assertEquals("Backtesting", title());
    }

    @Test
    public void runBacktest() throws Exception {
        launchAndLogIn(R.id.action_back_testing);
        pickSymbol("ALPHA");
        EditText amount = backtest(R.id.ed_amount);
        // The field formats its text as it is set, so 25000 shows as 25,000.
        amount.setText("25000");
        assertEquals("25,000", amount.getText().toString());
        // Weekly buys over three years.
        backtest(R.id.bt_weekly).performClick();
        backtest(R.id.bt_3y).performClick();
        showResult();
        String rows = AppRun.texts(backtest(R.id.recycler_cost));
        // Three years of weekly buys comes to about 52 × 3 = 156 transactions, depending on the
        // start date and days without trading. The pattern 1[45]\d accepts anything from 140 to
        // 159.
        assertTrue(rows, rows.matches("Total Number of Transaction \\| 1[45]\\d \\| Total Volume \\(Shares\\) \\| [\\d,]+ \\| "
                + "Cost Amount \\(Baht\\) \\| [\\d,.]+ \\| Average Cost per Share \\(Baht\\) \\| [\\d,.]+ \\| "));
        assertEquals("Weekly", ((TextView) backtest(R.id.period_interval)).getText().toString());
        assertEquals("EOD Price (Baht)", ((TextView) backtest(R.id.eod_price_label)).getText().toString());
        assertTrue(((TextView) backtest(R.id.cap_gain)).getText().toString().matches("[+-]?[\\d,]+\\.\\d\\d"));
        assertTrue(((TextView) backtest(R.id.percent_cap_gain)).getText().toString().matches("\\([+-]?[\\d,]+\\.\\d\\d%\\)"));
        LineChart chart = backtest(R.id.lineChart);
        // The chart's first data set must have more than 140 points, the same lower bound the
        // transaction count is held to.
        assertTrue(chart.getData().getDataSetByIndex(0).getEntryCount() > 140);
        assertEquals(View.VISIBLE, backtest(R.id.btn_start_investing).getVisibility());
        // A successful run shows no error dialog.
        assertEquals(null, latestDialogMessage());
    }

    @Test
    public void resultPopUpShowsBacktestNotes() throws Exception {
        launchAndLogIn(R.id.action_back_testing);
        pickSymbol("HELIX");
        showResult();
        // resultSymbol is read by reflection. The test only taps the pop-up once this field is
        // set, after the result has shown.
        java.lang.reflect.Field notes = BackTestingFragment.class.getDeclaredField("resultSymbol");
        notes.setAccessible(true);
        Object fragment = AppRun.fragment(home, BackTestingFragment.class);
        // Waits until the field is set, within 10 s.
        assertTrue("notes loaded", AppRun.waitFor(() -> notes.get(fragment) != null));
        backtest(R.id.btn_pop_result).performClick();
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Result", ((TextView) d.findViewById(R.id.header)).getText().toString());
        // Robolectric's WebView draws nothing, so the page is checked through the HTML passed to
        // its last loadDataWithBaseURL call.
        String html = shadowOf((WebView) d.findViewById(R.id.tv_list_result)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Backtesting buys the chosen amount") && html.contains("Fees and taxes are not included."));
    }

    @Test
    public void startInvestingOpensTradingAppOrStorePage() throws Exception {
        launchAndLogIn(R.id.action_back_testing);
        pickSymbol("CORAL");
        showResult();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // With earlier starts drained by the loop above, the next intent read is the one this tap
        // caused.
        backtest(R.id.btn_start_investing).performClick();
        AppRun.idle();
        // No app for the package resolves yet, so the tap opens the store listing as a VIEW
        // intent.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brabetix.streaming", store.getDataString());

        // Registers a launcher activity for that package with the shadow package manager, so the
        // app finds it as installed.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.brabetix.streaming");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.brabetix.streaming";
        app.activityInfo.name = "com.brabetix.streaming.MainActivity";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(main, app);
        backtest(R.id.btn_start_investing).performClick();
        AppRun.idle();
        // Now the tap opens that app directly, with Action DCA and the picked symbol as extras.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("com.brabetix.streaming.MainActivity", open.getComponent().getClassName());
        assertEquals("DCA", open.getStringExtra("Action"));
        assertEquals("CORAL", open.getStringExtra("Symbol"));
    }

    @Test
    public void backtestChecksAndFundBranch() throws Exception {
        launchAndLogIn(R.id.action_back_testing);
        EditText field = backtest(R.id.search_field);
        // no symbol: the screen's own check
        backtest(R.id.btn_show_result).performClick();
        settle();
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("symbol or amount is empty"));
        openSymbolOverlay();
        field.setText("ZZZ");
        // An unknown symbol sent from the keyboard brings up the Stock is not found dialog. It is
        // dismissed so the next check sees no open dialog.
        pressKeyboardAction(field);
        assertEquals("Stock is not found", latestDialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        openSymbolOverlay();
        field.setText("GIANT");
        // A symbol that is found shows no dialog.
        pressKeyboardAction(field);
        assertEquals(null, latestDialogMessage());

        pickSymbol("ORCHID-EQ");
        EditText amount = backtest(R.id.ed_amount);
        amount.setText(""); // no amount: nothing is run
        backtest(R.id.btn_show_result).performClick();
        settle();
        // result_group stays GONE because no backtest was run.
        assertEquals(View.GONE, backtest(R.id.result_group).getVisibility());
        amount.setText("5000");
        showResult();
        // ORCHID-EQ takes the fund branch: costs per unit, NAV labels, and no Start Investing
        // button.
        assertTrue(AppRun.texts(backtest(R.id.recycler_cost)).contains("Average Cost per Unit (Baht)"));
        assertEquals("NAV per Unit (Baht)", ((TextView) backtest(R.id.eod_price_label)).getText().toString());
        assertEquals(View.GONE, backtest(R.id.btn_start_investing).getVisibility());
    }

    // ---- Simulation tab ----

    private String loadedUrl(Class<? extends Fragment> page) {
        // Null until the page's WebView has been asked to load a URL, which the waitFor conditions
        // depend on.
        return shadowOf((WebView) page(page).findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private boolean showsLoginPrompt(Class<? extends Fragment> page) {
        // Counts only when both hold: the login prompt is visible and the web view is GONE.
        return page(page).findViewById(R.id.require_login_display).getVisibility() == View.VISIBLE
                && page(page).findViewById(R.id.web_view).getVisibility() == View.GONE;
    }

    /**
     * Selecting the tab that is already shown counts as a reselect, which the reload tests rely
     * on.
     */
    private void selectTab(int id) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(id);
        AppRun.idle();
    }

    /** A tap on a link inside the page, as the WebView hands it to its client on API 24 and later. */
    private boolean tapLink(WebView webView, String url) {
        // Builds the request by hand as a main-frame GET with a user gesture. The client returns
        // true when the app takes the link itself and false when the WebView should load it.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    @Test
    public void virtualPortfolioPage() throws Exception {
        launchAndLogIn(R.id.action_simulation);
        assertEquals("Simulation", title());
        // Only the prefix is checked, because the t= value is not known ahead of time.
        assertTrue("virtual portfolio loaded", AppRun.waitFor(() -> String.valueOf(loadedUrl(VirtualPortfolioFragment.class))
                .startsWith(AppRun.server().getBaseUrl() + "/sim/virtualport?t=")));
        WebView web = page(VirtualPortfolioFragment.class).findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // The portal's stock-quote link is taken over by the app and opens its own quote screen,
        // passing symbol and productType.
        assertTrue(tapLink(web, "https://www.tradeportal.example/C04_01_stock_quote_p1.jsp?txtSymbol=BKRIV&ssoPageId=9"));
        Intent quote = shadowOf(home).getNextStartedActivity();
        assertEquals(QuoteWithOutSearchActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("BKRIV", quote.getStringExtra("symbol"));
        assertEquals("Stock", quote.getStringExtra("productType"));
        // A link to the server's own help page is left for the WebView to load.
        assertTrue(!tapLink(web, AppRun.server().getBaseUrl() + "/page/help"));
    }

    @Test
    public void expiredSessionShowsLoginPrompt() throws Exception {
        launchAndLogIn(R.id.action_simulation);
        // Waits for the first page load, so the session has been used once while it was valid.
        assertTrue(AppRun.waitFor(() -> loadedUrl(VirtualPortfolioFragment.class) != null));
        // Saves a session whose session_id is expired, encrypted with the server's helper so the
        // app can read it back.
        PreferenceStore.getInstance().saveSession(home, StandInServer.encrypt("{\"userref\":\"U1001\",\"session_id\":\"expired\"}"));
        // Reselecting the tab reloads the page with the saved session.
        selectTab(R.id.action_simulation);
        // The page falls back to the login prompt, and the app no longer counts as logged in.
        assertTrue("login prompt", AppRun.waitFor(() -> showsLoginPrompt(VirtualPortfolioFragment.class)));
        assertTrue(!PreferenceStore.getInstance().isLoggedIn(home));
    }

    @Test
    public void click2winPageReloadsOnTabReselect() throws Exception {
        launchAndLogIn(R.id.action_simulation);
        TabLayout tabs = page(SimulationFragment.class).findViewById(R.id.tabs_menu);
        // Tab 1, the second tab, is Click2win.
        assertEquals("Click2win", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        AppRun.idle();
        String c2w = AppRun.server().getBaseUrl() + "/sim/c2w?t=";
        assertTrue("c2w loaded", AppRun.waitFor(() -> String.valueOf(loadedUrl(Click2winFragment.class)).startsWith(c2w)));
        // Keeps the first URL. A reselect must load a different URL with the same prefix, so the
        // t= value has to change on each load.
        String first = loadedUrl(Click2winFragment.class);
        selectTab(R.id.action_simulation);
        assertTrue("c2w reloaded", AppRun.waitFor(() -> !first.equals(loadedUrl(Click2winFragment.class))));
        assertTrue(loadedUrl(Click2winFragment.class).startsWith(c2w));
        assertEquals(View.VISIBLE, page(Click2winFragment.class).findViewById(R.id.web_view).getVisibility());
    }

    // ---- More tab ----

    private RecyclerView menu() {
        // The menu list on the More page, looked up again each time because the page's views can
        // change.
        return page(MoreFragment.class).findViewById(R.id.recycler_menu);
    }

    /**
     * The drain loop just after this line empties home's queue, so the caller's next read returns
     * only what this tap started.
     */
    private void tapMenu(String item) throws Exception {
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // Lays out the menu, taps the row with that label, and fails if there is none.
        tapRow(menu(), R.id.item_label, item);
        AppRun.idle();
    }

    /**
     * Makes the package look installed: its launcher intent now resolves to pkg.MainActivity.
     */
    private void installApp(String pkg) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = pkg;
        app.activityInfo.name = pkg + ".MainActivity";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), app);
    }

    @Test
    public void moreMenuOpensLinksAndApps() throws Exception {
        // Launches without logging in, so the menu shows the logged-out rows.
        home = AppRun.launch();
        selectTab(R.id.action_more);
        String out = AppRun.texts(menu());
        assertTrue(out, out.startsWith("Member's Corner | Login | Sign up | #investnow Starter | "));
        // The website row opens a Custom Tab, recognised by the session extra on a VIEW intent.
        tapMenu("www.set.or.th");
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://www.exchange.example", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // Without the app installed this row opens its store page; after installApp it opens the
        // app itself.
        tapMenu("Brabetix Portfolio");
        assertEquals("https://play.google.com/store/apps/details?id=com.brabetix.portfolio", shadowOf(home).getNextStartedActivity().getDataString());
        installApp("com.brabetix.portfolio");
        tapMenu("Brabetix Portfolio");
        assertEquals("com.brabetix.portfolio.MainActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Finishes the logged-out home and launches again, this time logged in, after which the
        // menu shows the member rows.
        home.finish();
        launchAndLogIn(R.id.action_simulation);
        selectTab(R.id.action_more);
        out = AppRun.texts(menu());
        assertTrue(out, out.startsWith("Member's Corner | My Voucher | My QR Code | Logout | Settings | Fingerprint Login | "));
    }

    /**
     * Logs in through the Simulation tab, waits for its page so the session is in use, then opens
     * More.
     */
    private void launchLoggedInOnMore() throws Exception {
        launchAndLogIn(R.id.action_simulation);
        assertTrue(AppRun.waitFor(() -> loadedUrl(VirtualPortfolioFragment.class) != null));
        selectTab(R.id.action_more);
    }

    /** Robolectric's WebView, which loads nothing, also keeping what it is asked to POST. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * Static, so every shadow instance adds to the same list. The test clears it before use.
         */
        static final List<String> posts = new ArrayList<>();

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            // Records the URL and the body as UTF-8 text, separated by a space, and loads nothing.
            posts.add(url + " " + new String(postData, StandardCharsets.UTF_8));
        }
    }

    @Test
    @Config(shadows = PostRecordingWebView.class)
    public void voucherPostsParamsUnderBanner() throws Exception {
        List<String> posts = PostRecordingWebView.posts;
        // Clears posts kept from an earlier test in the same JVM.
        posts.clear();
        launchLoggedInOnMore();
        View more = page(MoreFragment.class);
        tapMenu("My Voucher");
        assertTrue("voucher posted", AppRun.waitFor(() -> !posts.isEmpty()));
        // The body is a form with a code starting STT and the demo user's userref. The base URL is
        // quoted so its dots and slashes match literally.
        assertTrue(posts.get(0), posts.get(0).matches(Pattern.quote(AppRun.server().getBaseUrl()) + "/voucher/redeem code=STT\\w+&userref=U1001"));
        // The voucher banner takes the menu's place until its close button is tapped.
        assertEquals(View.VISIBLE, more.findViewById(R.id.voucher_banner).getVisibility());
        assertEquals(View.GONE, menu().getVisibility());
        more.findViewById(R.id.btn_close).performClick();
        AppRun.idle();
        assertEquals(View.GONE, more.findViewById(R.id.voucher_banner).getVisibility());
        assertEquals(View.VISIBLE, menu().getVisibility());
    }

    private String decodeQr(ImageView image) throws Exception {
        // getPixels copies the ARGB pixels row by row, with a stride equal to the width. ZXing
        // then reads them through a luminance source, and decode throws if it finds no QR code.
        Bitmap bmp = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
    }

    @Test
    public void myQrCodeShowsUserref() throws Exception {
        launchLoggedInOnMore();
        tapMenu("My QR Code");
        assertEquals("My QR Code", title());
        View qr = page(QRCodeFragment.class);
        ImageView image = qr.findViewById(R.id.qrcode_dialog_qrcode_image);
        // The QR image is drawn after the screen opens, so the test waits for a drawable.
        assertTrue("QR drawn", AppRun.waitFor(() -> image.getDrawable() != null));
        // The QR code holds the logged-in user's userref.
        assertEquals("U1001", decodeQr(image));
        assertEquals("Anong Srisuk", ((TextView) qr.findViewById(R.id.textview_qr_name)).getText().toString());
    }

    @Test
    public void helpContactAndCallCentre() throws Exception {
        launchLoggedInOnMore();
        tapMenu("Contact Center");
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The contact link carries the user's first name, last name and email, URL-encoded, so @
        // becomes %40.
        assertTrue(tab.getDataString(), tab.getDataString().endsWith("?channel=application&fName=Anong&lName=Srisuk&email=demo%40example.com"));

        tapMenu("Call Center");
        // Robolectric records a permission request as a started activity with this action. Nothing
        // answers it, so the test grants CALL_PHONE and calls onRequestPermissionsResult itself,
        // using the recorded request code.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        int code = shadowOf(home).getLastRequestedPermission().requestCode;
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.onRequestPermissionsResult(code, new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the app places the call with ACTION_CALL and a tel: URI.
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getDataString().startsWith("tel:"));
    }

    @Test
    public void backArrowReturnsFromSubScreensToMenu() throws Exception {
        launchLoggedInOnMore();
        View back = ((AppCompatActivity) home).getSupportActionBar().getCustomView().findViewById(R.id.action_bar_left_btn);
        // Each pair is a menu row and the title expected on its screen, or null when the title is
        // not checked. My QR Code comes twice to show the menu still works after a return.
        String[][] screens = {{"My QR Code", "My QR Code"}, {"Fingerprint Login", null}, {"News", null}, {"My QR Code", "My QR Code"}};
        for (String[] screen : screens) {
            tapMenu(screen[0]);
            settle();
            if (screen[1] != null) assertEquals(screen[1], title());
            assertEquals(View.GONE, menu().getVisibility());
            assertEquals(screen[0], View.VISIBLE, back.getVisibility());
            back.performClick();
            settle();
            assertEquals(View.VISIBLE, menu().getVisibility());
            assertEquals("More", title());
            // Back also leaves content_container empty, so no sub-screen stays behind.
            assertEquals(0, ((ViewGroup) page(MoreFragment.class).findViewById(R.id.content_container)).getChildCount());
        }
    }
}
