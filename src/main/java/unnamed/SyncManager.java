package unnamed;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * The web views' cookie store: cookies are read and set through the shared CookieManager, and
 * the sync of the store is started with the app and paused while it is in the background.
 */
@SuppressWarnings("deprecation")
public final class SyncManager {

    private static boolean created = false;

    private SyncManager() {
    }

    /** Sets up the cookie sync; startSync and stopSync do nothing before this. */
    public static void createInstance(Context context) {
        CookieSyncManager.createInstance(context);
        created = true;
    }

    public static void startSync() {
        if (created) CookieSyncManager.getInstance().startSync();
    }

    public static void stopSync() {
        if (created) CookieSyncManager.getInstance().stopSync();
    }

    /** The value of the cookie called name for the domain; "" when there is none. */
    public static String getCookie(String domain, String name) {
        return CookieHelper.getCookie(domain, name);
    }

    /** Sets a cookie ("name=value; Path=...; Domain=...") for the domain and writes it out. */
    public static void setCookie(String domain, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(domain, cookie);
        cookieManager.flush();
    }
}
