/*
 * Robolectric tests for the Ranking page of the Market Summary tab. Each test launches the app
 * through AppRun and selects the page with openRanking. It then drives one of the ranking menu,
 * the period radios, the row star or a row tap. The pick helper opens DialogMenuFragment from the
 * market or ranking-type header and taps entries by their label, so tests name entries by text
 * rather than by position. Results are checked as substrings of the text AppRun.texts collects
 * from the fragment's view, where the expected strings join cells with " | ". Checks after a pick
 * go through load, which first advances the main looper, while checks after a radio tap only poll
 * with AppRun.waitFor.
 */
package com.brabetix.settrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.brabetix.settrade.activities.LoginActivity;
import com.brabetix.settrade.activities.QuoteWithOutSearchActivity;
import com.brabetix.settrade.fragments.DialogMenuFragment;
import com.brabetix.settrade.fragments.QuoteFragment;
import com.brabetix.settrade.fragments.RankingFragment;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.server.StandInServer;
import com.brabetix.settrade.services.ApiClient;
import com.brabetix.settrade.services.ApiService;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Market Summary tab, page "Ranking": rankings, the menu that picks them, the row star and the row tap. */
@RunWith(RobolectricTestRunner.class)
public class RankingJobsTest {

    /**
     * The first page is a stock ranking with a Change column, ALPHA in the first row and HELIX
     * after it, and the period radio group visible.
     */
    @Test
    public void tradingRankingFollowsPeriodAndMarket() throws Exception {
        Activity home = AppRun.launch();
        RankingFragment ranking = openRanking(home);
        assertTrue(load(() -> shown(ranking).contains("Symbol | Last | Change | ALPHA | 28.00 | +0.50 (+1.82%) | HELIX")));
        View radios = ranking.getView().findViewById(R.id.radio_selection);
        assertEquals(View.VISIBLE, radios.getVisibility());

        // The switch to 3M is proven two ways: the remark line names the period, and the header
        // gains a 3M Change column.
        ranking.getView().findViewById(R.id.rb_3m).performClick();
        assertTrue(AppRun.waitFor(() -> shown(ranking).contains("Ranked by top gainer over 3M")));
        assertTrue(shown(ranking), shown(ranking).contains("| 3M Change |"));

        // A TFEX volume ranking swaps the Change column for Volume and hides the period radios.
        pick(home, ranking, "TFEX", "Most Active Volume");
        assertTrue(load(() -> shown(ranking).contains("Symbol | Last | Volume | S50M24 | 882.3 | +5.3 (+0.60%) | 210,400 | S50U24")));
        assertEquals(View.GONE, ranking.getView().findViewById(R.id.radio_selection).getVisibility());
    }

    /**
     * After mai is chosen once, later picks pass no market and open the menu from the ranking
     * type, so every statistics and IAA ranking here is checked for mai.
     */
    @Test
    public void popularStatisticsAndIaaRankings() throws Exception {
        Activity home = AppRun.launch();
        RankingFragment ranking = openRanking(home);
        pick(home, ranking, "mai", "Popular Quote");
        assertTrue(load(() -> shown(ranking).contains("Ranked by the number of quote views")));
        assertTrue(shown(ranking).contains("Symbol | Last | Change | "));
        // "/" and " %" leave the labels before the key is made: top_pe, top_dividend_yield
        pick(home, ranking, null, "Top P/E");
        assertTrue(load(() -> shown(ranking).contains("Last | P/E | FERNS | 2.92 | -0.02 (-0.68%) | 32.44 | IVORY")));
        pick(home, ranking, null, "Top Dividend Yield %");
        assertTrue(load(() -> shown(ranking).contains("Last | Dividend Yield | ")));
        pick(home, ranking, null, "Top Avg. Net Profit Increase");
        // For the net profit ranking the test checks the header label and the EMBER row with its
        // two values, placed ahead of FERNS.
        assertTrue(load(() -> shown(ranking).contains("กำไรเฉลี่ยทั้งปี 2023 (MB.)") && shown(ranking).contains("| EMBER | 126.54 | 126.00 | FERNS")));
        pick(home, ranking, null, "Sort by EPS Growth");
        assertTrue(load(() -> shown(ranking).contains("Last | EPS Growth (%) | ")));
    }

