/*
 * Drives the app under Robolectric through its favourites and news screens. Each test launches
 * home through AppRun, selects a tab or menu entry, waits on the texts rendered in the fragment's
 * view, and asserts on the intents the activity starts. The favourites tests log in with the
 * intent the favourites page starts. They then switch product type through a dialog list and use
 * the app's own Retrofit ApiService against the same server to set up and restore server-side
 * favourites. The news tests walk the four pager tabs, narrow each by symbol search or a category
 * or source dialog, and check that a tapped row starts an ACTION_VIEW intent under the server's
 * base URL.
 */
package com.brabetix.settrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.brabetix.settrade.activities.LoginActivity;
import com.brabetix.settrade.activities.QuoteWithOutSearchActivity;
import com.brabetix.settrade.adapters.TabPagerAdapter;
import com.brabetix.settrade.fragments.FavoriteFragment;
import com.brabetix.settrade.fragments.MainNewsFragment;
import com.brabetix.settrade.fragments.SETNewsFragment;
import com.brabetix.settrade.services.ApiClient;
import com.brabetix.settrade.services.ApiService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class FavouritesNewsJobsTest {

    /**
     * Logged out, the favourites page shows its login prompt and starts LoginActivity. After login
     * the stock list and its update time show. Then a futures favourite is added on the server, a
     * futures row opens the quote screen with symbol and product type extras, and a delete removes
     * the row both on the server and from the page.
     */
    @Test
    public void favouritesAskForLoginThenListOpenAndDelete() throws Exception {
        Activity home = AppRun.launch();
        TabLayout tabs = home.findViewById(R.id.tabs_menu);
        tabs.getTabAt(2).select();
        AppRun.idle();
        View page = AppRun.fragment(home, FavoriteFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.require_login_display).getVisibility());
        // The page started LoginActivity while showing the prompt, and that same intent is handed
        // to logIn so the login result goes back to home.
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        logIn(home, login);

        // Both DELTA and ALPHA are expected in the stock list, so after the wait for one, a single
        // read of all texts checks the other.
        assertTrue("stock favourites listed", waitForText(page.findViewById(R.id.fav_list), "DELTA"));
        String shown = AppRun.texts(page);
        assertTrue(shown, shown.contains("ALPHA"));
        // The update time must contain an hh:mm pair such as 16:30, with any text around it.
        assertTrue(shown, ((TextView) page.findViewById(R.id.tv_fav_update_time)).getText().toString().matches(".*\\d\\d:\\d\\d.*"));

        // This ApiService is separate from the app's screens and changes favourites directly on
        // the server. The page only sees the change when it reloads, here on the type pick below.
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        // The finally block puts S50M24 back and removes S50U24, so the futures favourites match
        // the start state even when an assertion fails.
        try {
            api.addFavorite("futures", "S50U24").blockingFirst();
            // Position 1 of the type dialog is the futures list here, as the S50M24 row expected
            // next shows.
            pickType(page, 1);
            assertTrue("futures favourites listed", waitForText(page.findViewById(R.id.fav_list), "S50M24"));

            // clickText climbs from the row text to the first ancestor with a click listener, so
            // the row's own handler starts the quote screen.
            clickText(page.findViewById(R.id.fav_list), "S50M24");
            Intent quote = shadowOf(home).getNextStartedActivity();
            assertEquals(QuoteWithOutSearchActivity.class.getName(), quote.getComponent().getClassName());
            assertEquals("S50M24", quote.getStringExtra("symbol"));
            assertEquals("Futures", quote.getStringExtra("productType"));
            // The captured intent is used to build the quote screen for real, showing that its
            // extras are enough to load the futures quote.
            Activity quoteScreen = Robolectric.buildActivity(QuoteWithOutSearchActivity.class, quote).setup().get();
            assertTrue("quote shown", AppRun.waitFor(() -> AppRun.texts(quoteScreen.getWindow().getDecorView()).contains("SET50 Index Futures")));

            // The first delete button found in the page is expected to belong to the S50M24 row,
            // as the asserts after the delete check.
            page.findViewById(R.id.btn_fav_item_delete).performClick();
            AppRun.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The server holds two futures favourites, S50M24 and the added S50U24, and must drop
            // to one once the app's delete reaches it.
            assertTrue("deleted on the server", AppRun.waitFor(() -> api.getFavorites("futures").blockingFirst().getStockFavorite().size() == 1));
            AppRun.idle();
            assertFalse(AppRun.texts(page).contains("S50M24"));
            assertTrue(AppRun.texts(page).contains("S50U24"));
        } finally {
            // Each restore call blocks until the server answers, so the server is back in its
            // start state before the test ends.
            api.addFavorite("futures", "S50M24").blockingFirst();
            api.removeFavorite("futures", "S50U24").blockingFirst();
        }
    }

    /**
     * Position 3 lists fund favourites, and a fund row opens the quote screen as Fund. The stored
     * session is then removed: both a type pick and a pull-to-refresh must end in a 'Please log in
     * again.' alert with no spinner left. The fund rows stay listed and still open as funds.
     */
    @Test
    public void favouriteFundRowOpensFundQuoteAndLostSessionShowsError() throws Exception {
        Activity home = AppRun.launch();
        ((TabLayout) home.findViewById(R.id.tabs_menu)).getTabAt(2).select();
        AppRun.idle();
        // Selecting the tab made the page start the login intent that logIn consumes here.
        logIn(home, shadowOf(home).getNextStartedActivity());
        View page = AppRun.fragment(home, FavoriteFragment.class).getView();
        pickType(page, 3);
        assertTrue("fund favourites listed", waitForText(page.findViewById(R.id.fav_list), "ORCHID-EQ"));
        clickText(page.findViewById(R.id.fav_list), "ORCHID-EQ");
        Intent quote = shadowOf(home).getNextStartedActivity();
        assertEquals("ORCHID-EQ", quote.getStringExtra("symbol"));
        assertEquals("Fund", quote.getStringExtra("productType"));

        // The stored session is gone (as when it can't be decrypted) while the login flag stays.
        home.getSharedPreferences("auth_session", Context.MODE_PRIVATE).edit().remove("encrypt").commit();
        // Picking position 0 starts a new favourites load, the first one made after the session
        // was removed.
        pickType(page, 0);
        assertTrue("error shown", AppRun.waitFor(() -> {
            // Each poll moves the clock 250 ms, past the delay before the favourites request, so
            // the request, its failure and the alert can all run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        }));
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please log in again."));
        // Every shown ProgressDialog must be hidden, so the failure path takes down the spinner as
        // well as showing the alert.
        for (Dialog d : ShadowDialog.getShownDialogs())
            assertFalse("no loading spinner left", d instanceof ProgressDialog && d.isShowing());

        // A refresh that fails too leaves the fund rows, which still open as funds.
        ShadowDialog.getLatestDialog().dismiss();
        // The old alert was dismissed first, so the isShowing check below passes only for a dialog
        // shown after this refresh.
        AppRun.pullToRefresh(page.findViewById(R.id.swipe_container));
        assertTrue("error shown again", AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return ShadowDialog.getLatestDialog().isShowing();
        }));
        // After the failed refresh the list still holds the fund row, and its click still gives
        // productType Fund.
        clickText(page.findViewById(R.id.fav_list), "ORCHID-EQ");
        assertEquals("Fund", shadowOf(home).getNextStartedActivity().getStringExtra("productType"));
    }

    /**
     * Tab 3 of home holds SETNewsFragment. Its list must contain "Trading alert", and that row
     * must open a news link.
     */
    @Test
    public void setNewsPageListsRegulatorNewsAndOpensArticle() throws Exception {
        Activity home = AppRun.launch();
        ((TabLayout) home.findViewById(R.id.tabs_menu)).getTabAt(3).select();
        AppRun.idle();
        View page = AppRun.fragment(home, SETNewsFragment.class).getView();
        assertTrue("regulator news listed", AppRun.waitFor(() -> AppRun.texts(page).contains("Trading alert")));
        assertOpensLink(home, page, "Trading alert");
    }

    /**
     * The News menu entry opens MainNewsFragment with four pager tabs: SET news, company news with
     * symbol search, research with a category dialog and investment news with a source dialog.
     * Each is filtered and its rows open links. Leaving through the action bar's left button and
     * opening News again checks that the pager loads a second time.
     */
    @Test
    public void moreNewsFourTabsFilterAndOpenLinks() throws Exception {
        Activity home = AppRun.launch();
        AppRun.tapMenu(home, "News");
        MainNewsFragment news = AppRun.fragment(home, MainNewsFragment.class);
        ViewPager pager = news.getView().findViewById(R.id.view_pager);
        TabLayout tabs = news.getView().findViewById(R.id.tab_menu_news);
        assertEquals(4, tabs.getTabCount());

        // page() reaches the fragment view through the adapter, so the first tab is read without
        // selecting it.
        assertTrue("SET news tab", AppRun.waitFor(() -> AppRun.texts(page(pager, 0)).contains("Trading alert")));

        tabs.getTabAt(1).select();
        View company = page(pager, 1);
        assertTrue("company news", AppRun.waitFor(() -> AppRun.texts(company).contains("Symbol: BKRIV")));
        TextView search = company.findViewById(R.id.search_field);
        search.setText("NONE");
        // IME_ACTION_DONE runs the search as pressing Done would, with the field text as the
        // symbol.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // NONE matches no news, so the shown count ends in 0 and empty_display becomes visible.
        assertTrue("no news for the symbol", AppRun.waitFor(() -> AppRun.texts(company).contains("ผลการค้นหาทั้งหมด 0")));
        assertEquals(View.VISIBLE, company.findViewById(R.id.empty_display).getVisibility());
        search.setText("ALPHA");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // ALPHA gives a count of 4, and no BKRIV row remains.
        assertTrue("filtered by symbol", AppRun.waitFor(() -> AppRun.texts(company).contains("ผลการค้นหาทั้งหมด 4")));
        assertFalse(AppRun.texts(company).contains("BKRIV"));
        assertOpensLink(home, company, "Symbol: ALPHA");

        tabs.getTabAt(2).select();
        View research = page(pager, 2);
        assertTrue("research", AppRun.waitFor(() -> AppRun.texts(research).contains("Company Analysis")));
        research.findViewById(R.id.tv_drop_down_type).performClick();
        AppRun.idle();
        // The category list's texts, joined by AppRun.texts with " | ", must hold all five
        // categories in this order.
        View categories = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        assertTrue(AppRun.texts(categories), AppRun.texts(categories).contains(
                "Fundamental | Company Analysis | Sector Outlook | Strategy | Daily Strategy | "));
        clickText(categories, "Daily Strategy");
        // The wait ends once the Company Analysis rows are gone, that is once the list was
        // reloaded for Daily Strategy; the drop-down then shows the picked name.
        assertTrue("research of one category", AppRun.waitFor(() -> !AppRun.texts(research).contains("Company Analysis")));
        assertEquals("Daily Strategy", ((TextView) research.findViewById(R.id.tv_drop_down_type)).getText().toString());
        assertOpensLink(home, research, "SET closed at");

        tabs.getTabAt(3).select();
        View invest = page(pager, 3);
        assertTrue("investment news", AppRun.waitFor(() -> AppRun.texts(invest).contains("Market Pulse Daily")));
        invest.findViewById(R.id.tv_drop_down_type).performClick();
        AppRun.idle();
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.list_item_set);
        // Item 1 of the source dialog is clicked, after which only Baht Street Journal rows remain
        // and Market Pulse Daily is gone.
        sources.performItemClick(sources.getChildAt(1), 1, 1);
        assertTrue("news of one source", AppRun.waitFor(() -> !AppRun.texts(invest).contains("Market Pulse Daily")));
        assertTrue(AppRun.texts(invest).contains("Baht Street Journal"));
        assertOpensLink(home, invest, "Baht Street Journal");

        ((AppCompatActivity) home).getSupportActionBar().getCustomView().findViewById(R.id.action_bar_left_btn).performClick();
        AppRun.idle();
        AppRun.tapMenu(home, "News");
        ViewPager again = AppRun.fragment(home, MainNewsFragment.class).getView().findViewById(R.id.view_pager);
        assertTrue("news opens a second time", AppRun.waitFor(() -> AppRun.texts(page(again, 0)).contains("Trading alert")));
    }

    /**
     * Reads tab i's page view through TabPagerAdapter.getItem rather than through the pager's
     * child views.
     */
    private static View page(ViewPager pager, int i) {
        return ((TabPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** A tap on the row showing the text opens its article (on the stand-in server) in a custom tab. */
    private static void assertOpensLink(Activity home, View page, String text) throws Exception {
        // Articles are rows of the page's recycler_view, and clickText taps the row holding the
        // text.
        clickText(page.findViewById(R.id.recycler_view), text);
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // Only the prefix is checked: the server base URL plus /page/news/, whatever article path
        // follows.
        assertTrue(tab.getDataString(), tab.getDataString().startsWith(AppRun.server().getBaseUrl() + "/page/news/"));
    }

    /**
     * Opens the product-type dialog and clicks the row at position, which is passed as both the
     * item position and the id.
     */
    private static void pickType(View page, int position) {
        page.findViewById(R.id.tv_fav_type).performClick();
        AppRun.idle();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.list_item_set);
        types.performItemClick(types.getChildAt(position), position, position);
    }

    private static void logIn(Activity home, Intent intent) throws Exception {
        AppRun.logIn(home, intent);
        // Pausing and resuming home after the login result makes its onPause and onResume run
        // again with the session now stored.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(home);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
        AppRun.idle();
    }

    /** Runs the main looper with the clock moving (the favourites request is posted 200 ms later). */
    private static boolean waitForText(View view, String text) throws Exception {
        return AppRun.waitFor(() -> {
            // 250 ms per poll passes the 200 ms delay in a single step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return AppRun.texts(view).contains(text);
        });
    }

    /** Clicks the nearest clickable view around the first shown text containing the given text. */
    private static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull(text + " shown", v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppRun.idle();
    }

    private static View findText(View v, String text) {
        // Views that aren't VISIBLE are skipped together with their children, so only text a user
        // could see is matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matching is by containment, so "Symbol: ALPHA" is found from a text that holds more
        // around it.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are searched depth-first in order and the first match wins, so the
                // earliest matching row in layout order is used.
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
