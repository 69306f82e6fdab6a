/*
 * The constructor sets up startup performance monitoring. It gives the application context to
 * ConfigManager, then registers activity lifecycle callbacks and a cold-start listener. Only when
 * config is non-null does it register AppStartTrace's callbacks and run its background-start
 * runnable. Gauge collection starts last in every case.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerformanceInitializer {
    public PerformanceInitializer(AppHandle app, @Nullable StartupTraceConfig config,
                           Executor executor) {
        Context context = app.getApplicationContext();
        ConfigManager.getInstance().setApplicationContext(context);
        ActivityLifecycleTracker lifecycleTracker = ActivityLifecycleTracker.getInstance();
        lifecycleTracker.registerActivityLifecycleCallbacks(context);
        lifecycleTracker.registerForAppColdStart(new FirebaseColdStartListener());
        if (config != null) {
            AppStartTrace appStartTrace = AppStartTrace.getInstance();
            appStartTrace.registerActivityLifecycleCallbacks(context);
            // The runnable runs on the given executor, not on the thread building this object.
            executor.execute(new AppStartTrace.StartFromBackgroundRunnable(appStartTrace));
        }
        SessionManager.getInstance().initializeGaugeCollection();
    }
}
