package com.brabetix.settrade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabetix.settrade.activities.LoginActivity;
import com.brabetix.settrade.local.SymbolCache;
import com.brabetix.settrade.server.StandInServer;
import com.brabetix.settrade.stubs.AndroidKeyStoreProvider;
import com.brabetix.settrade.util.NotificationDatabase;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part of a run: one stand-in server per test JVM, the launcher activity, and waiting for the screen. */
public final class AppRun {
    private static StandInServer server;
    private static Object started;

    private AppRun() {
    }

    public static synchronized StandInServer server() throws Exception {
        if (server == null) server = StandInServer.startLocal();
        if (started != RuntimeEnvironment.getApplication()) freshStart();
        server.pointAppHere();
        AndroidKeyStoreProvider.install();
        return server;
    }

    /**
     * Each test is a new process to the app (its application's onCreate comes here first), but statics outlive a
     * test: singletons holding an earlier test's context, files and screens, and ButterKnife's click debounce, left
     * off by a click whose re-enabling post the test's end dropped.
     */
    private static void freshStart() throws Exception {
        started = RuntimeEnvironment.getApplication();
        for (Class<?> c : new Class<?>[] {SymbolCache.class, NotificationDatabase.class, EventBus.class})
            for (Field f : c.getDeclaredFields())
                if (f.getType() == c && Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Resolves the launcher activity from the manifest, as a phone's home screen does, and starts it. */
    public static Activity launch() throws Exception {
        server();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper, giving io threads time, until the condition holds or 10 s pass. */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the frame after it (butterknife takes no second click in the same frame). */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Logs in as demo on the login screen the intent asks for; its result goes back to the activity that asked, if given. */
    public static Activity logIn(Activity from, Intent asked) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        ((TextView) login.findViewById(R.id.login_username_tv)).setText("demo");
        ((TextView) login.findViewById(R.id.login_password_tv)).setText("demo1234");
        login.findViewById(R.id.login_go_btn).performClick();
        if (!waitFor(login::isFinishing)) throw new AssertionError("not logged in");
        if (from != null) shadowOf(from).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        return login;
    }

    /** Opens the More tab and taps the menu row with the text, scrolling the list to it. */
    public static void tapMenu(Activity home, String text) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_more);
        idle();
        RecyclerView menu = home.findViewById(R.id.recycler_menu);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            menu.measure(View.MeasureSpec.makeMeasureSpec(menu.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(menu.getHeight(), View.MeasureSpec.EXACTLY));
            menu.layout(menu.getLeft(), menu.getTop(), menu.getRight(), menu.getBottom());
            RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(i);
            TextView label = row == null ? null : row.itemView.findViewById(R.id.item_label);
            if (label != null && text.equals(label.getText().toString())) {
                tap(row.itemView);
                return;
            }
        }
        throw new AssertionError("no menu item " + text + " in " + texts(menu));
    }

    /** The first fragment of the class in the activity, child fragments included. */
    public static <T extends Fragment> T fragment(Activity activity, Class<T> cls) {
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            T found = cls.isInstance(f) ? cls.cast(f) : f.getHost() != null ? fragment(f.getChildFragmentManager(), cls) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** A pull far enough: the layout shows it is refreshing and calls its listener, as SwipeRefreshLayout does. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            sb.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
    }
}
