/*
 * Shows a board of market indices. onCreateView binds the views, creates the presenter and
 * attaches an empty vertical adapter. loadData asks the presenter for the board, and
 * renderForeignMarketList fills the list, the trading date and the remark text. loadData reaches
 * the presenter created in onCreateView, so it must not be called before the view exists.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.ForeignMarketAdapter;
import com.brabetix.settrade.models.MarketIndexBoard;
import com.brabetix.settrade.presenter.ForeignMarketPresenter;
import com.brabetix.settrade.util.DateFormatter;
import com.brabetix.settrade.views.ForeignMarketView;
import com.brabetix.settrade.views.PrimaryTextView;

public class ForeignMarketFragment extends ProgressDialogFragment
    implements ForeignMarketView {

  ForeignMarketPresenter presenter;

  @BindView(R.id.list_world_indices)
  RecyclerView recyclerView;

  @BindView(R.id.trading_info_date)
  PrimaryTextView tradingDateView;

  @BindView(R.id.remark_tv)
  PrimaryTextView remarkTv;

  ForeignMarketAdapter adapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_foreign_market, container, false);
    ButterKnife.bind(this, rootView);
    // Created with each new view, so a recreated view gets a fresh presenter and adapter.
    presenter = new ForeignMarketPresenter(this, this);
    adapter = new ForeignMarketAdapter(getContext());
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    return rootView;
  }

  /**
   * Replaces the list contents and redraws them all, then sets the date text and the remark text.
   */
  public void renderForeignMarketList(MarketIndexBoard marketIndexBoard) {
    Log.d("foreign","renderForeignMarketList: "+ marketIndexBoard );
    adapter.setItems(marketIndexBoard.getIndices());
    adapter.notifyDataSetChanged();
    tradingDateView.setText(DateFormatter.formatDateTime(marketIndexBoard.getDatetime()));
    // Each string from getTh is followed by a newline, so ["a", "b"] becomes "a\nb\n", with a
    // trailing newline; an empty array gives an empty text.
    String[] remark = marketIndexBoard.getRemark().getTh();
    String show = "";
    for(int i=0; i< remark.length ; i++){
      show +=remark[i]+"\n";
    }
    remarkTv.setText(show);

  }
  /**
   * Only starts the request; the result is expected back through the ForeignMarketView callbacks.
   */
  public void loadData() {
    presenter.requestForeignMarket();
  }
}
