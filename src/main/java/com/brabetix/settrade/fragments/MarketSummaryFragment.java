/*
 * Hosts the Summary, Ranking, Favorite and SET News pages in a ViewPager with tabs. The pages are
 * built in onActivityCreated, after onCreateView has bound views and injected dependencies. The
 * Favorite tab at position 2 needs a logged-in user: selecting or refreshing it while logged out
 * opens the login screen instead. refreshCurrentTab reloads the selected page for positions 0 to
 * 2, and visibility changes are passed on to the current page.
 */
package com.brabetix.settrade.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.adapters.TabPagerAdapter;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.core.states.Placeholders;
import com.brabetix.settrade.util.Navigator;

import org.greenrobot.eventbus.EventBus;

public class MarketSummaryFragment extends ProgressDialogFragment implements TabLayout.OnTabSelectedListener {
    private static final String TAG = MarketSummaryFragment.class.getName();
    /**
     * Applied to each tab title by styleTabTitles.
     */
    Typeface typeface;
    /**
     * Null until setupPages runs in onActivityCreated; setUserVisibleHint checks for that.
     */
    TabPagerAdapter pagerAdapter;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.tabs_menu) TabLayout tabsMenu;

    private void styleTabTitles() {
        int tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i <= tabCount - 1; i++) {
            ViewGroup linearLayout = (ViewGroup) tabsMenu.getChildAt(0);
            ViewGroup tabView = (ViewGroup) linearLayout.getChildAt(i);
            View tabChildAt = tabView.getChildAt(1);
            if (tabChildAt instanceof TextView) {
                TextView textView = (TextView) tabChildAt;
                textView.setTypeface(typeface);
            }
        }
    }

    private boolean isUserLoggedIn() {
        return PreferenceStore.getInstance().isLoggedIn(getActivity().getApplicationContext());
    }

    public static MarketSummaryFragment newInstance() {
        return new MarketSummaryFragment();
    }

    /**
     * The casts rely on the page order in setupPages; position 3 matches no case, so refreshing it
     * does nothing.
     */
    private void reloadFragmentData(int tabPosition) {
        Log.d("TAG", "reloadFragmentData: refreshData " + tabPosition);
        switch (tabPosition) {
            case 0:
                ((MainMarketSummaryFragment) pagerAdapter.getItem(0)).refreshData();
                break;
            case 1:
                ((RankingFragment) pagerAdapter.getItem(1)).refreshData();
                break;
            case 2:
                // Logged-out users get the login screen and the Favorite page is not refreshed.
                if (!isUserLoggedIn()) {
                    Navigator.openLoginWithOptions(getActivity(), false, true);
                    return;
                }
                ((FavoriteFragment) pagerAdapter.getItem(2)).refreshData();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_sum, container, false);
        ButterKnife.bind(this, view);
        SetTradeApplication app = (SetTradeApplication) getActivity().getApplicationContext();
        // Views are bound before injection; pages are built later in onActivityCreated.
        app.getAppComponent().injectMarketSummaryFragment(this);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d("TAG", "onTabSelected: tab.getPosition() " + tab.getPosition());
        // Only the Favorite tab, at position 2, is checked against login.
        if (tab.getPosition() != 2) {
            Log.d("Tab Menu", "onTabSelected: out of tab");
            return;
        }
        if (!isUserLoggedIn()) {
            Navigator.openLoginWithOptions(getActivity(), false, true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void setupPages() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(MainMarketSummaryFragment.newInstance(), "Summary");
        pagerAdapter.addFragment(RankingFragment.newInstance(), "Ranking");
        // The Favorite page receives the login state as it is when the pages are built.
        pagerAdapter.addFragment(FavoriteFragment.newInstance(isUserLoggedIn()), "Favorite");
        pagerAdapter.addFragment(SETNewsFragment.newInstance(), "SET News");
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The selection listener is registered and the pages exist before setupWithViewPager
        // builds tabs from the adapter, and titles are styled only after that.
        tabsMenu.addOnTabSelectedListener(this);
        setupPages();
        tabsMenu.setupWithViewPager(viewPager);
        styleTabTitles();
    }

    public void refreshCurrentTab() {
        // Reloads whichever tab is currently selected, using the position switch above.
        reloadFragmentData(tabsMenu.getSelectedTabPosition());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onActivityCreated there is no adapter and the hint is not forwarded; when page 0
        // is current, forwarding triggers its refresh.
        if (isVisibleToUser && pagerAdapter != null) {
            pagerAdapter.getItem(viewPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts an ErrorState event on every resume.
        EventBus.getDefault().post(new Placeholders.ErrorState());
        EventBus.getDefault().unregister(this);
        Log.d(TAG, "onResume: ");
    }
}
