/*
 * Supplies fragments and tab titles to a ViewPager from two parallel lists filled by addFragment.
 * The page count depends on productType: "Futures" and "Options" show only the first two pages,
 * and any other type shows every added fragment.
 */
package com.brabetix.settrade.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class ProductPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private String productType = "Stock";

    public ProductPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public int getCount() {
        // With "Futures" or "Options" at least two fragments must have been added. A change of
        // type changes the count, which the pager sees only after notifyDataSetChanged.
        if (productType.equals("Futures") || productType.equals("Options"))
            return 2;
        else
            return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
