/*
 * Checks the home screen's Market Summary page against the fixed market data the server returns.
 * The data covered is the summary, investor types and key statistics, the intraday graph's last
 * point, the TFEX section and the world indices. start launches the app, keeps the summary
 * fragment's root view in page and waits until the first market and the world indices are shown.
 * The helpers read texts, visibility and shown ProgressDialogs from that view. pick drives the
 * header drop-down dialog the way a user does, and most tests pick a product and then wait until
 * the page values change.
 */
package com.brabetix.settrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brabetix.settrade.fragments.MainMarketSummaryFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Market Summary tab, page "Summary": market summary, drop-down picks, index graph, TFEX, world indices, refresh. */
@RunWith(RobolectricTestRunner.class)
public class MarketSummaryJobsTest {
    /**
     * Root view of MainMarketSummaryFragment, set by start; every helper reads it, so each test
     * calls start first.
     */
    private View page;

    /** Starts the app and waits until the Summary page shows the first market and the world indices. */
    private void start() throws Exception {
        Activity home = AppRun.launch();
        page = AppRun.fragment(home, MainMarketSummaryFragment.class).getView();
        // Waiting on both the Market Yield label and the World Indices header with its time means
        // the summary and the world list have both rendered.
        assertTrue(AppRun.waitFor(() -> shown().contains("Market Yield (%) | ") && shown().contains("World Indices | 14")));
        // The Ranking page beside loads (and drops its spinner) 200 ms after it is made.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private String shown() {
        return AppRun.texts(page);
    }

    private boolean visible(int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * True while any shown ProgressDialog is still showing, which the tests read as the page still
     * loading.
     */
    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return true;
        return false;
    }

