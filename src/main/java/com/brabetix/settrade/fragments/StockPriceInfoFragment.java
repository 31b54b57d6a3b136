/*
 * Shows a stock's market status and either a remark or two side-by-side columns of price rows.
 * onCreateView binds the views and creates the QuoteRowBuilder, and it must run before
 * showPriceInfo, which depends on both. showPriceInfo picks remark mode or row mode, fills
 * leftItems and rightItems through the builder, then rebuilds both RecyclerView adapters over
 * those lists. New layout managers and adapters are created on every showPriceInfo call.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.StockPriceAdapter;
import com.brabetix.settrade.models.AlertRule;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.presenter.QuoteRowBuilder;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.ArrayList;

public class StockPriceInfoFragment extends RxFragment {
  @BindView(R.id.price_info_header) PrimaryTextView priceInfoHeader;
  @BindView(R.id.sign_value) PrimaryTextView signValue;
  @BindView(R.id.market_session_header) PrimaryTextView marketSessionHeader;
  @BindView(R.id.left_recycler_view) RecyclerView leftColumnRecyclerView;
  @BindView(R.id.right_recycler_view) RecyclerView rightColumnRecyclerView;
  private StockPriceAdapter leftAdapter;
  private StockPriceAdapter rightAdapter;
  /**
   * The row list for each column. It stays null until the first showPriceInfo call, then holds
   * either builder output or an emptied list.
   */
  private ArrayList<AlertRule> leftItems;
  private ArrayList<AlertRule> rightItems;
  private QuoteRowBuilder rowBuilder;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_stock_price, container, false);
    ButterKnife.bind(this, v);
    rowBuilder = new QuoteRowBuilder();
    // Nested scrolling is turned off on both columns, so they do not take part in nested scrolling
    // with an enclosing scrolling view.
    rightColumnRecyclerView.setNestedScrollingEnabled(false);
    leftColumnRecyclerView.setNestedScrollingEnabled(false);
    return v;
  }


  /**
   * Shows the sign only when getSign() is non-null and non-empty. For example, "X" displays "Sign:
   * X", while null or "" sets the view to GONE so it takes no space.
   */
  private void updateSignValue(StockInfo stockInfo) {
    if (stockInfo.getSign() != null && stockInfo.getSign().length() > 0) {
      signValue.setVisibility(View.VISIBLE);
      signValue.setText("Sign: ".concat(stockInfo.getSign()));
    } else {
      signValue.setVisibility(View.GONE);
    }
  }

  public void showPriceInfo(StockInfo stockInfo, String productType) {
    String marketStatus = "Status: " + stockInfo.getMarketStatus();
    marketSessionHeader.setText(marketStatus);
    // A non-empty remark replaces the header text and empties both columns, so no price rows
    // appear next to it. The sign is hidden in this case as well.
    if (stockInfo.getRemark() != null && stockInfo.getRemark().length() > 0) {
      priceInfoHeader.setText(stockInfo.getRemark());
      signValue.setVisibility(View.GONE);
      clearPriceInfoLists();
    } else {
      priceInfoHeader.setText("Price Information");
      loadPriceInfoLists(stockInfo, productType);
      updateSignValue(stockInfo);
    }
    // Runs in both branches, so the adapters always wrap the current lists, including the emptied
    // ones in remark mode.
    setupRecyclerViews();
  }

  private void loadPriceInfoLists(StockInfo stockInfo, String productType) {
    // Clears only lists that already exist; the builder results below replace the field references
    // rather than refilling the cleared lists.
    clearPriceInfoLists();
    // Only the exact string "Stock" selects buildRowsC and buildRowsD, and any other product type
    // uses buildRowsA and buildRowsB. A null productType throws a NullPointerException here.
    if (productType.equals("Stock")) {
      leftItems = rowBuilder.buildRowsC(stockInfo);
      rightItems = rowBuilder.buildRowsD(stockInfo);
    } else {
      leftItems = rowBuilder.buildRowsA(stockInfo);
      rightItems = rowBuilder.buildRowsB(stockInfo);
    }
  }

  private void setupRecyclerViews() {
    // Both layout managers use the application context, and getActivity() must be non-null, so
    // this runs only while the fragment is attached.
    LinearLayoutManager leftRecyclerViewLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
    leftColumnRecyclerView.setLayoutManager(leftRecyclerViewLayoutManager);
    leftColumnRecyclerView.setItemAnimator(new DefaultItemAnimator());

    LinearLayoutManager rightRecyclerViewLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
    rightColumnRecyclerView.setLayoutManager(rightRecyclerViewLayoutManager);
    rightColumnRecyclerView.setItemAnimator(new DefaultItemAnimator());

    leftAdapter = new StockPriceAdapter(getActivity(), leftItems, true);
    rightAdapter = new StockPriceAdapter(getActivity(), rightItems, false);
    leftColumnRecyclerView.setAdapter(leftAdapter);
    rightColumnRecyclerView.setAdapter(rightAdapter);
    leftAdapter.notifyDataSetChanged();
    rightAdapter.notifyDataSetChanged();
  }

  /**
   * Creates any missing list before clearing, so both fields are non-null afterwards. Clearing
   * changes the lists in place, and an adapter from an earlier call may still hold them.
   */
  private void clearPriceInfoLists() {
    if (leftItems == null) {
      leftItems = new ArrayList<>();
    }
    if (rightItems == null) {
      rightItems = new ArrayList<>();
    }
    leftItems.clear();
    rightItems.clear();
  }
}
