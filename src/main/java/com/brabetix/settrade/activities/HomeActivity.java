/*
 * Hosts five tabs in a ViewPager driven by a bottom navigation bar, and refreshes each tab's
 * fragment when it is selected. Users who are not logged in are sent to a login screen for the
 * backtesting and simulation tabs. The tab they wanted is remembered and selected when a
 * successful login result returns. On each resume the activity registers for connectivity changes,
 * shown as snackbars, and submits a ServicePresenter request. The showDetail and
 * onMemberStatusLoaded callbacks decide whether to open the disclaimer or starter screen, using
 * the stored accepted version and next-open date, or the GDPR consent screen.
 */
package com.brabetix.settrade.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.brabetix.settrade.ConnectivityReceiver;
import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.adapters.TabPagerAdapter;
import com.brabetix.settrade.core.states.Placeholders;
import com.brabetix.settrade.dialogs.FloatingBannerDialog;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.net.callbacks.CloseListener;
import com.brabetix.settrade.models.UserProfile;
import com.brabetix.settrade.models.response.Disclaimer;
import com.brabetix.settrade.presenter.ServicePresenter;
import com.brabetix.settrade.fragments.BackTestingFragment;
import com.brabetix.settrade.fragments.MarketSummaryFragment;
import com.brabetix.settrade.fragments.MoreFragment;
import com.brabetix.settrade.fragments.QuoteFragment;
import com.brabetix.settrade.fragments.SimulationFragment;
import com.brabetix.settrade.services.GdprConfigTask;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.DetailSelectionView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener
        , ConnectivityReceiver.ConnectivityListener, CloseListener, DetailSelectionView {

    /**
     * Declaration order mirrors the pager page order, 0 to 4, set in setupViewPager.
     */
    private enum Tab {
        MARKET_SUM,
        QUOTE,
        BACK_TESTING,
        STOCK_SIMU,
        MORE
    }

    private Tab currentTab;
    /**
     * The tab the user last picked, including one blocked by login; onActivityResult selects it
     * after a successful login.
     */
    private Tab pendingTab;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomBar;
    @BindView(R.id.ads_banner_bottom)
    com.google.android.gms.ads.doubleclick.PublisherAdView adView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * These start as new instances and may be swapped for restored ones in initFragments.
     */
    MarketSummaryFragment marketSummaryFragment;
    BackTestingFragment backTestingFragment;

    ServicePresenter homePresenter;

    private MoreFragment moreFragment;
    private QuoteFragment quoteFragment;
    private SimulationFragment simulationFragment;

    TabPagerAdapter pagerAdapter;

    private FloatingBannerDialog floatingBanner;

    /**
     * Each case sets the title, may show the floating banner, moves the pager to the tab's page,
     * refreshes that page's fragment and records currentTab. currentTab is assigned last, so
     * showFloatingBannerIfNeeded still sees the tab that was active before this selection.
     */
    private void selectTab(HomeActivity.Tab targetTab) {
        switch (targetTab) {
            case MARKET_SUM:
                // Strings passed to showFragment must match its case labels exactly; note that
                // "Back Testing" there differs from the title "Backtesting".
                showTitle("Market Summary");
                showFloatingBannerIfNeeded();
                viewPager.setCurrentItem(0);
                showFragment("Market Summary");
                currentTab = Tab.MARKET_SUM;
                break;
            case QUOTE:
                showTitle("Quote");
                showFloatingBannerIfNeeded();
                viewPager.setCurrentItem(1);
                showFragment("Quote");
                currentTab = Tab.QUOTE;
                break;
            case BACK_TESTING:
                showTitle("Backtesting");
                showFloatingBannerIfNeeded();
                viewPager.setCurrentItem(2);
                showFragment("Back Testing");
                currentTab = Tab.BACK_TESTING;
                break;
            case STOCK_SIMU:
                showTitle("Simulation");
                showFloatingBannerIfNeeded();
                viewPager.setCurrentItem(3);
                showFragment("Simulation");
                currentTab = Tab.STOCK_SIMU;
                break;
            case MORE:
                showTitle("More");
                showFloatingBannerIfNeeded();
                viewPager.setCurrentItem(4);
                showFragment("More");
                currentTab = Tab.MORE;
                break;
        }
    }

    /**
     * With null it opens the starter variant with no links. With a disclaimer it passes the Thai
     * and English policy links and the version, and sets the type to "disclaimer". isFirstPage is
     * set in both cases.
     */
    private void openDisclaimerScreen(Disclaimer disclaimer) {
        Intent accountIntent = new Intent(getApplicationContext(), TermAndConditionActivity.class);
        Bundle disclaimerBundle = new Bundle();
        disclaimerBundle.putBoolean("isFirstPage", true);
        String type = "starter";
        if (disclaimer != null) {
            disclaimerBundle.putString("disclaimerLinkTH", disclaimer.getGdprPolicy().getLinkTh());
            disclaimerBundle.putString("disclaimerLinkEN", disclaimer.getGdprPolicy().getLinkEn());
            disclaimerBundle.putString("disclaimerVersion", disclaimer.getGdprPolicy().getVersion());
            type = "disclaimer";
        }
        disclaimerBundle.putString("type", type);
        accountIntent.putExtras(disclaimerBundle);
        startActivity(accountIntent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay_still);
    }

    /**
     * Only these five labels do anything, and "Back Testing" triggers no refresh; any other label
     * falls through the switch silently.
     */
    private void showFragment(String typeTab) {
        Log.d("loading", "showFragment: " + typeTab);
        switch (typeTab) {
            case "Market Summary":
                marketSummaryFragment.refreshCurrentTab();
                break;
            case "Quote":
                quoteFragment.reloadData();
                break;
            case "Back Testing":

                break;
            case "Simulation":
                simulationFragment.refreshSelectedTab();
                break;
            case "More":
                moreFragment.onResume();
                break;
        }
    }

    private void showConnectionSnackbar(boolean isConnected) {
        String message;
        RelativeLayout rl;
        // A connected state gives a short snackbar; a disconnected state gives one that stays up
        // indefinitely.
        int duration = 0;
        if (isConnected) {
            message = "Good! Connected to Internet";
            rl = rootView;
            duration = Snackbar.LENGTH_SHORT;
        } else {
            message = "Sorry! Not connected to internet";
            rl = rootView;
            duration = Snackbar.LENGTH_INDEFINITE;
        }
        Snackbar snackbar = Snackbar.make(rl, message, duration);
        snackbar.show();
    }

    @Override
    public void showDetail(Disclaimer disclaimer) {
        // Read from the "accept_term_version" key in the "app_attribute" preferences, defaulting
        // to empty when nothing has been accepted yet.
        String currentVersion = getApplicationContext().getSharedPreferences("app_attribute",
                Context.MODE_PRIVATE).getString("accept_term_version", "");
        Log.d("disclaimer", "now version: " + disclaimer.getGdprPolicy().getVersion() + " accept version : " + currentVersion);
        // Any difference, such as stored "2" against policy "3", reopens the disclaimer; only an
        // exact match goes on to the starter-date check.
        if (!disclaimer.getGdprPolicy().getVersion().equals(currentVersion)) {
            openDisclaimerScreen(disclaimer);
        } else {
            checkStarterScreen();
        }
    }

    /**
     * After recreation, the fragment manager may already hold restored fragments. Adopting them
     * keeps the pager and the refresh calls on the instances actually on screen. New instances
     * remain for any type that was not restored, and a null list means nothing was restored.
     */
    private void initFragments() {
        marketSummaryFragment = MarketSummaryFragment.newInstance();
        quoteFragment = new QuoteFragment();
        backTestingFragment = new BackTestingFragment();
        simulationFragment = new SimulationFragment();
        moreFragment = new MoreFragment();
        List<Fragment> restored = getSupportFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof MarketSummaryFragment) marketSummaryFragment = (MarketSummaryFragment) f;
                else if (f instanceof QuoteFragment) quoteFragment = (QuoteFragment) f;
                else if (f instanceof BackTestingFragment) backTestingFragment = (BackTestingFragment) f;
                else if (f instanceof SimulationFragment) simulationFragment = (SimulationFragment) f;
                else if (f instanceof MoreFragment) moreFragment = (MoreFragment) f;
            }
        }
        showTitle("Market Summary");
    }

    private void loadBannerAd() {
        PublisherAdRequest adRequest = ((SetTradeApplication) getApplicationContext()).getAdRequest();
        adView.loadAd(adRequest);
    }

    private void setupBottomNavigation() {
        bottomBar.setOnNavigationItemSelectedListener(this);
    }

    private void setupViewPager() {
        // The add order fixes the page indices used by selectTab, from Market Summary at 0 to More
        // at 4.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(marketSummaryFragment, "");
        pagerAdapter.addFragment(quoteFragment, "");
        pagerAdapter.addFragment(backTestingFragment, "");
        pagerAdapter.addFragment(simulationFragment, "");
        pagerAdapter.addFragment(moreFragment, "");
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with five pages keeps every page retained rather than destroyed while off
        // screen.
        viewPager.setOffscreenPageLimit(4);
    }

    private void showFloatingBannerIfNeeded() {
        boolean isLoggedIn = PreferenceStore.getInstance().isLoggedIn(getApplicationContext());
        Log.d("loading", "showFloatingAds: " + currentTab);
        // All three must hold: the last tab was Quote, the quote search text is non-empty and the
        // user is logged out. The dialog is created once and reused.
        if (currentTab == Tab.QUOTE && hasLastQuote() && !isLoggedIn) {
            if (floatingBanner == null) {
                floatingBanner = new FloatingBannerDialog(this); // init Dialog
            }
            floatingBanner.show();
        }
    }

    private boolean hasLastQuote() {
        String searchText = quoteFragment.getSearchText();
        Log.d("loading", "lastQoute : " + currentTab);
        // A non-empty search text counts as having a last quote.
        return !searchText.equals("");
    }

    private void dismissFloatingBanner() {
        if (floatingBanner != null) {
            floatingBanner.dismiss();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false leaves the bar's selected item unchanged; returning true lets the bar
        // mark the tapped item.
        HomeActivity.Tab targetTab = null;
        switch (item.getItemId()) {
            case R.id.action_market:
                targetTab = Tab.MARKET_SUM;
                // targetTab will be replaced by pendingTab if required to login;
                pendingTab = Tab.MARKET_SUM;
                break;

            case R.id.action_quote:
                targetTab = Tab.QUOTE;
                // targetTab will be replaced by pendingTab if required to login;
                pendingTab = Tab.QUOTE;
                break;

            case R.id.action_back_testing:
                // pendingTab is set before the login check so the tab can be opened once login
                // succeeds. The second login argument says whether the user was on Quote with a
                // search.
                pendingTab = Tab.BACK_TESTING;
                if (!PreferenceStore.getInstance().isLoggedIn(getApplicationContext())) {
                    Navigator.openLoginWithOptions(this, currentTab == Tab.QUOTE && hasLastQuote(), true);
                    return false;
                }
                targetTab = Tab.BACK_TESTING;
                break;

            case R.id.action_simulation:
                pendingTab = Tab.STOCK_SIMU;
                if (PreferenceStore.getInstance().isLoggedIn(getApplicationContext())) {
                    targetTab = Tab.STOCK_SIMU;
                } else {
                    Navigator.openLoginWithOptions(this, currentTab == Tab.QUOTE && hasLastQuote(), true);
                    return false;
                }
                break;

            case R.id.action_more:
                targetTab = Tab.MORE;

                // targetTab will be replaced by pendingTab if required to login;
                pendingTab = Tab.MORE;
                break;

            // Unknown item ids are accepted without switching tabs.
            default:
                return true;
        }
        selectTab(targetTab);
        return true;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        showConnectionSnackbar(isConnected);
    }

    @Override
    public void onMemberStatusLoaded() {
        // When the stored profile's set-member flag is false, the GDPR consent screen opens on
        // top.
        UserProfile profile = PreferenceStore.getInstance().getUserProfile(this);
        Log.d("gdpr", ">>>set member flag: " + profile.getSetMemberFlag() + " subscription flag: " + profile.getSubscriptionFlag());
        if (!profile.getSetMemberFlag()) {
            Intent gdprIntent = new Intent(getApplicationContext(), GDPRActivity.class);
            startActivity(gdprIntent);
            overridePendingTransition(R.anim.slide_in_up, R.anim.stay_still);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled; other codes and cancelled results change
        // nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (pendingTab != null) {
                        Log.d("loading", "onActivityResult: tabWaitingForLogin " + pendingTab);
                        selectTab(pendingTab);
                        // After the pager switches, the matching bottom-bar item view is clicked
                        // so the bar shows the same tab. For backtesting and simulation the
                        // floating banner is dismissed first. If no view is found, the bar is left
                        // as it is.
                        View selectingMenuItem = null;
                        switch (pendingTab) {
                            case MARKET_SUM:
                                selectingMenuItem = bottomBar.findViewById(R.id.action_market);
                                break;
                            case QUOTE:
                                selectingMenuItem = bottomBar.findViewById(R.id.action_quote);
                                break;
                            case BACK_TESTING:
                                dismissFloatingBanner();
                                selectingMenuItem = bottomBar.findViewById(R.id.action_back_testing);
                                break;
                            case STOCK_SIMU:
                                dismissFloatingBanner();
                                selectingMenuItem = bottomBar.findViewById(R.id.action_simulation);
                                break;
                            case MORE:
                                selectingMenuItem = bottomBar.findViewById(R.id.action_more);
                                break;
                        }
                        if (selectingMenuItem == null) {
                            return;
                        }
                        selectingMenuItem.performClick();
                    }
                }
                break;
        }
    }

    private void fetchAppConfig() {
        // Builds the config address from the settrade.web system property or the default base, as
        // GDPRActivity does for its policy file.
        new GdprConfigTask(this).execute(System.getProperty("settrade.web", "https://www.exchange.example/") + "/gdpr/application.json");
    }

    private void checkStarterScreen() {

        // "nextOpen" holds a date in ddMMyyyy form; if it is absent, the starter screen opens now.
        String startOpenDate = getApplicationContext().getSharedPreferences("app_attribute", Context.MODE_PRIVATE).getString("nextOpen", null);
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
        Date today = new Date();
        Log.d("starter", "checkOpenStarter: " + startOpenDate + " " + sdf.format(today));
        if (startOpenDate != null) {
            try {
                // The parsed date is midnight at the start of that day, so any moment on the
                // stored day itself already counts as after it. A value that fails to parse is
                // only logged and opens nothing.
                if (today.after(sdf.parse(startOpenDate))) {
                    Log.d("starter", "checkOpenStarter: today.after(nextOpenDate) = true");
                    openDisclaimerScreen(null);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            openDisclaimerScreen(null);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created before binding. initFragments must run before setupViewPager,
        // because the adapter is filled from the fragment fields.
        super.onCreate(savedInstanceState);
        homePresenter = new ServicePresenter(this, this);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initFragments();
        fetchAppConfig();
        setupViewPager();
        bottomBar.setItemBackgroundResource(R.drawable.transparent);
        setupBottomNavigation();
        loadBannerAd();
    }

    @Subscribe
    public void onRemoveShowingFragment(Placeholders.LoadingState state) {
        // On a LoadingState event, the voucher in More is hidden, an ErrorState is posted on the
        // default bus and the title is set to More.
        moreFragment.hideVoucher();
        EventBus.getDefault().post(new Placeholders.ErrorState());
        showTitle("More");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // When request code 1 receives a first-permission grant, More places its call;
                    // a denial is only logged.
                    moreFragment.callCallCenter();

                } else {
                    Log.d("phonecall", "permission denied, boo!");
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SetTradeApplication.getInstance().setConnectivityListener(this);
        // This runs on every resume, so the presenter request repeats each time the screen returns
        // to the foreground.
        homePresenter.submitRequest();
        showNotificationIcon();
        Log.d("homeactivity", "onResume: ");
    }

}