    /**
     * Only Fixed Income funds are listed: ORCHID-FI shows with its 1M return while ORCHID-EQ must
     * be absent.
     */
    @Test
    public void fundRankingByFundTypeAndPeriod() throws Exception {
        Activity home = AppRun.launch();
        RankingFragment ranking = openRanking(home);
        pick(home, ranking, "Fund", "Top Return: Fixed Income");
        assertTrue(load(() -> shown(ranking).contains("Fund | NAV | 1M Return | ORCHID-FI | 14/05/24 | 10.8786 | -0.76 % | ")));
        assertFalse(shown(ranking).contains("ORCHID-EQ"));

        // Tapping the 3Y radio replaces the return column, so the old 1M figure must be gone, not
        // just joined by a new column.
        ranking.getView().findViewById(R.id.rbf_3y).performClick();
        assertTrue(AppRun.waitFor(() -> shown(ranking).contains("3Y Annualized\nReturn | ORCHID-FI")));
        assertFalse(shown(ranking).contains("-0.76 %"));
    }

    /**
     * Opened from the ranking type, the menu lands on the ranking list. Back shows the market
     * list, and choosing TFEX, the third list child, refills the ranking list with three TFEX
     * rankings.
     */
    @Test
    public void menuSwitchesMarketAndRankingType() throws Exception {
        Activity home = AppRun.launch();
        RankingFragment ranking = openRanking(home);
        load(() -> shown(ranking).contains("ALPHA"));
        ranking.getView().findViewById(R.id.group_ranking_type).performClick();
        AppRun.idle();
        View menu = menu(home);
        assertTrue(AppRun.texts(menu), AppRun.texts(menu).startsWith("Ranking | Popular Quote | Trading | Top Gainer | "));

        menu.findViewById(R.id.btn_back).performClick();
        AppRun.idle();
        assertEquals("Market | SET | mai | TFEX | Fund | ", AppRun.texts(menu));
        ListView markets = menu.findViewById(R.id.list_menu);
        markets.performItemClick(markets.getChildAt(2), 2, 2);
        AppRun.idle();
        assertEquals("Ranking | Top Gainer | Top Loser | Most Active Volume | ", AppRun.texts(menu));
        // Closing the menu after choosing only a market changes nothing on the page, which still
        // reads SET Top Gainer.
        menu.findViewById(R.id.btn_close).performClick();
        AppRun.idle();
        assertNull(AppRun.fragment(home, DialogMenuFragment.class));
        assertTrue(shown(ranking).startsWith("SET | Top Gainer | "));

        pick(home, ranking, "mai", "Top Loser");
        assertTrue(load(() -> shown(ranking).startsWith("mai | Top Loser | ") && shown(ranking).contains("Change | IVORY | 1.40")));
    }

    /**
     * Logged out, a star tap starts LoginActivity and the box stays unchecked. After AppRun.logIn,
     * the loop adds and then removes FERNS, checking the server's favourite list each time.
     */
    @Test
    public void starAddsAndRemovesFavourite() throws Exception {
        Activity home = AppRun.launch();
        RankingFragment ranking = openRanking(home);
        pick(home, ranking, "mai", "Top Gainer");
        assertTrue(load(() -> row(ranking, "FERNS") != null));
        star(ranking, "FERNS").performClick();
        // The result is ignored; the call only gives queued work time to run before the started
        // activity is read.
        AppRun.waitFor(() -> false);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(star(ranking, "FERNS").isChecked());
        AppRun.logIn(null, login);

        ApiService api = ApiClient.getRetrofit().create(ApiService.class); // the app's client, with its session
        // In the first pass the box starts unchecked and a tap adds FERNS; in the second it starts
        // checked and a tap removes it.
        for (boolean added : new boolean[] {true, false}) {
            pick(home, ranking, null, "Top Gainer");
            assertTrue(load(() -> row(ranking, "FERNS") != null));
            assertEquals(!added, star(ranking, "FERNS").isChecked());
            star(ranking, "FERNS").performClick();
            // The favourites are fetched again on every poll until FERNS is present, or absent, as
            // the pass expects.
            assertTrue(AppRun.waitFor(() -> api.getFavorites("stock").blockingFirst().getStockFavorite().stream()
                    .anyMatch(s -> s.getAbbrName().equals("FERNS")) == added));
            // Picking the ranking again rebuilds the rows, so the box state now comes from the
            // reloaded data and not from the tap.
            pick(home, ranking, null, "Top Gainer");
            assertTrue(load(() -> row(ranking, "FERNS") != null && star(ranking, "FERNS").isChecked() == added));
        }
    }

    /**
     * With a session the server rejects, a star tap must bring up a dialog holding the server's
     * message and leave the box unchecked.
     */
    @Test
    public void failedStarIsUndoneWithTheServersMessage() throws Exception {
        Activity home = AppRun.launch();
        RankingFragment ranking = openRanking(home);
        AppRun.logIn(null, new Intent(home, LoginActivity.class));
        // the server no longer knows the session the app holds
        PreferenceStore.getInstance().saveSession(home, StandInServer.encrypt("{\"session_id\":\"expired\",\"userref\":\"U1001\"}"));
        pick(home, ranking, "mai", "Top P/E");
        assertTrue(load(() -> row(ranking, "IVORY") != null));
        star(ranking, "IVORY").performClick();
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please log in again.")));
        assertFalse(star(ranking, "IVORY").isChecked());
    }

