/*
 * Shows four news pages in a ViewPager with a matching tab strip. onCreateView injects
 * dependencies through the application component, binds views, then builds the pager, attaches the
 * tabs and restyles their titles, in that order. Each resume posts an IdleState event on the
 * default EventBus.
 */
package com.brabetix.settrade.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.SetTradeApplication;
import com.brabetix.settrade.adapters.TabPagerAdapter;
import com.brabetix.settrade.core.states.Placeholders;

import org.greenrobot.eventbus.EventBus;

public class MainNewsFragment extends ProgressDialogFragment {
    /**
     * Typeface applied to every tab title by styleTabTitles.
     */
    Typeface typeface;

    @BindView(R.id.tab_menu_news) TabLayout tabMenuNews;
    @BindView(R.id.view_pager) ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;

    private void setupViewPager() {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(SETNewsFragment.newInstance(), "SET News");
        pagerAdapter.addFragment(CompanyNewsFragment.newInstance(), "Company  News");
        pagerAdapter.addFragment(ResearchNewsFragment.newInstance(), "Research");
        pagerAdapter.addFragment(InvestNewsFragment.newInstance(), "Investment News");

        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with four pages keeps every page alive once created, so switching tabs
        // never rebuilds one.
        viewPager.setOffscreenPageLimit(4);
    }

    public static MainNewsFragment newInstance() {
        return new MainNewsFragment();
    }

    private void setupTabs() {
        setupViewPager();
        // Tabs are created from the adapter, so the pager must be set up first, and styling needs
        // the tabs to exist.
        tabMenuNews.setupWithViewPager(viewPager);
        styleTabTitles();
    }

    private void styleTabTitles() {
        int tabCount = viewPager.getAdapter().getCount();
        // Walks the TabLayout's view tree: child 0 is the tab strip, each strip child is a tab,
        // and child 1 of a tab is checked for the title TextView; other views are skipped.
        for (int i = 0; i <= tabCount - 1; i++) {
            ViewGroup linearLayout = (ViewGroup) tabMenuNews.getChildAt(0);
            ViewGroup tabView = (ViewGroup) linearLayout.getChildAt(i);
            View tabChildAt = tabView.getChildAt(1);
            if (tabChildAt instanceof TextView) {
                TextView textView = (TextView) tabChildAt;
                // Size is set in sp units.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 100f);
                textView.setTypeface(typeface);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_news, container, false);
        SetTradeApplication app = (SetTradeApplication) getActivity().getApplicationContext();
        // Injection runs before binding and tab setup.
        app.getAppComponent().injectMainNewsFragment(this);
        ButterKnife.bind(this, view);
        setupTabs();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume.
        EventBus.getDefault().post(new Placeholders.IdleState());
    }
}
