/*
 * Shows a web page inside the fragment to signed-in users and a login prompt to everyone else. The
 * presenter, built in onCreateView with this fragment passed in, is asked either to load the page
 * or to check the session. showWebPage and showLoginPrompt switch which of the two bound views is
 * visible. A signed-in user gets a load when the view is created and on every resume, while
 * becoming visible or refreshContent asks for a session check instead. Becoming visible also
 * records the screen with Tracker.
 */
package com.brabetix.settrade.fragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.presenter.Click2winPresenter;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.local.AppContextHolder;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.views.LoadingErrorView;

public class Click2winFragment extends ProgressDialogFragment implements LoadingErrorView {

  @BindView(R.id.web_view) WebView webView;
  @BindView(R.id.require_login_display) LinearLayout requireLoginPage;

  /**
   * Created in onCreateView, so refreshContent must not be called before the view exists.
   * setUserVisibleHint is guarded by isResumed.
   */
  Click2winPresenter presenter;

  public static Click2winFragment newInstance() {
    return new Click2winFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_click2win, container, false);
    ButterKnife.bind(this,view);
    presenter = new Click2winPresenter(this,this);

    // When already logged in at creation, the Click2win page is loaded here. Loading starts from
    // setUserVisibleHint or refreshContent.
    if(PreferenceStore.getInstance().isLoggedIn(AppContextHolder.getInstance().getContext())){
      presenter.loadClick2win();
    }

    return view;
  }

  /**
   * Each call enables JavaScript and installs a fresh WebViewClient before loading url, so the
   * page works the same whether or not the login prompt was shown first.
   */
  @Override
  public void showWebPage(String url) {
    webView.setVisibility(View.VISIBLE);
    requireLoginPage.setVisibility(View.GONE);

    webView.getSettings().setJavaScriptEnabled(true);
    // Both overrides load the requested link in this same WebView and return true to stop the
    // default handling. On API 24 and later the request-based form is the one called; older
    // versions call the string form.
    webView.setWebViewClient(new WebViewClient() {
      @TargetApi(Build.VERSION_CODES.N)
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.d("click2win", "shouldOverrideUrlLoading 2 : "+request.getUrl().toString());
        view.loadUrl(request.getUrl().toString());
        return true;
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url){
        Log.d("click2win", "shouldOverrideUrlLoading : "+url);
        view.loadUrl(url);
        return true;
      }
    });
    webView.loadUrl(url);
    Log.d("click2win", "setUpWebview: "+url);
  }

  @Override
  public void showLoginPrompt() {
      webView.setVisibility(View.GONE);
      requireLoginPage.setVisibility(View.VISIBLE);
  }

  /**
   * A signed-in user gets a session check rather than a direct load; anyone else is shown the
   * prompt straight away.
   */
  public void refreshContent() {
    if(PreferenceStore.getInstance().isLoggedIn(AppContextHolder.getInstance().getContext())){
      presenter.checkSession();
    } else {
      showLoginPrompt();
    }
  }

  @Override
  public void setUserVisibleHint(boolean visible) {
    super.setUserVisibleHint(visible);

    if(visible){
      // The presenter only exists after onCreateView, so a hint that arrives before the fragment
      // is resumed is left to onResume.
      if(isResumed()){
        if(PreferenceStore.getInstance().isLoggedIn(AppContextHolder.getInstance().getContext())){
          presenter.checkSession();
        }
        else {
          showLoginPrompt();
        }
      }
    }
    // Tracking runs on every visible hint, whether or not the fragment is resumed.
    if(visible) {
      Tracker.trackScreen("Simulation::Click2Win");
      Log.d("Tracking","Simulation::Click2Win");
    }
  }

  @OnClick(R.id.login_btn)
  public void openLoginScreen(){
    Navigator.openLoginWithOptions(getActivity(),false,true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on each resume, so a user who signs in while the fragment is paused gets the page when
    // it comes back. A signed-out user keeps whichever view was last shown.
    if(PreferenceStore.getInstance().isLoggedIn(AppContextHolder.getInstance().getContext())){
      presenter.loadClick2win();
    }
  }
}
