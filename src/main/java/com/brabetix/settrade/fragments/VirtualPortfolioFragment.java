/*
 * Shows the user's virtual portfolio in a WebView, or a login prompt when the user is not logged
 * in. The fragment passes itself to a VirtualPortfolioPresenter as the LoadingView, whose
 * showWebPage and showLoginPrompt methods switch between the two views. Login state from
 * PreferenceStore is checked when the view is created, on each resume, in refreshPortfolio and
 * when the page becomes visible. Links inside the WebView that point to the stock quote page are
 * intercepted and opened as a native quote screen.
 */
package com.brabetix.settrade.fragments;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.QuoteWithOutSearchActivity;
import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.SessionInfo;
import com.brabetix.settrade.presenter.VirtualPortfolioPresenter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.views.LoadingView;

public class VirtualPortfolioFragment extends ProgressDialogFragment implements LoadingView {

  @BindView(R.id.web_view) WebView webView;
  @BindView(R.id.require_login_display) LinearLayout requireLoginPage;


  /**
   * Null until onCreateView runs. setUserVisibleHint and onResume use it without a null check,
   * while refreshPortfolio does nothing when it is null.
   */
  VirtualPortfolioPresenter presenter;

  public static VirtualPortfolioFragment newInstance(){
    VirtualPortfolioFragment portfolioFragment = new VirtualPortfolioFragment();
    return  portfolioFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_virtual_portfolio, container, false);
    ButterKnife.bind(this,view);
    presenter = new VirtualPortfolioPresenter(this,this);

    // Loads only when logged in. Otherwise neither view is switched until showLoginPrompt or
    // showWebPage is called.
    if (PreferenceStore.getInstance().isLoggedIn(AppContextHolder.getInstance().getContext())) {
      presenter.loadPortfolio();
    }
    return view;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.d("main", "onCreate: create presenter in Virtualport");
  }

  /**
   * The message parameter is the URL to load. The views switch even when no session is stored, but
   * loadUrl runs only when a SessionInfo is stored.
   */
  @Override public void showWebPage(String message) {
    webView.setVisibility(View.VISIBLE);
    requireLoginPage.setVisibility(View.GONE);
    SessionInfo sessionInfo = PreferenceStore.getInstance().getSession(getContext());
    // Remote WebView debugging is turned on only on KitKat or later and only in debuggable builds,
    // which are detected through FLAG_DEBUGGABLE on the app info.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setUseWideViewPort(true);

    webView.setWebChromeClient(new WebChromeClient());
    webView.setVerticalScrollBarEnabled(true);
    webView.setHorizontalScrollBarEnabled(true);
    // A new client is installed on every showWebPage call. Returning true stops the WebView from
    // loading the link itself, and false lets it load normally.
    webView.setWebViewClient(new WebViewClient(){

      // Used on API 24 and later, where a request object is passed. It matches only the URL path,
      // so a page name that appears only in the query string does not count.
      @TargetApi(Build.VERSION_CODES.N)
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String afterSymbol = "C04_01_stock_quote_p1.jsp";
       if (request.getUrl().getPath() != null && request.getUrl().getPath().contains(afterSymbol)) {
          openQuoteFromUrl(request.getUrl().toString());
          return true;
        } else {
          return false;
        }
      }

      // Older-API variant that matches anywhere in the full URL string, including the query part.
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("C04_01_stock_quote_p1.jsp")) {
          openQuoteFromUrl(url);
          return true;
        } else {
          return false;
        }
      }

    });
    if (sessionInfo != null) {
      webView.loadUrl(message);
      Log.d("VirtualPortfolio", "setVPortWebView: webview url " + message);
    }
  }

  @Override public void showLoginPrompt() {
    webView.setVisibility(View.GONE);
    requireLoginPage.setVisibility(View.VISIBLE);
  }

  /**
   * Does nothing before onCreateView has created the presenter. Otherwise a logged-in user gets a
   * session check and anyone else gets the login prompt.
   */
  public void refreshPortfolio(){
    if(presenter != null){
      if (PreferenceStore.getInstance().isLoggedIn(AppContextHolder.getInstance().getContext())) {
        presenter.checkSession();
      }else{
        showLoginPrompt();
      }
    }
  }

  /**
   * Both blocks run only when isVisibleToUser and isAdded() are both true. The screen is tracked after
   * the session check or login-prompt step.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser && isAdded()) {
      if (PreferenceStore.getInstance().isLoggedIn(AppContextHolder.getInstance().getContext())) {
        presenter.checkSession();
      }else{
        showLoginPrompt();
      }
    }
    if (isVisibleToUser && isAdded()) {
      Tracker.trackScreen("Simulation::Virtual Port");
      Log.d("Tracking", "Simulation::Virtual Port");
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Reloads whatever the WebView last loaded each time the fragment starts; onCreateView has
    // already bound webView by then.
    webView.reload();
  }

  @OnClick(R.id.login_btn) public void openLoginScreen(){
    Navigator.openLoginWithOptions(getActivity(), false, true);
  }

  /**
   * Reads the txtSymbol query parameter and opens QuoteWithOutSearchActivity as a Stock quote. For
   * a URL ending in C04_01_stock_quote_p1.jsp?txtSymbol=ABC, the symbol extra is "ABC"; a missing
   * parameter passes null.
   */
  private void openQuoteFromUrl(String url) {
    Uri uri = Uri.parse(url);
    String symbol = uri.getQueryParameter("txtSymbol");

    Intent intent = new Intent(getContext(), QuoteWithOutSearchActivity.class);
    intent.putExtra("symbol", symbol);
    intent.putExtra("productType", "Stock");
    startActivity(intent);
  }

  @Override public void onResume() {
    super.onResume();
    // Reloads on every resume while logged in, so the first display can load twice: once from
    // onCreateView and once here.
    if (PreferenceStore.getInstance().isLoggedIn(AppContextHolder.getInstance().getContext())) {
      presenter.loadPortfolio();
    }
  }
}
