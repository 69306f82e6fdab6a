// Stand-in for the Adobe Experience Platform Mobile SDK (MobileCore), not served by any registry; only the members this app calls.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.Map;

/** Keeps the application and the lifecycle state locally; nothing is sent anywhere. */
public final class MobileCore {
    private static Application application;
    private static boolean lifecycleRunning;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    /** The application given to setApplication, or null while the SDK is not set up. */
    public static Application getApplication() {
        return application;
    }

    /** Starts a lifecycle session; the additional context data is not used by this stand-in. */
    public static void lifecycleStart(Map<String, String> additionalContextData) {
        lifecycleRunning = true;
    }

    public static void lifecyclePause() {
        lifecycleRunning = false;
    }
}