    /** Also the Quote job "QuoteWithOutSearchActivity shows the quote a row hands it" (issue 12). */
    @Test
    public void rowOpensItsQuote() throws Exception {
        // Tapping a TFEX row starts QuoteWithOutSearchActivity with the symbol and product type as
        // extras. The activity built from that intent shows the GFM24 quote, hides the search
        // field and is titled Information.
        Activity home = AppRun.launch();
        RankingFragment ranking = openRanking(home);
        pick(home, ranking, "TFEX", "Top Loser");
        assertTrue(load(() -> row(ranking, "GFM24") != null));
        row(ranking, "GFM24").performClick();
        Intent quote = shadowOf(home).getNextStartedActivity();
        assertEquals(QuoteWithOutSearchActivity.class.getName(), quote.getComponent().getClassName());
        assertEquals("GFM24", quote.getStringExtra("symbol"));
        assertEquals("Futures", quote.getStringExtra("productType"));
        Activity q = Robolectric.buildActivity(QuoteWithOutSearchActivity.class, quote).setup().get();
        assertTrue(AppRun.waitFor(() -> AppRun.texts(q.getWindow().getDecorView()).contains("GFM24 | Delayed | Gold Futures Jun 2024 | 38,940")));
        assertEquals(View.GONE, AppRun.fragment(q, QuoteFragment.class).getView().findViewById(R.id.search_symbol).getVisibility());
        assertEquals("Information", ((TextView) ((AppCompatActivity) q).getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString());
    }

    private static RankingFragment openRanking(Activity home) {
        ((TabLayout) home.findViewById(R.id.tabs_menu)).getTabAt(1).select();
        // Idling lets the selected tab attach its fragment before it is looked up.
        AppRun.idle();
        return AppRun.fragment(home, RankingFragment.class);
    }

    /** Opens the menu (from the market when one is given, else from the ranking type) and taps the entries. */
    private static void pick(Activity home, RankingFragment ranking, String market, String type) {
        ranking.getView().findViewById(market != null ? R.id.group_market_type : R.id.group_ranking_type).performClick();
        AppRun.idle();
        View menu = menu(home);
        if (market != null) {
            ListView list = menu.findViewById(R.id.list_menu);
            // Only list children that are laid out are searched; a matching entry is tapped with
            // its position also passed as the id.
            for (int i = 0; i < list.getChildCount(); i++)
                if (((TextView) list.getChildAt(i).findViewById(R.id.text_menu)).getText().toString().equals(market))
                    list.performItemClick(list.getChildAt(i), i, i);
            AppRun.idle();
        }
        RecyclerView types = menu.findViewById(R.id.recycler_menu);
        // The type list is scrolled 100 px at a time, up to 20 times, until click finds the label.
        // If it never does, nothing is tapped and no error is raised here, so a later assertion
        // fails instead.
        for (int i = 0; i < 20 && !click(types, type); i++) types.scrollBy(0, 100);
        AppRun.idle();
    }

    private static View menu(Activity home) {
        return AppRun.fragment(home, DialogMenuFragment.class).getDialog().getWindow().getDecorView();
    }

    /**
     * Searches depth first for a TextView whose text equals the label exactly and taps its nearest
     * clickable ancestor, since the label itself may not take clicks. Returns what that
     * performClick returns.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v.performClick();
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Only clickable rows count, so a row whose symbol view matches but takes no taps is skipped;
     * null means the symbol is not among the rows on screen.
     */
    private static View row(RankingFragment ranking, String symbol) {
        RecyclerView rows = ranking.getView().findViewById(R.id.recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView s = rows.getChildAt(i).findViewById(R.id.symbol);
            if (s != null && s.getText().toString().equals(symbol) && rows.getChildAt(i).isClickable()) return rows.getChildAt(i);
        }
        return null;
    }

    private static CheckBox star(RankingFragment ranking, String symbol) {
        // Expects the row to be on screen; call it only after row has returned non-null.
        return row(ranking, symbol).findViewById(R.id.favourite_icon);
    }

    private static String shown(RankingFragment ranking) {
        return AppRun.texts(ranking.getView());
    }

    /** A ranking page asks for its data 200 ms after its view is made. */
    private static boolean load(Callable<Boolean> condition) throws Exception {
        // Advancing the clock by 200 ms runs the delayed request before the condition is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return AppRun.waitFor(condition);
    }
}
