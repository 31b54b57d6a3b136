/*
 * Lets the user type a stock symbol and opens HomeActivity with it under the extra "stock".
 * ButterKnife binds stockName in onCreate, and the upper-case filter is set after that because the
 * field is null until then.
 */
package com.brabetix.settrade.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;

public class TemplateSearchStockActivity extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity {
    @BindView(R.id.stock_name)
    EditText stockName;

    @OnClick(R.id.get_stock_info_btn)
    public void getStockBtnClicked() {
        Intent intent = new Intent(this, HomeActivity.class);

        // Fallback used when the field is empty.
        String symbol = "BBL";

        // Only checks length, so text made of spaces still replaces the fallback.
        if (stockName.length() > 0) {
            symbol = stockName.getText().toString();
        }

        intent.putExtra("stock", symbol);

        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_template_search_stock);
        ButterKnife.bind(this);

        InputFilter[] letterFilter = new InputFilter[1];
        // Turns typed letters into capitals as they are entered, for example "abc" becomes "ABC".
        letterFilter[0] = new InputFilter.AllCaps();

        stockName.setFilters(letterFilter);

    }
}
