/*
 * Reports whether the app runs as an instant app and caches the answer in static fields tied to
 * the application context. The synchronized method recomputes only when nothing is cached yet or a
 * different application context is passed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InstantAppDetector {

    @Nullable
    public static Boolean instantAppCache = null;
    public static Context appContext;

    public static synchronized boolean isInstantApp(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        if (appContext == null || instantAppCache == null || appContext != applicationContext) {
            instantAppCache = null;
            // When isAtLeastO holds, the package manager answers directly; otherwise the result
            // depends on whether the instant-apps runtime class can be loaded through the caller's
            // class loader.
            if (BuildVersion.isAtLeastO()) {
                PackageManager pm = applicationContext.getPackageManager();
                instantAppCache = pm.isInstantApp();
            } else {
                try {
                    context.getClassLoader()
                            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppCache = true;
                } catch (ClassNotFoundException e) {
                    instantAppCache = false;
                }
            }
            appContext = applicationContext;
        }

        return instantAppCache;
    }
}