    /** Opens the header's drop-down and picks the product with this name. */
    private void pick(String name) {
        page.findViewById(R.id.linear_drop_down).performClick();
        AppRun.idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_item_set);
        // A row's texts end in " | ", so name + " | " must equal the whole row. "SET" then matches
        // only the SET row and not "SET50 | ".
        for (int i = 0; i < list.getCount(); i++)
            if (AppRun.texts(list.getChildAt(i)).equals(name + " | ")) list.performItemClick(list.getChildAt(i), i, i);
        AppRun.idle();
    }

    /** The last point of the intraday graph the app built. */
    private float lastOfGraph() {
        LineChart chart = page.findViewById(R.id.stock_real_time_graph_fragment).findViewById(R.id.lineChart);
        // NaN equals no float, so a wait on lastOfGraph() == x keeps polling until the chart has
        // data.
        if (chart.getData() == null) return Float.NaN; // not come yet
        List<ILineDataSet> sets = chart.getData().getDataSets();
        // The last data set's last entry is taken as the latest point, which needs at least one
        // set once data exists.
        ILineDataSet set = sets.get(sets.size() - 1);
        return set.getEntryForIndex(set.getEntryCount() - 1).getY();
    }

    /**
     * The first market is SET, and start has already waited, so the texts are checked in one pass.
     * The pass runs from the index header through gainers and losers and the investor types to the
     * key statistics; the spinner must go afterwards.
     */
    @Test
    public void summaryOfTheFirstMarket() throws Exception {
        start();
        assertTrue(shown(), shown().startsWith("SET | 1,384.29 | -13.45(-0.96%) | High 1,406.99 | Low 1,371.00 | Value(M) 1,173.57"
                + " | Gainer | 3 | Unchanged | - | Loser | 3 | 14/06/24 16:30:00 | Status: Closed"
                + " | SET Trading by Investor Type | 14/06/24 | นักลงทุนสถาบันในประเทศ | 134.07 | 368.53 | -234.46 | "));
        assertTrue(shown().contains("นักลงทุนทั่วไปในประเทศ | 195.04 | 298.12 | -103.08 | 1,173.57 | SET Key Statistics | 14/06/24"
                + " | Market Cap. (B.Baht) | 678.71 | Turnover Ratio (YTD) | 20.08 | P/E (X) | 12.87 | P/BV (X) | 1.51 | Market Yield (%) | 4.06 | "));
        assertTrue("the loading spinner goes", AppRun.waitFor(() -> !loading()));
    }

    @Test
    public void pickingAnIndexOrAMarketReloadsTheSummary() throws Exception {
        start();
        pick("SET50");
        assertTrue(AppRun.waitFor(() -> text(R.id.lasted_value).equals("897.88")));
        assertEquals("SET50", text(R.id.type_market));
        assertEquals("-8.17(-0.90%)", text(R.id.change_value));
        // An index such as SET50 hides the gainer and loser layout. A market such as mai shows it
        // and puts its own name in the section headings.
        assertFalse("an index shows no gainers and losers", visible(R.id.gainer_loser_arrow_layout));

        pick("mai");
        assertTrue(AppRun.waitFor(() -> text(R.id.type_market).equals("mai") && !loading()));
        assertTrue(visible(R.id.gainer_loser_arrow_layout));
        assertEquals("mai Trading by Investor Type", text(R.id.tradind_info));
        assertEquals("mai Key Statistics", text(R.id.market_static));
    }

    @Test
    public void indexGraphShowsThePickedIndex() throws Exception {
        start();
        // 1384.29 is SET's last value in the summary and 897.88 is SET50's, so the graph must
        // follow the pick; the float literals are compared exactly.
        assertTrue(AppRun.waitFor(() -> lastOfGraph() == 1384.29f));
        pick("SET50");
        assertTrue(AppRun.waitFor(() -> lastOfGraph() == 897.88f));
    }

    @Test
    public void tfexSummaryReplacesTheIndexParts() throws Exception {
        start();
        // TFEX hides the index graph and the daily sales item and shows the TFEX fragment; picking
        // SET afterwards brings them back.
        pick("TFEX");
        View tfex = page.findViewById(R.id.market_tfex_fragment);
        // The wait covers both the volume and OI figures and the spinner ending, since the TFEX
        // texts may appear before loading is done.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(tfex).contains("Volume | 303,205 | OI | 762,925") && !loading()));
        assertTrue(AppRun.texts(tfex), AppRun.texts(tfex).startsWith("Trading by Investor Type | 14/06/24 | Future | ซื้อ | ขาย | สุทธิ"
                + " | นักลงทุนสถาบันในประเทศ | 97,755 | 135,334 | -37,579 | "));
        assertTrue(AppRun.texts(tfex).contains("| Call Options | ซื้อ | ขาย | สุทธิ | นักลงทุนสถาบันในประเทศ | 992 | 1,517 | -525 | "));
        assertTrue(AppRun.texts(tfex).contains("| Put Options | ซื้อ | ขาย | สุทธิ | นักลงทุนสถาบันในประเทศ | 2,478 | 2,773 | -295 | "));
        assertTrue(AppRun.texts(tfex).contains("| Market Summary | 14/06/24 23:55:00 | Total Futures | 292,898 | 741,369 | SET50 Index Futures"
                + " | 282,832 | 711,221 | Gold Futures | 10,066 | 30,148 | Total Options | 10,307 | 21,556 | Call Options | 4,595 | 1,190"
                + " | Put Options | 5,712 | 20,366 | Put/Call | 1.24 | 17.11 | "));
        assertEquals("TFEX", text(R.id.type_market));
        assertFalse(visible(R.id.stock_real_time_graph_fragment));
        assertFalse(visible(R.id.summary_of_sales_each_day_item));

        pick("SET");
        assertTrue(AppRun.waitFor(() -> text(R.id.lasted_value).equals("1,384.29")));
        assertFalse(visible(R.id.market_tfex_fragment));
        assertTrue(visible(R.id.stock_real_time_graph_fragment) && visible(R.id.summary_of_sales_each_day_item));
    }

    @Test
    public void worldIndicesWithTimeAndRemark() throws Exception {
        start();
        View world = page.findViewById(R.id.world_market_fragment);
        assertTrue(AppRun.texts(world).startsWith("World Indices | 14/06/24 17:00:00 | Northland 30 | 35,661.93 | +0.06% | Eastern 225"
                + " | 35,556.53 | +2.76% | Harbour Composite | 17,421.98 | -1.28% | Old Bridge 100 | 8,471.01 | +0.12% | "));
        // The remark must have exactly two lines, and the first must end in the full date
        // 14/06/2024.
        String[] remark = ((TextView) world.findViewById(R.id.remark_tv)).getText().toString().split("\n");
        assertEquals(2, remark.length);
        assertTrue(remark[0].endsWith("14/06/2024"));
        // Child 2 of the world list is expected to be the Harbour Composite row at -1.28%, whose
        // change label must use stockDownColor.
        TextView down = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) world.findViewById(R.id.list_world_indices))
                .getChildAt(2)).findViewById(R.id.change_label);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.stockDownColor), down.getCurrentTextColor());
    }

    @Test
    public void pullToRefreshReloadsTheLastPick() throws Exception {
        start();
        pick("SET50");
        assertTrue(AppRun.waitFor(() -> text(R.id.lasted_value).equals("897.88")));
        ((TextView) page.findViewById(R.id.lasted_value)).setText("");
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_container);
        AppRun.pullToRefresh(swipe);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Both the value and the swipe's refreshing flag are checked, so the refresh must finish
        // as well as reload the last pick.
        assertTrue(AppRun.waitFor(() -> text(R.id.lasted_value).equals("897.88") && !swipe.isRefreshing()));
        assertEquals("SET50", text(R.id.type_market));
    }
}
