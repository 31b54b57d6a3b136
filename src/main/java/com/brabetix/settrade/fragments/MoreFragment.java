/*
 * Builds the "More" tab: a sectioned menu whose sections depend on login state, with each tap
 * routed by onMenuItemClick. A tap can start a deep-link intent, show a child fragment, call the
 * presenter, open a custom tab, place a phone call or fetch a GDPR config. The adapter is created
 * in onCreate, and its sections are rebuilt on resume, on becoming visible and after logout. Child
 * fragments are added to content_container while the menu list is hidden, and hideVoucher removes
 * the current one and shows the list again. The voucher page loads in a WebView inside a banner
 * that the close button hides.
 */
package com.brabetix.settrade.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabetix.settrade.R;
import com.brabetix.settrade.activities.TermAndConditionActivity;
import com.brabetix.settrade.adapters.MoreMenuAdapter;
import com.brabetix.settrade.chart.DialogUtils;
import com.brabetix.settrade.chart.Tracker;
import com.brabetix.settrade.local.PreferenceStore;
import com.brabetix.settrade.models.NamedStringList;
import com.brabetix.settrade.models.UserProfile;
import com.brabetix.settrade.models.launcher.DeepLinkResolver;
import com.brabetix.settrade.models.launcher.ProductLinkProvider;
import com.brabetix.settrade.models.response.Disclaimer;
import com.brabetix.settrade.presenter.MorePresenter;
import com.brabetix.settrade.services.GdprConfigTask;
import com.brabetix.settrade.util.Navigator;
import com.brabetix.settrade.views.DetailSelectionView;
import com.brabetix.settrade.views.MoreMenuListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreFragment extends ProgressDialogFragment implements DetailSelectionView, MoreMenuListener {

    /**
     * Holds the child fragment shown most recently, so hideVoucher knows which one to remove.
     */
    private ProgressDialogFragment contentFragment;
    MoreMenuAdapter menuAdapter;
    ProductLinkProvider productLinks;
    DeepLinkResolver deepLinkResolver;
    /**
     * Handles logout, the session check and the voucher request. It reports back through this
     * fragment's view callbacks.
     */
    MorePresenter voucherPresenter;

    @BindView(R.id.recycler_menu) RecyclerView menuRecycler;
    @BindView(R.id.voucher_banner) RelativeLayout voucherBanner;
    @BindView(R.id.voucher_wv) WebView voucherWebView;

    /**
     * A new news fragment is created on every News tap. The other three are created once per
     * onCreateView.
     */
    private MainNewsFragment newsFragment;
    private QRCodeFragment qrCodeFragment;
    private SettingFragment settingFragment;
    private NotificationSettingFragment notificationSettingFragment;

    /**
     * Records the fragment, adds it to content_container and hides the menu list so only the child
     * content is visible.
     */
    private void showFragment(ProgressDialogFragment fragment) {
        contentFragment = fragment;
        getChildFragmentManager().beginTransaction()
                .add(R.id.content_container, fragment)
                .show(fragment)
                .commit();

        menuRecycler.setVisibility(View.GONE);
    }

    /**
     * Rebuilds every section from scratch, so a change in login state swaps the member sections.
     */
    private void refreshMenu() {
        menuAdapter.setSections(buildMenuItems());
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Logged in, this gives eight sections: Member's Corner (after-login items), Settings,
     * #investnow Starter, News, Web Link, Application, Social Media and Help. Logged out, it gives
     * seven, with the before-login Member's Corner first. Titles are fixed literals. Items are
     * copied from string arrays into new ArrayLists.
     */
    private List<NamedStringList> buildMenuItems() {
        List<String> memberMenuGroup = new ArrayList<>();
        List<NamedStringList> menuItemsGroup = new ArrayList<>();

        // Holds Settings when the user is logged in and Member's Corner when not. In both cases it
        // is appended after any section added above.
        NamedStringList memberCornerSection = null;

        if (PreferenceStore.getInstance().isLoggedIn(getContext())) {
            List<String> memberMenuChildItemsLogin = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.menu_after_login)));
            menuItemsGroup.add(new NamedStringList("Member's Corner", memberMenuChildItemsLogin));

            List<String> memberSettingItems = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.menu_setting_after_login)));
            memberCornerSection = new NamedStringList("Settings", memberSettingItems);
        } else {
            List<String> memberMenuChildItemsNotLogin = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.menu_before_login)));
            memberCornerSection = new NamedStringList("Member's Corner", memberMenuChildItemsNotLogin);
        }

        menuItemsGroup.add(memberCornerSection);

        List<String> linksGroup = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.menu_investnow)));
        menuItemsGroup.add(new NamedStringList("#investnow Starter", linksGroup));

        List<String> newsGroup = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.menu_news)));
        menuItemsGroup.add(new NamedStringList("News", newsGroup));

        List<String> weblinkGroup = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.menu_weblink)));
        menuItemsGroup.add(new NamedStringList("Web Link", weblinkGroup));

        List<String> applicationGroup = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.menu_application)));
        menuItemsGroup.add(new NamedStringList("Application", applicationGroup));

        List<String> socialGroup = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.menu_socialmedia)));
        menuItemsGroup.add(new NamedStringList("Social Media", socialGroup));

        List<String> helpGroup = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.menu_help)));
        menuItemsGroup.add(new NamedStringList("Help", helpGroup));

        return menuItemsGroup;
    }

    /**
     * The base URL already has a query, so profile fields are appended with "&". Each field is
     * passed through Uri.encode, so a first name "Ann Lee" is sent as "Ann%20Lee". Without a
     * stored profile, the plain URL opens.
     */
    private void openContactCenter() {
        String contactUrl = "https://www.exchange.example/contact/contactcenter.do?channel=application";

        UserProfile profile = PreferenceStore.getInstance().getUserProfile(getContext());

        if (profile != null) {
            String firstName = Uri.encode(profile.getFirstname());
            String lastName = Uri.encode(profile.getLastname());
            String email = Uri.encode(profile.getEmail());

            contactUrl = contactUrl + "&fName=" + firstName + "&lName=" + lastName + "&email=" + email;
        }

        Navigator.openCustomTab(getActivity(), contactUrl);
        Tracker.trackEvent("More", "Click-Contact Center", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        ButterKnife.bind(this, view);

        // These are created again whenever the view is created, and reused for repeated taps while
        // that view lives.
        qrCodeFragment = QRCodeFragment.newInstance();
        settingFragment = SettingFragment.newInstance();
        notificationSettingFragment = NotificationSettingFragment.newInstance();

        menuRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        menuRecycler.setItemAnimator(new DefaultItemAnimator());
        // menuAdapter is built in onCreate, not in this method.
        menuRecycler.setAdapter(menuAdapter);

        productLinks = ProductLinkProvider.getInstance();
        deepLinkResolver = DeepLinkResolver.getInstance(getContext());

        voucherPresenter = new MorePresenter(this, this);
        // The banner starts hidden. Only showVoucher reveals it.
        voucherBanner.setVisibility(View.GONE);
        return view;
    }

    /**
     * Builds the adapter before onCreateView runs. buildMenuItems needs getActivity and
     * getContext, which are available here because the fragment is already attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuAdapter = new MoreMenuAdapter(getContext(), buildMenuItems(), this);
    }

    /**
     * Starts the terms screen with the GDPR links in both languages, the version, isFirstPage
     * false and type "disclaimer". overridePendingTransition is called after startActivity because
     * it only applies to a transition that has just been started.
     */
    @Override
    public void showDetail(Disclaimer disclaimer) {
        Intent intent = new Intent(getContext(), TermAndConditionActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstPage", false);
        bundle.putString("disclaimerLinkTH", disclaimer.getGdprPolicy().getLinkTh());
        bundle.putString("disclaimerLinkEN", disclaimer.getGdprPolicy().getLinkEn());
        bundle.putString("disclaimerVersion", disclaimer.getGdprPolicy().getVersion());
        bundle.putString("type", "disclaimer");
        intent.putExtras(bundle);
        startActivity(intent);

        getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay_still);
    }

    /**
     * The checks run in order, and the first match wins. A deep-link intent comes first, then the
     * literal "Login" and "Logout", then entries at fixed indexes of the string arrays, then the
     * link provider. Branches that return early (deep link, contact center, phone, GDPR, unknown
     * text) skip the tracking call at the end. Every other branch records its inApp label.
     */
    @Override
    public void onMenuItemClick(final String menuText, int groupPosition, int childPosition) {
        Log.d("more-fragment", "select menu" + menuText);
        // Looked up for every tap but used only by the last two branches. A null result for
        // unmatched text makes the tap do nothing.
        String url = productLinks.getUrl(menuText);
        String inApp = "";
        Intent internalIntent = deepLinkResolver.getLaunchIntent(getContext(), menuText);
        if (internalIntent != null) {
            startActivity(internalIntent);
            return;
        } else if (menuText.equals("Login")) {
            Navigator.openLogin(getActivity(), false);
            inApp = "Click-Login";
        } else if (menuText.equals("Logout")) {
            voucherPresenter.logout();
            inApp = "Click-Logout";
        } else if (menuText.equals(getActivity().getResources().getStringArray(R.array.menu_after_login)[0])) {
            voucherPresenter.checkSession();
            inApp = "Click-Voucher";
        } else if (menuText.equals(getActivity().getResources().getStringArray(R.array.menu_after_login)[1])) {
            showFragment(qrCodeFragment);
            inApp = "Click-QRCode";
        } else if (menuText.equals(getActivity().getResources().getStringArray(R.array.menu_setting_after_login)[0])) {
            showFragment(settingFragment);
            inApp = "Click-Fingerprint";
        } else if (menuText.equals(getActivity().getResources().getStringArray(R.array.menu_setting_after_login)[1])) {
            showFragment(notificationSettingFragment);
            inApp = "Click-Notification";
        } else if (menuText.equals(getActivity().getResources().getStringArray(R.array.menu_news)[0])) {
            newsFragment = MainNewsFragment.newInstance();
            showFragment(newsFragment);
            inApp = "Click-News";
        } else if (menuText.equals(getActivity().getResources().getStringArray(R.array.menu_help)[1])) {
            openContactCenter();
            return;
        } else if (menuText.equals(getActivity().getResources().getStringArray(R.array.menu_help)[2])) {
            // Without CALL_PHONE, the permission is requested with request code 1 and the method
            // returns, so no call is placed on this tap.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                    Log.d("phonecall", "shouldShowRequestPermissionRationale: ");
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    Log.d("phonecall", "requestPermissions: ");
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
                return;
            }
            callCallCenter();
            return;
        } else if (menuText.equals(getActivity().getResources().getStringArray(R.array.menu_help)[3])) {
            GdprConfigTask config = new GdprConfigTask(this);
            // The host comes from the "settrade.web" system property with a built-in default, and
            // "/gdpr/application.json" is appended to it.
            config.execute(System.getProperty("settrade.web", "https://www.exchange.example") + "/gdpr/application.json");
            return;
        } else if (url == null) {
            return;
        } else {
            // For this item only, "1Y" is saved as the next-open value before the link opens.
            if (menuText.equals("#investnow Starter")) {
                PreferenceStore.getInstance().saveNextOpen(getSetTradeApplication().getApplicationContext(), "1Y");
            }

            Navigator.openCustomTab(getActivity(), url);
            // Every link-provider item is tracked under the same "Click-ISP" label.
            inApp = "Click-ISP";
        }
        Tracker.trackEvent("More", inApp, "");
    }

    @Override
    public void onLoginRequired() {
        Navigator.openLoginWithOptions(getActivity(), false, true);
    }

    /**
     * The session is cleared before refreshMenu, because buildMenuItems reads isLoggedIn to choose
     * the before-login sections.
     */
    @Override
    public void onLogout() {
        PreferenceStore.getInstance().clearSession(getContext());

        DialogUtils.showAlert(getActivity(),
                "Logout",
                "Successfully log out");

        refreshMenu();
    }

    @Override
    public void showVoucher(String url, String params) {
        Log.d("voucher", "showVoucher: " + url);
        // When either value is null, only an alert is shown, and the menu and banner stay as they
        // were.
        if (url == null || params == null) {
            DialogUtils.showAlert(getActivity(), "Internal Error", "url or params is null");
            return;
        }

        menuRecycler.setVisibility(View.GONE);
        voucherBanner.setVisibility(View.VISIBLE);
        // A plain WebViewClient keeps link navigation inside this WebView. Wide viewport with
        // overview mode fits the page to the banner width.
        voucherWebView.setWebViewClient(new WebViewClient());
        voucherWebView.getSettings().setUseWideViewPort(true);
        voucherWebView.getSettings().setLoadWithOverviewMode(true);
        // params is sent as the body of a POST request, converted to bytes with the platform
        // default charset.
        voucherWebView.postUrl(url, params.getBytes());
    }

    /**
     * ACTION_CALL dials without user confirmation and needs CALL_PHONE, which onMenuItemClick
     * checks before calling this method.
     */
    public void callCallCenter() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:+662 555 0100"));
        startActivity(intent);
    }

    /**
     * Only toggles visibility. The WebView keeps its loaded page until the next showVoucher call.
     */
    @OnClick(R.id.btn_close) public void closeWebView() {
        menuRecycler.setVisibility(View.VISIBLE);
        voucherBanner.setVisibility(View.GONE);
    }


    /**
     * Acts on the child fragment that showFragment recorded, not on the voucher banner, and then
     * shows the menu list again.
     */
    public void hideVoucher() {
        getChildFragmentManager().beginTransaction()
                .remove(contentFragment)
                .commit();

        menuRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestVoucher() {
        voucherPresenter.requestVoucher();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded is checked because refreshMenu needs an attached activity and the adapter from
        // onCreate, and this hint can arrive before the fragment is attached.
        if (isVisibleToUser && isAdded()) {
            refreshMenu();
            Tracker.trackScreen("More");
            Log.d("Tracking", "More");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume picks up login state changed elsewhere, for example after returning
        // from the login screen.
        refreshMenu();
    }
}
