/*
 * Inflates the fund investment layout and logs after ButterKnife.bind has run on the root view. It
 * sets no adapter or layout manager.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;

public class FundInvestmentFragment extends Fragment {

  @BindView(R.id.list_top_investment)
  RecyclerView recyclerView;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated with attachToRoot false, because the fragment's container adds the returned view
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_fund_investment, container, false);
    ButterKnife.bind(rootView);
    Log.d("bestdebug", "onCreateView: ButterKnife.bind ");
    return rootView;
  }
}
