/*
 * Robolectric tests for the Quote tab itself: the search overlay, symbol lookup, stock and series
 * quote panels, the buy and sell hand-off, the favourite star and not-found handling. Most tests
 * start with openQuoteTab, which drops intents started at launch so later getNextStartedActivity
 * calls see only what the test triggers, and then call search, which submits only once symbols
 * have been fetched. waitForQuote treats a quote as loaded only when both the symbol name and the
 * price panel's "Best Offer" row have appeared. Two tests build QuoteWithOutSearchActivity
 * straight from an intent carrying symbol and productType extras.
 */
package com.brabetix.settrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brabetix.settrade.activities.LoginActivity;
import com.brabetix.settrade.activities.QuoteWithOutSearchActivity;
import com.brabetix.settrade.fragments.QuoteFragment;
import com.brabetix.settrade.local.SymbolCache;
import com.brabetix.settrade.models.SymbolItem;
import com.brabetix.settrade.services.ApiClient;
import com.brabetix.settrade.services.ApiService;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** Quote tab jobs (issue 12): search, stock and series quotes, buy/sell, favourite star (the stand-alone quote: RankingJobsTest.rowOpensItsQuote). */
@RunWith(RobolectricTestRunner.class)
public class QuoteJobsTest {

    /** Lets the main looper's clock run, so animations and delayed posts finish. */
    private static void later(long ms) {
        // Advancing the looper clock runs anything posted with a delay up to that many
        // milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Activity openQuoteTab() throws Exception {
        Activity home = AppRun.launch();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_quote);
        AppRun.idle();
        while (shadowOf(home).getNextStartedActivity() != null) ; // the disclaimer screen opened at start
        return home;
    }

    private static View quoteRoot(Activity activity) {
        return AppRun.fragment(activity, QuoteFragment.class).getView();
    }

    private static View actionBar(Activity activity) {
        // The action bar uses a custom view, which holds the title and the right-hand button read
        // by the tests.
        return ((AppCompatActivity) activity).getSupportActionBar().getCustomView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Focuses the search field, types the name once the app has fetched the symbols and presses the action key. */
    private static void search(View root, String name) throws Exception {
        EditText field = root.findViewById(R.id.search_field);
        field.requestFocus();
        later(1000);
        RecyclerView list = root.findViewById(R.id.search_symbol_result_list);
        assertTrue("symbols fetched", AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        field.setText(name);
        // Masking imeOptions with IME_MASK_ACTION sends whatever action the field declares, e.g.
        // Done or Search, rather than a fixed one.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    private static boolean waitForQuote(View root, String symbol) throws Exception {
        // The name alone can change before the price panel fills, so the panel's "Best Offer" text
        // is required as well.
        return AppRun.waitFor(() -> text(root, R.id.stock_name).equals(symbol)
                && AppRun.texts(root.findViewById(R.id.stock_price_fragment)).contains("Best Offer"));
    }

    /** The first clickable view under root (depth first) whose texts start with the given text. */
    private static View clickable(View root, String start) {
        // A view is tested before its children, so a clickable row wins over clickable views
        // inside it; matching uses startsWith, so "S50U24" finds the row that begins with that
        // symbol, and null comes back when no view matches.
        if (root.isClickable() && AppRun.texts(root).startsWith(start)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = clickable(((ViewGroup) root).getChildAt(i), start);
                if (v != null) return v;
            }
        return null;
    }

    private static Entry lastPoint(View root) throws Exception {
        LineChart chart = root.findViewById(R.id.stock_real_time_graph_fragment).findViewById(R.id.lineChart);
        assertTrue("chart data", AppRun.waitFor(() -> chart.getData() != null));
        // Data sets are walked in order and each non-empty one overwrites last, so the result is
        // the final point of the last non-empty set, or null if every set is empty.
        Entry last = null;
        for (ILineDataSet set : chart.getData().getDataSets())
            if (set.getEntryCount() > 0) last = set.getEntryForIndex(set.getEntryCount() - 1);
        return last;
    }

    @Test
    public void searchOverlayListsFiltersPicksAndCancels() throws Exception {
        Activity home = openQuoteTab();
        View root = quoteRoot(home);
        TextView cancel = actionBar(home).findViewById(R.id.action_bar_right_btn);
        EditText field = root.findViewById(R.id.search_field);
        RecyclerView list = root.findViewById(R.id.search_symbol_result_list);

        field.requestFocus();
        later(1000);
        // Focusing the field puts the action bar in search mode: a visible "Cancel" button and the
        // "Search Symbol" title.
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("Cancel", cancel.getText().toString());
        assertEquals("Search Symbol", text(actionBar(home), R.id.title));
        assertTrue(AppRun.waitFor(() -> AppRun.texts(list).contains("Stock | ALPHA | Alpha Energy PCL | BKRIV | ")));
        // Scrolling to the last position binds the rows at the list's end, which are then checked
        // to close with the fund section.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        later(100);
        String end = AppRun.texts(list);
        assertTrue(end, end.endsWith("S50M24P880 | SET50 Index Options Jun 2024 Put 880 | Fund | ORCHID-EQ | Orchid Thai Equity Fund"
                + " | ORCHID-FI | Orchid Fixed Income Fund | LOTUS-MX | Lotus Balanced Fund | "));

        // The lowercase "s50u" still narrows the list to one futures row, so the filter ignores
        // case.
        field.setText("s50u");
        later(100);
        assertEquals("Futures | S50U24 | SET50 Index Futures Sep 2024 | ", AppRun.texts(list));
        clickable(list, "S50U24").performClick();
        // Six hundred milliseconds let the pick's transition finish before the quote is awaited.
        later(600);
        assertTrue(waitForQuote(root, "S50U24"));
        assertEquals(View.GONE, cancel.getVisibility());
        assertEquals("Quote", text(actionBar(home), R.id.title));

        field.requestFocus();
        later(1000);
        // After a pick, the symbol heads a "Recent Search" section when the field is focused
        // again.
        assertTrue(AppRun.texts(list).startsWith("Recent Search | S50U24 | SET50 Index Futures Sep 2024 | "));
        field.setText("ZZ");
        // Cancelling with "ZZ" typed puts back the last quoted symbol, hides the list, the
        // not-found text and the Cancel button, and restores the "Quote" title.
        cancel.performClick();
        later(1000);
        assertEquals("S50U24", field.getText().toString());
        assertEquals(View.GONE, cancel.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.not_found_tv).getVisibility());
        assertEquals("Quote", text(actionBar(home), R.id.title));
    }

    @Test
    public void unknownNameShowsNotFoundAndLoadsNothing() throws Exception {
        Activity home = openQuoteTab();
        View root = quoteRoot(home);
        search(root, "ZZZ");
        later(1000);
        assertEquals(View.VISIBLE, root.findViewById(R.id.not_found_tv).getVisibility());
        // Empty texts mean the result list has no rows bound.
        assertEquals("", AppRun.texts(root.findViewById(R.id.search_symbol_result_list)));
        // Nothing is loaded for an unknown name: the quote content stays hidden and the Cancel
        // button remains.
        assertEquals(View.GONE, root.findViewById(R.id.content_container).getVisibility());
        assertEquals("Cancel", text(actionBar(home), R.id.action_bar_right_btn));

        ((EditText) root.findViewById(R.id.search_field)).setText("DEL");
        assertEquals(View.GONE, root.findViewById(R.id.not_found_tv).getVisibility());
    }

    @Test
    public void stockQuoteShowsHeaderPricePanelChartAndNews() throws Exception {
        Activity home = openQuoteTab();
        View root = quoteRoot(home);
        search(root, "DELTA");
        assertTrue(waitForQuote(root, "DELTA"));
        assertEquals("Delta Wave Telecom PCL", text(root, R.id.stock_full_name));
        assertEquals("60.25", text(root, R.id.stock_value));
        assertEquals("-1.50 (-2.43%)", text(root, R.id.stock_value_change));
        assertFalse(((CheckBox) root.findViewById(R.id.favourite_icon)).isChecked());
        String panel = AppRun.texts(root.findViewById(R.id.stock_price_fragment));
        // Prior, High, Best Offer and Floor are checked as joined label and value pairs in the
        // panel's texts.
        assertTrue(panel, panel.contains("Prior | 61.75 | High | 62.50 |") && panel.contains("Best Offer | 60.50 | Floor | 43.25"));
        // The last point of the real-time line equals the shown price, 60.25.
        assertEquals(60.25f, lastPoint(root).getY(), 0.001f);

        View news = root.findViewById(R.id.stock_news_fragment);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(news).contains("DELTA: Financial Statement Quarter 1/2024")));
        clickable(news, "DELTA: Financial Statement").performClick();
        AppRun.idle(); // butterknife's debounce lets the next click through
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.getDataString(), tab.getDataString().startsWith(AppRun.server().getBaseUrl()));
    }

    @Test
    public void seriesQuoteShowsSeriesInfoAndChart() throws Exception {
        Activity home = openQuoteTab();
        View root = quoteRoot(home);
        search(root, "GFM24");
        assertTrue(waitForQuote(root, "GFM24"));
        assertEquals("Gold Futures Jun 2024", text(root, R.id.stock_full_name));
        // A series quote shows the data-delay note, which is checked here only for the series
        // symbol.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_data_delay).getVisibility());
        assertEquals("38,940", text(root, R.id.stock_value));
        assertEquals("-690 (-1.74%)", text(root, R.id.stock_value_change));
        String panel = AppRun.texts(root.findViewById(R.id.stock_price_fragment));
        assertTrue(panel, panel.contains("Prior Settle | 39,630") && panel.contains("OI | 30,148 | Settle | 38,940"));
        // A series offers only the Real-time and Historical tabs, and its news section is hidden.
        assertEquals("Real-time | Historical | ", AppRun.texts(root.findViewById(R.id.tabs_menu)));
        assertEquals(View.GONE, root.findViewById(R.id.news_container).getVisibility());
        // For the series, the last chart point equals the shown price, 38,940.
        assertEquals(38940f, lastPoint(root).getY(), 0.001f);
    }

    @Test
    public void buySellOpenTheTradingAppOrItsStorePage() throws Exception {
        Activity home = openQuoteTab();
        View root = quoteRoot(home);
        search(root, "CORAL");
        assertTrue(waitForQuote(root, "CORAL"));

        // Registering an activity with a launcher filter makes the package manager report the
        // trading app as installed.
        ShadowPackageManager pm = shadowOf(home.getPackageManager());
        ComponentName trading = new ComponentName("com.brabetix.streaming", "com.brabetix.streaming.Main");
        pm.addActivityIfNotPresent(trading);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(trading, launcher);
        root.findViewById(R.id.buy_btn).performClick();
        // With the app present, buy starts it directly with a PlaceOrder action, side "B" and the
        // quoted symbol.
        Intent order = shadowOf(home).getNextStartedActivity();
        assertEquals(trading, order.getComponent());
        assertEquals("PlaceOrder", order.getStringExtra("Action"));
        assertEquals("B", order.getStringExtra("Side"));
        assertEquals("CORAL", order.getStringExtra("Symbol"));

        // Once the package is removed, sell falls back to a view intent for the app's store page.
        pm.removePackage("com.brabetix.streaming");
        later(100);
        root.findViewById(R.id.sell_btn).performClick();
        AppRun.idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brabetix.streaming", store.getDataString());
    }

    @Test
    public void favouriteStarAsksLoginThenAddsAndRemoves() throws Exception {
        Activity home = openQuoteTab();
        View root = quoteRoot(home);
        CheckBox star = root.findViewById(R.id.favourite_icon);
        search(root, "HELIX");
        assertTrue(waitForQuote(root, "HELIX"));

        star.performClick();
        // Without a session the star opens the login screen and stays unchecked.
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(star.isChecked());
        AppRun.logIn(home, login);

        // Built from the app's own Retrofit instance, this client carries the session the star
        // uses, so the test can read the server's favourites.
        ApiService api = ApiClient.getRetrofit().create(ApiService.class); // the app's client, with its session
        // The first pass adds the symbol to favourites and the second removes it, each checked
        // against the server list.
        for (boolean favourite : new boolean[] {true, false}) {
            later(100);
            star.performClick();
            assertEquals(favourite, star.isChecked());
            assertTrue(AppRun.waitFor(() -> api.getFavorites("stock").blockingFirst().getStockFavorite().stream()
                    .anyMatch(s -> s.getAbbrName().equals("HELIX")) == favourite));
            // The star is flipped locally on purpose; switching to the market tab and back must
            // reload it, and the wait below passes only if the server's state returns.
            star.setChecked(!favourite); // the reload must bring the server's state back
            ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_market);
            ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_quote);
            assertTrue(AppRun.waitFor(() -> star.isChecked() == favourite));
        }
    }

    @Test
    public void unknownSymbolHandedToTheQuoteShowsTheServerMessage() throws Exception {
        // The test server is started before the activity is built, so its first request has a
        // server to reach.
        AppRun.server();
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), QuoteWithOutSearchActivity.class)
                .putExtra("symbol", "OLDCO").putExtra("productType", "Stock");
        Activity quote = Robolectric.buildActivity(QuoteWithOutSearchActivity.class, open).setup().get();
        // The server's not-found message arrives in a support AlertDialog, which is awaited before
        // its texts are read.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(alert.getWindow().getDecorView()).contains("Symbol OLDCO is not found."));
        // The quote content stays hidden when the symbol is not found.
        assertEquals(View.GONE, quoteRoot(quote).findViewById(R.id.content_container).getVisibility());
    }

    /** A recent search whose symbol no list holds any more is quoted with the type it was saved with. */
    @Test
    public void recentSearchNoLongerListedIsQuotedByItsSavedType() throws Exception {
        Activity home = openQuoteTab();
        View root = quoteRoot(home);
        SymbolItem gone = new SymbolItem();
        gone.setAbbrName("OLDCO");
        // The entry is saved with "Recent Search" as its product type and the real type, "Stock",
        // in its note, which is what the quote request uses.
        gone.setProductType("Recent Search");
        gone.setNote("Stock");
        SymbolCache.getInstance(home).addRecentSearch(gone);
        root.findViewById(R.id.search_field).requestFocus();
        RecyclerView list = root.findViewById(R.id.search_symbol_result_list);
        assertTrue(AppRun.waitFor(() -> AppRun.texts(list).startsWith("Recent Search | OLDCO | ")));
        // Picking the entry quotes it by that saved type, and the server answers with its
        // not-found message.
        clickable(list, "OLDCO").performClick();
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog));
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Symbol OLDCO is not found."));
    }
}
