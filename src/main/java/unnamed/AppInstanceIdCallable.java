/*
 * Runs as a Callable that asks the service for app info only when two consent checks both grant
 * analytics storage: the stored consent settings for the request's app, then the value Event4
 * parses from the request itself. Every path that does not yield an id logs through the service's
 * log and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Gets the app instance id, or null when consent is denied or no app info exists. */
public final class AppInstanceIdCallable implements Callable {
  public final com.google.android.gms.measurement.internal.zzn request;
  public final TaskSession service;

  public AppInstanceIdCallable(TaskSession service,
                        com.google.android.gms.measurement.internal.zzn request) {
    this.request = request;
    this.service = service;
  }

  @Override
  public final Object call() throws Exception {
    if (service.getConsentSettings(Preconditions6.checkNotNull(request.zza)).isAnalyticsStorageGranted()
        && Event4.parse(request.zzt)
            .isAnalyticsStorageGranted()) {
      AppInfo appInfo =
          service.getAppInfo(request);
      // A missing app info record is logged as a warning, while a consent denial logs only at
      // debug level.
      if (appInfo != null) {
        return appInfo.getAppInstanceId();
      }
      service.getLog()
          .getWarningLog()
          .log("App info was null when attempting to get app instance id");
      return null;
    }
    service.getLog()
        .getDebugLog()
        .log("Analytics storage consent denied. Returning null app instance id");
    return null;
  }
}
