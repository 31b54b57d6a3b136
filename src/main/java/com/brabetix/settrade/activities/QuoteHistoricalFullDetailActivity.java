/*
 * Shows a full table of historical trading rows. They arrive as a JSON list in the "data" extra,
 * which Gson parses into HistoricalItem objects, and the "productType" extra comes with them. The
 * product type picks the headings: "Stock" gets Close and a six-month title, and any other type
 * gets Settle. Tapping the header area flips the adapter between two column sets and relabels
 * columns 3 and 4 to match. Without a "data" extra, onCreate stops early, so no adapter is made
 * and header taps do nothing.
 */
package com.brabetix.settrade.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabetix.settrade.R;
import com.brabetix.settrade.adapters.HistoricalAdapter;
import com.brabetix.settrade.models.holding.HistoricalItem;
import com.brabetix.settrade.views.PrimaryTextView;

import java.util.List;

public class QuoteHistoricalFullDetailActivity extends BaseActivity {
    @BindView(R.id.table_header_label)
    PrimaryTextView tableHeaderLabel;
    @BindView(R.id.table_label_1)
    PrimaryTextView tableLabel1;
    @BindView(R.id.table_label_2)
    PrimaryTextView tableLabel2;
    @BindView(R.id.table_label_3)
    PrimaryTextView tableLabel3;
    @BindView(R.id.table_label_4)
    PrimaryTextView tableLabel4;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String productType;
    private HistoricalAdapter adapter;

    private void renderHistory(List<HistoricalItem> historyList) {

        // The first call creates the adapter, layout manager and animator; later calls only swap
        // in the new data and keep the existing setup.
        if (adapter == null) {
            adapter = new HistoricalAdapter(historyList, historyList.size(), productType);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            recyclerView.setItemAnimator(itemAnimator);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(historyList, productType);
        }
        adapter.notifyDataSetChanged();
    }

    private void updateTableHeaders() {
        // productType is on the left of equals, so it must be non-null here; its value comes from
        // the intent extra.
        if (productType.equals("Stock")) {
            tableLabel2.setText("Close");
            tableHeaderLabel.setText("Historical Trading (6 Months)");
        } else {
            tableLabel2.setText("Settle");
            tableHeaderLabel.setText("Historical Trading");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.stay_still, R.anim.slide_out_down);
    }

    @OnClick(R.id.close_btn)
    public void onCloseBtnClick() {
        finish();
        overridePendingTransition(R.anim.stay_still, R.anim.slide_out_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_historical_full_detail);
        ButterKnife.bind(this);

        Intent extraIntent = getIntent();
        String dataInString = extraIntent.getStringExtra("data");
        productType = extraIntent.getStringExtra("productType");

        // Returning here leaves the headings as the layout defines them and the adapter null,
        // which onSwitchHeaderClick checks.
        if (dataInString == null) {
            return;
        }

        Gson gson = new Gson();
        // The TypeToken carries the generic element type, so Gson builds HistoricalItem objects
        // instead of generic maps.
        List<HistoricalItem> historyList = gson.fromJson(dataInString, new TypeToken<List<HistoricalItem>>() {
        }.getType());

        renderHistory(historyList);
        updateTableHeaders();
    }

    @OnClick(R.id.switch_table_header_listener_area)
    public void onSwitchHeaderClick() {
        if (adapter == null) {
            return;
        }

        // Toggle first, then label from the new state. For "Stock" with details off, one tap turns
        // details on and shows Chg. and %Chg.; a second tap restores Volume(K) and Value(MB.).
        adapter.setShowDetails(!adapter.isShowDetails());

        if (productType.equals("Stock")) {
            if (!adapter.isShowDetails()) {
                tableLabel3.setText("Volume(K)");
                tableLabel4.setText("Value(MB.)");
            } else {
                tableLabel3.setText("Chg.");
                tableLabel4.setText("%Chg.");
            }
        } else {
            if (!adapter.isShowDetails()) {
                tableLabel3.setText("Volume");
                tableLabel4.setText("OI");
            } else {
                tableLabel3.setText("Chg.");
                tableLabel4.setText("%Chg.");
            }
        }

        // Rebinds every row so the cells match the new column labels.
        adapter.notifyDataSetChanged();
    }

}
