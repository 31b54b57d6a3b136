/*
 * Runs backtests of a recurring order and fetches the backtesting read-me text, passing results to
 * a SummaryListener. It is a lazily created singleton over the shared Retrofit ApiService. Both
 * calls bind to the fragment's lifecycle, subscribe on the computation scheduler, deliver on the
 * main thread and route errors through ApiManager.toErrorModel to onResult. The only state kept
 * between calls is the requestParams map that runBacktest refills.
 */
package com.brabetix.settrade.services;

import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.brabetix.settrade.models.response.StockSummary;
import com.brabetix.settrade.local.ApiManager;
import com.brabetix.settrade.net.callbacks.SummaryListener;

import java.util.HashMap;

public class BacktestService {
  private static BacktestService instance;
  private ApiService api;

  /**
   * One map reused by every runBacktest call; each call writes the same five keys, so values from
   * the previous run are replaced rather than added to.
   */
  private HashMap<String, Object> requestParams;

  private BacktestService() {
    requestParams = new HashMap<String, Object>();
    if (api == null) {
      api = ApiClient.getRetrofit().create(ApiService.class);
    }
  }

  public static BacktestService getInstance() {
    if (instance == null) {
      instance = new BacktestService();
    }
    return instance;
  }


  /**
   * The request carries no parameters; the fragment is used only for the lifecycle binding.
   */
  public void fetchBacktestingReadme(final com.trello.rxlifecycle2.components.support.RxFragment callback, final SummaryListener listener) {

    api.getBacktestingReadme()
        .compose(callback.bindToLifecycle())
        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<StockSummary>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(StockSummary stockSummary) {handleSummary(stockSummary);}

          private void handleSummary(StockSummary summary) {
            //pass readme from repo back to view
            listener.showBacktestingReadme(summary.getReadMe());
          }

          @Override public void onError(Throwable e) {
            listener.onResult(ApiManager.toErrorModel(e));
          }

          @Override public void onComplete() {

          }
        });
  }

  public void runBacktest(com.brabetix.settrade.models.request.RecurringOrder recurring,
                          final com.trello.rxlifecycle2.components.support.RxFragment callback, final SummaryListener listener) {

    // Values are put as the RecurringOrder getters return them, and the map goes to the api
    // directly, not wrapped in an EncryptedRequest as in AccountService.
    requestParams.put("symbol", recurring.getSymbol());
    requestParams.put("amount", recurring.getAmount());
    requestParams.put("frequency", recurring.getFrequency());
    requestParams.put("duration", recurring.getDuration());
    requestParams.put("product_type", recurring.getProductType());
    Log.d("backtesting", "getBackTestingResult: " + requestParams.toString());

    api.runBacktesting(requestParams)
        .compose(callback.bindToLifecycle())
        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Observer<StockSummary>() {
          // The handle is discarded, so overlapping calls are not cancelled; each delivers to its
          // own listener while the fragment's lifecycle lasts.
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(StockSummary stockSummary) {handleSummary(stockSummary);}

          // The whole summary goes to showSummary. Errors are passed through
          // ApiManager.toErrorModel before onResult.
          private void handleSummary(StockSummary summary) {
            //pass summary from repo back to view
            listener.showSummary(summary);
          }

          @Override public void onError(Throwable e) {
            listener.onResult(ApiManager.toErrorModel(e));
          }

          @Override public void onComplete() {

          }

        });
  }
}
