/*
 * Hosts two tabbed pages, a virtual portfolio and Click2win, in a ViewPager whose tabs are styled
 * with a custom typeface. onCreateView binds views, injects dependencies through the application
 * component, builds the adapter, links the TabLayout to the pager and only then restyles the tab
 * labels. refreshSelectedTab maps the selected tab back to its page fragment and asks it to
 * reload, and setUserVisibleHint forwards visibility to the current page.
 */
package com.brabetix.settrade.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.adapters.TabPagerAdapter;

public class SimulationFragment extends ProgressDialogFragment {

    @BindView(R.id.tabs_menu)
    TabLayout tabsMenu;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    TabPagerAdapter pagerAdapter;
    Typeface typeface;

    private void applyTabTypeface() {
        // Must run after setupWithViewPager, because the tab views it walks are created from the
        // adapter; with two pages, j takes 0 and 1.
        int tabCount = viewPager.getAdapter().getCount();

        for (int j = 0; j <= tabCount-1; j++) {
            // The TabLayout's first child is treated as the container holding one view per tab.
            ViewGroup vg = (ViewGroup) tabsMenu.getChildAt(0);
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            // The title text is the second child of each tab view
            View tabViewChild = vgTab.getChildAt(1);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(typeface);
            }
        }
    }

    private void setupAdapter() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        pagerAdapter.addFragment(VirtualPortfolioFragment.newInstance(), "Virtual Protfolio");
        pagerAdapter.addFragment(Click2winFragment.newInstance(), "Click2win");
        viewPager.setAdapter(pagerAdapter);

        // Setting the limit to the page count (2) keeps both pages alive, so neither is destroyed
        // when the other is shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_simulation, container, false);
        ButterKnife.bind(this, v);

        SetTradeApplication application = (SetTradeApplication) getActivity().getApplicationContext();
        application.getAppComponent().injectSimulationFragment(this);

        setupAdapter();
        tabsMenu.setupWithViewPager(viewPager);
        applyTabTypeface();

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        return v;
    }

    private void refreshFragment(int position) {
        // Positions follow the addFragment order above; any other value, such as -1 when no tab is
        // selected, does nothing.
        switch (position) {
            case 0:
                VirtualPortfolioFragment vp = (VirtualPortfolioFragment)pagerAdapter.getItem(0);
                vp.refreshPortfolio();
                break;
            case 1:
                Click2winFragment c2w = (Click2winFragment)pagerAdapter.getItem(1);
                c2w.refreshContent();
                break;
        }
    }

    public void refreshSelectedTab() {
        int position = tabsMenu.getSelectedTabPosition();
        refreshFragment(position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // pagerAdapter is null until onCreateView runs, so a visibility call before that only
        // updates this fragment.
        if (isVisibleToUser && pagerAdapter != null)
            pagerAdapter.getItem(viewPager.getCurrentItem()).setUserVisibleHint(isVisibleToUser);
    }
}
