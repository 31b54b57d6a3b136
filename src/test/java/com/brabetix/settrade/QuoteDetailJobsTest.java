/*
 * Robolectric tests that drive the quote screen's detail tabs end to end: a test launches the app,
 * opens a symbol through the Quote tab's search field, selects a pager tab and then checks the
 * texts, chart data and started intents that tab produces. openQuote fills the shared home and
 * quote fields, so it must run before tab, which reads the tab layout and pager from quote. Lists
 * and charts fill asynchronously, so tab and chartData poll with AppRun.waitFor before reading.
 * The volume formatter test needs no screen, and the fund header test builds the search-less quote
 * activity directly from an intent with extras.
 */
package com.brabetix.settrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brabetix.settrade.activities.QuoteHistoricalFullDetailActivity;
import com.brabetix.settrade.activities.QuoteWithOutSearchActivity;
import com.brabetix.settrade.chart.VolumeFormatter;
import com.brabetix.settrade.fragments.QuoteFragment;
import com.brabetix.settrade.local.GsonFactory;
import com.brabetix.settrade.models.StockFundamentals;
import com.brabetix.settrade.presenters.chart.BarChartPresenter;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuoteDetailJobsTest {
    /**
     * Set by openQuote and null until then; tab and the opened(home) checks rely on them being
     * filled first.
     */
    private Activity home;
    private View quote;

    /** From the start: the Quote tab, the search field, the symbol typed and Done pressed. */
    private void openQuote(String symbol) throws Exception {
        home = AppRun.launch();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_quote);
        // Idling lets the navigation change commit, so the lookup below finds the QuoteFragment
        // that now shows.
        AppRun.idle();
        quote = AppRun.fragment(home, QuoteFragment.class).getView();
        EditText field = quote.findViewById(R.id.search_field);
        field.requestFocus();
        // Advancing the main looper's clock by a second lets posts delayed after focusing run
        // before the symbol list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = quote.findViewById(R.id.search_symbol_result_list);
        // Done is pressed only after the search list has at least one fetched symbol; if none
        // arrive, the test fails here with "symbols fetched".
        assertTrue("symbols fetched", AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        field.setText(symbol);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextView name = quote.findViewById(R.id.stock_name);
        // The quote counts as loaded once stock_name reads exactly the typed symbol, e.g. "ALPHA".
        assertTrue("quote shown", AppRun.waitFor(() -> name.getText().toString().equals(symbol)));
    }

    /** Taps the tab and returns its page once its list with the given id has rows. */
    private View tab(int tabs, int pager, int index, int list) throws Exception {
        ((TabLayout) quote.findViewById(tabs)).getTabAt(index).select();
        // The page is taken from the pager adapter's getItem at the same index the tab selected,
        // and its view is read directly.
        View page = ((FragmentStatePagerAdapter) ((ViewPager) quote.findViewById(pager)).getAdapter()).getItem(index).getView();
        RecyclerView rows = page.findViewById(list);
        // This waits for a laid-out child rather than the adapter's count, so row(list, 0)
        // afterwards has a view to read.
        assertTrue("rows shown", AppRun.waitFor(() -> rows.getChildCount() > 0));
        return page;
    }

    /** Clicks and lets a frame pass, so lists rebind. */
    private static void click(View view) {
        view.performClick();
        // Fifty milliseconds of looper time let the click's rebinding of the list land before the
        // caller reads rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String row(RecyclerView list, int i) {
        // The row's texts come back joined with " | " and a trailing separator, e.g. "14/06/24 |
        // 27.65 | +0.50 | +1.82% | ", the form every row assert compares.
        return AppRun.texts(list.getChildAt(i));
    }

    /** The chart's first data set, once its data (often a request apart from the page's list) has come. */
    private static IDataSet<?> chartData(View page, int id) throws Exception {
        Chart<?> chart = page.findViewById(id);
        assertTrue("chart data", AppRun.waitFor(() -> chart.getData() != null));
        // Only the data set at index 0 is returned; tests needing another set must read the chart
        // themselves.
        return chart.getData().getDataSetByIndex(0);
    }

    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Action and data are joined with one space so asserts can match the URL's end;
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call yields
        // the next one.
        return intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void historicalTabShowsChartsTableColumnsAndFullHistory() throws Exception {
        openQuote("ALPHA");
        View page = tab(R.id.tabs_menu, R.id.view_pager, 1, R.id.recycler_view);
        RecyclerView table = page.findViewById(R.id.recycler_view);
        // The line and bar charts each hold one entry per day of history, so the counts must
        // match; this count is also the full-history screen's row total.
        int bars = chartData(page, R.id.lineChart).getEntryCount();
        assertTrue(bars > 100);
        assertEquals(bars, chartData(page, R.id.bar_chart).getEntryCount());
        // The tab's table shows only 20 rows, while the full-history screen below lists all
        // entries.
        assertEquals(20, table.getAdapter().getItemCount());
        View header = page.findViewById(R.id.switch_table_header_listener_area);
        assertEquals("Date | Close | Chg. | %Chg. | ", AppRun.texts(header));
        assertEquals("14/06/24 | 27.65 | +0.50 | +1.82% | ", row(table, 0));

        // Clicking the header swaps the change columns for Volume(K) and Value(MB.), while the
        // date and close stay in place.
        click(header);
        assertEquals("Date | Close | Volume(K) | Value(MB.) | ", AppRun.texts(header));
        assertEquals("14/06/24 | 27.65 | 4,839.20 | 133.79 | ", row(table, 0));

        click(page.findViewById(R.id.view_more_trading_details_btn));
        // The button's intent is captured and fed to buildActivity, because Robolectric records
        // started activities without creating them.
        Intent more = shadowOf(home).getNextStartedActivity();
        Activity full = Robolectric.buildActivity(QuoteHistoricalFullDetailActivity.class, more).setup().get();
        AppRun.idle();
        RecyclerView all = full.findViewById(R.id.recycler_view);
        assertEquals(bars, all.getAdapter().getItemCount());
        assertTrue(AppRun.texts(all.getRootView()).startsWith("Historical Trading (6 Months) | Date | Close | Chg. | %Chg. | "));
        assertEquals("14/06/24 | 27.65 | +0.50 | +1.82% | ", row(all, 0));
        // The full screen has its own header switch, which swaps its columns the same way the
        // tab's header does.
        click(full.findViewById(R.id.switch_table_header_listener_area));
        assertEquals("14/06/24 | 27.65 | 4,839.20 | 133.79 | ", row(all, 0));
        click(full.findViewById(R.id.close_btn));
        assertTrue(full.isFinishing());
    }

    /** Above a million, the volume axis counts whole millions; below, plain counts only in the small range. */
    @Test
    public void volumeAxisLabelsCountMillions() {
        // Worked numbers for the million range: 2,600,000 gives "2M" and 500,000 gives "0M", so
        // the label keeps whole millions and drops the fraction rather than rounding up.
        VolumeFormatter large = new VolumeFormatter(BarChartPresenter.ValueRange.MORE_THAN_ONE_MILLION);
        assertEquals("0M", large.getFormattedValue(500_000f, null));
        assertEquals("2M", large.getFormattedValue(2_600_000f, null));
        // Below a million the same 500,000 is printed as a plain grouped count, "500,000".
        assertEquals("500,000", new VolumeFormatter(BarChartPresenter.ValueRange.LESSER_ONE_MILLION).getFormattedValue(500_000f, null));
    }

    /** Futures take the series path and show settlement prices, then volume and open interest. */
    @Test
    public void futuresHistoryShowsSettleVolumeAndOpenInterest() throws Exception {
        openQuote("S50M24");
        View page = tab(R.id.tabs_menu, R.id.view_pager, 1, R.id.recycler_view);
        RecyclerView table = page.findViewById(R.id.recycler_view);
        View header = page.findViewById(R.id.switch_table_header_listener_area);
        // Header and first row are compared as one string; for the futures symbol the second
        // column reads "Settle" instead of "Close".
        assertEquals("Date | Settle | Chg. | %Chg. | 14/06/24 | 882.3 | +5.3 | +0.60% | ", AppRun.texts(header) + row(table, 0));
        click(header);
        // After the switch, volume and open interest show with two decimals, e.g. "210,400.00".
        assertEquals("Date | Settle | Volume | OI | 14/06/24 | 882.3 | 210,400.00 | 618,356.00 | ", AppRun.texts(header) + row(table, 0));
    }

    @Test
    public void statisticsTabShowsFiguresAndOpensReports() throws Exception {
        openQuote("ALPHA");
        View page = tab(R.id.tabs_menu, R.id.view_pager, 2, R.id.report_recycler_view);
        // This waits for both the market-cap and the revenue figures, as either may arrive later
        // than the other.
        assertTrue(AppRun.waitFor(() -> AppRun.texts(page).contains("Market Cap.") && AppRun.texts(page).contains("Revenue 2023")));
        String texts = AppRun.texts(page);
        assertTrue(texts, texts.startsWith("Statistics | 14/06/24 | Market Cap. (M.Baht) | 78,400.00 | Par (Baht) | 1.00 | P/E (Times) | 10.77 | "));
        assertTrue(texts, texts.contains("| Financial | 31/12/2023 | Revenue 2023 (MB.) | 76,631.58 | "));
        assertTrue(texts, texts.contains("| Reports | Financial Statement Q1/2024 | TH | EN | One Report 2023 | TH | EN | "));
        RecyclerView reports = page.findViewById(R.id.report_recycler_view);
        // The row position appears in the report URL: row 0's TH link ends in "/ALPHA/0?lang=th"
        // and row 1's EN link in "/ALPHA/1?lang=en".
        click(reports.getChildAt(0).findViewById(R.id.th_report));
        assertTrue(opened(home).endsWith("/page/report/ALPHA/0?lang=th"));
        click(reports.getChildAt(1).findViewById(R.id.en_report));
        assertTrue(opened(home).endsWith("/page/report/ALPHA/1?lang=en"));
        click(page.findViewById(R.id.btn_fectsheet_en));
        assertTrue(opened(home).endsWith("/page/factsheet/ALPHA?lang=en"));

        // The app's own Gson reads an empty par string as null rather than failing or giving zero.
        StockFundamentals blank = GsonFactory.getGson().fromJson("{\"par\": \"\"}", StockFundamentals.class);
        assertNull("an empty number is read as none", blank.getPar());
    }

    @Test
    public void iaaResearchTabShowsConsensusResearchAndReadMe() throws Exception {
        openQuote("ALPHA");
        View page = tab(R.id.tabs_menu, R.id.view_pager, 3, R.id.recycler_last_research);
        RecyclerView research = page.findViewById(R.id.recycler_last_research);
        String first = "11/06/24 08:30 | ALPHA: HOLD, target price 30.00 | Kestrel Securities | Company Analysis | ";
        // The average text and the first research row are awaited together, since consensus and
        // research lists load separately.
        assertTrue("consensus and the symbol's research", AppRun.waitFor(() -> ((TextView) page.findViewById(R.id.tv_average)).length() > 0
                && row(research, 0).equals(first)));
        assertEquals("28.75", ((TextView) page.findViewById(R.id.tv_average)).getText().toString());
        assertEquals("29.25", ((TextView) page.findViewById(R.id.tv_median)).getText().toString());
        RecyclerView brokers = page.findViewById(R.id.recycler_iaa_consensus);
        // Three brokers are in the consensus list, each row showing date, broker, call and target.
        assertEquals(3, brokers.getAdapter().getItemCount());
        assertEquals("11/06/24 | Kestrel Securities | HOLD | 30.00 | ", row(brokers, 0));
        click(research.getChildAt(0));
        // A research row opens a view intent whose URL sits under the test server's base URL, at
        // "/page/news/".
        assertTrue(opened(home).startsWith(Intent.ACTION_VIEW + " " + AppRun.server().getBaseUrl() + "/page/news/"));

        // The info button shows a dialog whose WebView receives its help text through
        // loadDataWithBaseURL, which the shadow records.
        click(page.findViewById(R.id.btn_iaa_consensus));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>IAA Consensus shows the average and median of the target prices"));
        click(dialog.findViewById(R.id.btn_close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pullToRefreshReloadsTheShownTab() throws Exception {
        openQuote("ALPHA");
        View page = tab(R.id.tabs_menu, R.id.view_pager, 2, R.id.report_recycler_view);
        TextView asOf = page.findViewById(R.id.statistics_section_header_datetime);
        // Blanking the as-of date makes a reload detectable: the wait below passes only once
        // "14/06/24" is written back.
        asOf.setText("");
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_refresh_layout);
        AppRun.pullToRefresh(swipe);
        // Both the spinner stopping and the date returning are required, so a refresh that ends
        // without reloading still fails.
        assertTrue("reloaded", AppRun.waitFor(() -> !swipe.isRefreshing() && asOf.getText().toString().equals("14/06/24")));
    }

    /** A fund row of the rankings opens the quote screen without search; the fund pager was never laid out. */
    @Test
    public void fundHeaderAndTabs() throws Exception {
        // The app is launched first even though its activity is unused; the quote screen is then
        // built directly with "symbol" and "productType" extras.
        AppRun.launch();
        Intent row = new Intent(RuntimeEnvironment.getApplication(), QuoteWithOutSearchActivity.class);
        row.putExtra("symbol", "ORCHID-EQ");
        row.putExtra("productType", "Fund");
        Activity screen = Robolectric.buildActivity(QuoteWithOutSearchActivity.class, row).setup().get();
        View content = screen.findViewById(R.id.content_container);
        // The fund header shows code, name, NAV, the NAV date and the three fund tabs, followed by
        // the profile's first row.
        assertTrue("fund shown", AppRun.waitFor(() -> AppRun.texts(content).startsWith("ORCHID-EQ | Orchid Thai Equity Fund | 13.6587 | "
                + "NAV as of | 14/06/24 | Profile | Portfolio | Performance | บริษัทจัดการกองทุน | บลจ. Orchid Asset Management | ")));
        // The stock tab strip is hidden for a fund, which uses its own fund_tabs_menu instead.
        assertEquals(View.GONE, screen.findViewById(R.id.tabs_menu).getVisibility());
    }

    @Test
    public void fundProfileTab() throws Exception {
        openQuote("ORCHID-EQ");
        // Funds use their own tab layout and pager ids; index 0 is Profile.
        View page = tab(R.id.fund_tabs_menu, R.id.fund_view_pager, 0, R.id.recycler_view);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("บริษัทจัดการกองทุน | บลจ. Orchid Asset Management | ", row(list, 0));
        // RecyclerView binds only rows near the visible area, so the list is scrolled and given a
        // frame before the middle rows can be read.
        list.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        String table = AppRun.texts(list);
        assertTrue(table, table.contains("มูลค่าสั่งซื้อครั้งแรก (บาท) | 500.00 | มูลค่าสั่งซื้อครั้งต่อไป (บาท) | 500.00 | "
                + "มูลค่าสั่งขายคืน (บาท) | - | "));
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Scrolling to the last of the 10 rows shows the final value, "1.60".
        assertTrue(AppRun.texts(list).endsWith(" | 1.60 | "));
    }

    @Test
    public void fundPerformanceTab() throws Exception {
        openQuote("ORCHID-EQ");
        // Index 2 of the fund pager is Performance, whose list of returns per period is awaited.
        View page = tab(R.id.fund_tabs_menu, R.id.fund_view_pager, 2, R.id.list_fund_performance);
        assertTrue(AppRun.texts(page).startsWith("Performance | 14/06/24 | 1 Month | +3.00 % | 3 Months | +11.08 % | "));
        IDataSet<?> nav = chartData(page, R.id.lineChart);
        assertTrue(nav.getEntryCount() > 200);
        // The last point of the NAV line equals the header's NAV of 13.6587, within 1e-4.
        assertEquals(13.6587, nav.getEntryForIndex(nav.getEntryCount() - 1).getY(), 1e-4);
    }

    @Test
    public void fundPortfolioTab() throws Exception {
        openQuote("ORCHID-EQ");
        View page = tab(R.id.fund_tabs_menu, R.id.fund_view_pager, 1, R.id.list_top_investment);
        // The portfolio pie's first slice carries both label and share, checked together as one
        // string.
        PieEntry stocks = (PieEntry) chartData(page, R.id.pieChart).getEntryForIndex(0);
        assertEquals("หุ้น 92.59", stocks.getLabel() + " " + stocks.getValue());
        assertEquals(3, chartData(page, R.id.pieChart).getEntryCount());
        RecyclerView top = page.findViewById(R.id.list_top_investment);
        // The top-investment list holds five holdings, led by BKRIV at 30.94 %.
        assertEquals(5, top.getAdapter().getItemCount());
        assertEquals("BKRIV | 30.94 % | ", row(top, 0));
    }
}
