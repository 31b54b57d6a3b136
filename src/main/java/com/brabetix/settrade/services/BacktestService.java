package com.brabetix.settrade.services;

import android.util.Log;

import b.a.b.b_2;
import b.a.h_2;

import com.brabetix.settrade.models.response.StockSummary;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.SummaryListener;

import java.util.HashMap;

/**
 * requestParams lives as long as the singleton and is reused by every runBacktest call.
 */
public class BacktestService {
  private static BacktestService instance;
  private ApiService api;

  private HashMap<String, Object> requestParams;

  private BacktestService() {
    requestParams = new HashMap<String, Object>();
    if (api == null) {
      api = ApiClient.getRetrofit().a(ApiService.class);
    }
  }

  public static BacktestService getInstance() {
    if (instance == null) {
      instance = new BacktestService();
    }
    return instance;
  }


  public void fetchStockReport(final com.d.a.b.a.c_2 callback, final SummaryListener listener) {

    // Only the read_me text reaches the listener. All other summary fields are dropped.
    api.getBacktestingReadme()
        .a(callback.an())
        .b(b.a.i.a_2.a())
        .a(b.a.a.b.a_2.a())
        .b(new h_2<StockSummary>() {
          @Override public void a(b_2 d) {

          }

          @Override public void a_(StockSummary stockSummary) {handleSummary(stockSummary);}

          private void handleSummary(StockSummary summary) {
            //pass readme from repo back to view
            listener.showMessage(summary.getReadMe());
          }

          @Override public void a(Throwable e) {
            listener.showError(ApiManager.toErrorModel(e));
          }

          @Override public void A_() {

          }
        });
  }

  public void runBacktest(com.brabetix.settrade.models.request.RecurringOrder recurring,
                          final com.d.a.b.a.c_2 callback, final SummaryListener listener) {

    // All five keys are written on every call, so each run replaces the previous values. A null
    // getter result is stored as null.
    requestParams.put("symbol", recurring.getSymbol());
    requestParams.put("amount", recurring.getAmount());
    requestParams.put("frequency", recurring.getFrequency());
    requestParams.put("duration", recurring.getDuration());
    requestParams.put("product_type", recurring.getProductType());
    // Logs the full parameter map, including symbol and amount.
    Log.d("backtesting", "getBackTestingResult: " + requestParams.toString());

    api.runBacktesting(requestParams)
        .a(callback.an())
        .b(b.a.i.a_2.a())
        .a(b.a.a.b.a_2.a())
        .b(new h_2<StockSummary>() {
          @Override public void a(b_2 d) {

          }

          @Override public void a_(StockSummary stockSummary) {handleSummary(stockSummary);}

          // The whole summary goes to showSummary. Errors are passed through
          // ApiManager.toErrorModel before showError.
          private void handleSummary(StockSummary summary) {
            //pass summary from repo back to view
            listener.showSummary(summary);
          }

          @Override public void a(Throwable e) {
            listener.showError(ApiManager.toErrorModel(e));
          }

          @Override public void A_() {

          }

        });
  }
}
