/*
 * On a cold start, fetches the PerformanceService instance; if that throws IllegalStateException,
 * logs a warning carrying the exception instead of letting it propagate.
 */
package unnamed;

public final class FirebaseColdStartListener implements AppLifecycleTracker.ColdStartCallback {
  public static final PerfLogger logger = PerfLogger.getInstance();

  @Override
  public void onAppColdStart() {
    try {
      PerformanceService.getInstance();
    } catch (IllegalStateException e) {
      logger.warn(
          "FirebaseApp is not initialized. Firebase Performance will not be"
              + " collecting any performance metrics until initialized. %s",
          new Object[] {e});
    }
  }
}
