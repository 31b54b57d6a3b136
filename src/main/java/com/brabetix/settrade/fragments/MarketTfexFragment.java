/*
 * Displays TFEX market data in two lists: a dealing table with its date and a market summary with
 * total volume, open interest and a timestamp. loadData shows a progress dialog, then sends two
 * requests through the presenter, and the results come back through the MarketTfexView methods.
 * The presenter is created only in onCreateView, so loadData does nothing until the view exists.
 * Each list gets its adapter on the first result, and later results replace that adapter's rows.
 */
package com.brabetix.settrade.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.TfexDealingAdapter;
import com.brabetix.settrade.adapters.TfexMarketSummaryAdapter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.models.TableRow;
import com.brabetix.settrade.presenter.MarketTfexPresenter;
import com.brabetix.settrade.views.MarketTfexView;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

public class MarketTfexFragment extends ProgressDialogFragment implements MarketTfexView {

    private MarketTfexPresenter presenter;
    private TfexDealingAdapter dealingAdapter;
    private TfexMarketSummaryAdapter summaryMarketAdapter;
    /**
     * Stays null until the first showLoadingDialog call, and that one instance is reused
     * afterwards.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.recycler_dealing) RecyclerView recyclerDealing;
    @BindView(R.id.tv_data_time) PrimaryTextView tvDateTime;
    @BindView(R.id.tv_date) PrimaryTextView tvDate;
    @BindView(R.id.recycler_summary_market) RecyclerView recyclerSummaryMarket;
    @BindView(R.id.market_oi) PrimaryTextView marketOi;
    @BindView(R.id.market_volume) PrimaryTextView marketVolume;

    /**
     * The first call builds the dialog through DialogUtils.showProgress. Later calls show the same
     * instance again, so repeated loads never stack dialogs.
     */
    private void showLoadingDialog() {
        Log.d("ranking", "showLoadingDialog: MArketTfex");
        if (progressDialog == null) {
            progressDialog = DialogUtils.showProgress(getActivity());
        } else {
            progressDialog.show();
        }
    }

    private void hideLoadingDialog() {
        Log.d("ranking", "hideLoadingDialog: MarketTfex");
        // Guards against hide callbacks that arrive before any loading dialog was ever created.
        if (progressDialog == null) return;
        progressDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_tfex, container, false);
        ButterKnife.bind(this, view);
        // Creating the presenter here is what lets loadData run. Before this point its null check
        // returns early.
        presenter = new MarketTfexPresenter(this, this);
        return view;
    }

    @Override
    public void showMessage(String title, String message) {
        // A failed request must close the spinner before the alert appears, or the dialog would
        // stay on screen over it.
        hideLoadingDialog();
        DialogUtils.showAlert(getActivity(), title, message);
    }

    @Override
    public void showDealing(List<TableRow> rows, String date) {
        hideLoadingDialog();
        tvDate.setText(date);
        // The RecyclerView setup runs only on the first result. Later results just hand the new
        // rows to the existing adapter.
        if(dealingAdapter == null) {
            dealingAdapter = new TfexDealingAdapter(getContext(), rows);
            recyclerDealing.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerDealing.setItemAnimator(new DefaultItemAnimator());
            recyclerDealing.setAdapter(dealingAdapter);
        } else {
            dealingAdapter.setItems(rows);
        }

        // Runs in both branches, so the list redraws after setItems replaces the rows.
        dealingAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSummaryMarket(List<TableRow> rows, String sumVolume, String sumOi, String dateTime) {
        marketVolume.setText(sumVolume);
        marketOi.setText(sumOi);
        tvDateTime.setText(dateTime);

        // Follows the same lazy pattern as showDealing: the adapter and layout are created once
        // and reused after that.
        if(summaryMarketAdapter == null) {
            summaryMarketAdapter = new TfexMarketSummaryAdapter(getContext(), rows);
            recyclerSummaryMarket.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerSummaryMarket.setItemAnimator(new DefaultItemAnimator());
            recyclerSummaryMarket.setAdapter(summaryMarketAdapter);
        } else {
            summaryMarketAdapter.setItems(rows);
        }

        summaryMarketAdapter.notifyDataSetChanged();
    }

    /**
     * Public entry point for refreshing. It shows the dialog before both requests, and showDealing
     * or showMessage dismisses it.
     */
    public void loadData() {
        if(presenter == null) return;

        showLoadingDialog();
        presenter.requestMarketTfex();
        presenter.requestTfexInvestorType();
    }
}
