/*
 * Shows a fund's profile as a list of label/value rows for one symbol. loadSymbol stores the
 * symbol and asks the presenter for the profile. renderProfile builds a fresh row list, including
 * two nested groups, hands it to a new FundProfileAdapter and stops the refresh spinner. Unlike
 * the performance and portfolio pages, the spinner is stopped when data arrives rather than when
 * it is requested. A pull-to-refresh tracks the screen and passes a stored non-empty symbol to the
 * callback's reloadQuote.
 */
package com.brabetix.settrade.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.FundProfileAdapter;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.util.NumberFormatter2;
import com.brabetix.settrade.presenter.FundProfilePresenter;
import com.brabetix.settrade.models.FundDetail;
import com.brabetix.settrade.models.DetailItem;
import com.brabetix.settrade.views.SummaryView;
import com.brabetix.settrade.views.ProfileView;

import java.util.ArrayList;
import java.util.List;

public class FundProfileFragment extends ProgressDialogFragment implements SwipeRefreshLayout.OnRefreshListener, ProfileView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;

    FundProfilePresenter presenter;
    FundProfileAdapter adapter;

    private SummaryView callback;
    private String symbol = "";

    // The benchmark and minimum-amount groups are added as nested lists.
    private List buildInfoItems(FundDetail fundDetail) {
        // The raw list holds ten entries: five DetailItem rows, two nested List groups and three
        // fee rows, so DetailItem and List elements sit side by side in the same list.
        List list = new ArrayList();
        list.add(new DetailItem("บริษัทจัดการกองทุน", fundDetail.getCompThaiName()));
        list.add(new DetailItem("นโยบายการลงทุน", fundDetail.getPolicy()));
        list.add(new DetailItem("ลักษณะพิเศษ", fundDetail.getSpecType()));
        list.add(new DetailItem("นโยบายการจ่ายเงินปันผล", fundDetail.getGain()));
        list.add(new DetailItem("กลยุทธ์การบริหารจัดการกองทุน", fundDetail.getManagementStyle()));
        list.add(this.buildPolicyItems(fundDetail));
        list.add(this.buildFinancialItems(fundDetail));
        list.add(new DetailItem("ค่าธรรมเนียมการขายหน่วย", fundDetail.getSellUnitFee()));
        list.add(new DetailItem("ค่าธรรมเนียมการรับคืนซื้อหน่วย", fundDetail.getRedempUnitFee()));
        list.add(new DetailItem("\u0e04\u0e48\u0e32\u0e18\u0e23\u0e23\u0e21\u0e40\u0e19\u0e35\u0e22\u0e22\u0e21\u0e01\u0e32\u0e23\u0e08\u0e31\u0e14\u0e01\u0e32\u0e23", fundDetail.getManageFee()));
        return list;
    }

    /**
     * Returns a fragment with no arguments; the symbol is supplied later through loadSymbol.
     */
    public static FundProfileFragment newInstance() {
        Log.d("quotefragment", "FundProfileFragment newInstance: ");
        return new FundProfileFragment();
    }

    private List buildPolicyItems(FundDetail fundDetail) {
        List list = new ArrayList();
        // Both rows share one label, with the short benchmark first and the full one second.
        list.add(new DetailItem("ดัชนีชี้วัด/อ้างอิง", fundDetail.getShortBenchmark()));
        list.add(new DetailItem("ดัชนีชี้วัด/อ้างอิง", fundDetail.getFullBenchmark()));
        return list;
    }

    private List buildFinancialItems(FundDetail fundDetail) {
        List list = new ArrayList();
        // Each minimum amount or unit count is turned into a double and formatted by
        // NumberFormatter2.formatValue; doubleValue is called on every getter result, so all six
        // must be non-null.
        list.add(new DetailItem("มูลค่าสั่งซื้อครั้งแรก (บาท)", NumberFormatter2.formatValue(fundDetail.getFirstLowBuyVal().doubleValue())));
        list.add(new DetailItem("มูลค่าสั่งซื้อครั้งต่อไป (บาท)", NumberFormatter2.formatValue(fundDetail.getNextLowBuyVal().doubleValue())));
        list.add(new DetailItem("มูลค่าสั่งขายคืน (บาท)", NumberFormatter2.formatValue(fundDetail.getLowSellVal().doubleValue())));
        list.add(new DetailItem("จำนวนสั่งขายคืน (หน่วย)", NumberFormatter2.formatValue(fundDetail.getLowSellUnit().doubleValue())));
        list.add(new DetailItem("มูลค่าคงเหลือขั้นต่ำ (บาท)", NumberFormatter2.formatValue(fundDetail.getLowBalVal().doubleValue())));
        list.add(new DetailItem("จำนวนคงเหลือขั้นต่ำ (หน่วย)", NumberFormatter2.formatValue(fundDetail.getLowBalUnit().doubleValue())));
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fund_profile, container, false);
        ButterKnife.bind(this, v);
        // The presenter is created only here, so loadSymbol before onCreateView would dereference
        // null.
        presenter = new FundProfilePresenter(this, this);
        swipeRefresh.setOnRefreshListener(this);
        Log.d("quotefragment", "FundProfileFragment onCreateView: " + (presenter == null));
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("quotefragment", "FundProfileFragment onCreate: ");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void renderProfile(FundDetail response) {
        // Stops the spinner once profile data has arrived.
        this.swipeRefresh.setRefreshing(false);
        // The adapter and the layout manager are both built with the application context rather
        // than the activity.
        adapter = new FundProfileAdapter(getActivity().getApplicationContext(), buildInfoItems(response));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setCallback(SummaryView callback) {
        this.callback = callback;
    }

    public void loadSymbol(String symbol) {
        Log.d("quotefragment", "FundProfileFragment renderView: " + (presenter == null));
        this.symbol = symbol;
        // Unlike the other fund pages, no refresh state is touched here; renderProfile stops the
        // spinner later.
        presenter.requestFundProfile(symbol);
    }

    // Tracks the screen view when the page becomes visible.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks only when the fragment is attached as well as visible, since the hint can arrive
        // before attachment.
        if (isVisibleToUser && isAdded()) {
            Log.d("Tracking", "Qoute::Fund Profile");
            Tracker.trackScreen("Quote::Fund Profile");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        Tracker.trackScreen("Quote::Fund Profile");
        // Each pull is tracked, and a reload is asked for only when a non-empty symbol has been
        // stored.
        if (this.callback != null && this.symbol != null && this.symbol.length() > 0) {
            this.callback.reloadQuote(this.symbol);
        }
    }
}
