/*
 * Robolectric tests of the home screen. The first test launches through AppRun and walks the
 * bottom navigation. The second builds and recreates HomeActivity directly, and the third covers
 * the banner shown on leaving a searched quote and the offline snackbar. Tabs are switched with
 * setSelectedItemId followed by AppRun.idle; the test then checks the toolbar title, the pager's
 * page or the next started activity.
 */
package com.brabetix.settrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.brabetix.settrade.activities.HomeActivity;
import com.brabetix.settrade.activities.LoginActivity;
import com.brabetix.settrade.dialogs.FloatingBannerDialog;
import com.brabetix.settrade.fragments.QuoteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Home must be HomeActivity, the last index must read as digits with commas and two decimals
     * once loaded, and the first page must list World Indices.
     */
    @Test
    public void launcherShowsMarketDataAndEachTab() throws Exception {
        Activity home = AppRun.launch();
        assertTrue(home instanceof HomeActivity);
        TextView last = home.findViewById(R.id.lasted_value);
        assertTrue("market summary loaded", AppRun.waitFor(() -> last.getText().toString().matches("[\\d,]+\\.\\d\\d")));
        assertTrue(AppRun.texts(home.findViewById(R.id.view_pager)).contains("World Indices"));

        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        ViewPager pager = home.findViewById(R.id.view_pager);
        TextView title = ((AppCompatActivity) home).getSupportActionBar().getCustomView().findViewById(R.id.title);
        // The arrays tabs, titles and pages are read in step: each tab must set the toolbar title
        // and move the pager to its page. Market Summary comes last, so the pager ends on page 0.
        int[] tabs = {R.id.action_quote, R.id.action_more, R.id.action_market};
        String[] titles = {"Quote", "More", "Market Summary"};
        int[] pages = {1, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            AppRun.idle();
            assertEquals(titles[i], title.getText().toString());
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // These two tabs need a session; with none, each one starts LoginActivity and the pager
        // stays on page 0.
        for (int loginTab : new int[] {R.id.action_back_testing, R.id.action_simulation}) {
            nav.setSelectedItemId(loginTab);
            AppRun.idle();
            Intent login = shadowOf(home).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(0, pager.getCurrentItem());
        }
    }

    @Test
    public void recreatedHomeRefreshesTheTabsItShows() throws Exception {
        // Starts the server without launching, so the activity can be built here and kept as a
        // controller that can recreate it.
        AppRun.server();
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        AppRun.idle();
        // After recreate, screen.get returns the new activity; its Quote tab must still show page
        // 1 with QuoteFragment added.
        screen.recreate();
        AppRun.idle();
        Activity home = screen.get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_quote);
        AppRun.idle();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(AppRun.fragment(home, QuoteFragment.class).isAdded());
    }

    @Test
    public void leavingASearchedQuoteLoggedOutShowsTheBannerAndOfflineShowsTheSnackbar() throws Exception {
        Activity home = AppRun.launch();
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.action_quote);
        AppRun.idle();
        assertFalse(bannerShown());
        // Text is typed into the search field of each QuoteFragment present, so leaving the tab
        // counts as leaving a searched quote.
        for (android.support.v4.app.Fragment f : ((AppCompatActivity) home).getSupportFragmentManager().getFragments())
            if (f instanceof QuoteFragment) ((EditText) f.getView().findViewById(R.id.search_field)).setText("DELTA");
        nav.setSelectedItemId(R.id.action_market);
        AppRun.idle();
        assertTrue(bannerShown());

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(ConnectivityManager.class);
        // A null active network followed by the connectivity broadcast makes the app see itself
        // offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.idle();
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("Sorry! Not connected to internet"));
    }

    private static boolean bannerShown() {
        // True when any shown FloatingBannerDialog is still showing; dismissed ones are ignored.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof FloatingBannerDialog && d.isShowing()) return true;
        return false;
    }
}
