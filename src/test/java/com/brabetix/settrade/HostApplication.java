package com.brabetix.settrade;

/**
 * The app as Robolectric hosts it here: before the app's own start, the stand-in server is started and the app's
 * host settings point at it, and the keystore stand-in is installed.
 */
public class HostApplication extends SetTradeApplication {
    @Override
    public void onCreate() {
        try {
            AppRun.server();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
