package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

/**
 * A callable class that wraps around a FirebaseAnalytics instance
 * and returns a value read from its internal analytics object.
 */

public final class AnalyticsCallable implements Callable {
  /**
   * The FirebaseAnalytics instance used for analytics.
   */
  public final FirebaseAnalytics analytics;

  /**
   * Constructs a new instance of the AnalyticsCallable class.
   *
   * @param analytics The FirebaseAnalytics instance to use for analytics.
   */
  public AnalyticsCallable(FirebaseAnalytics analytics) {
    // The reference is kept as given. The raw Callable type makes call() return Object, so callers
    // must cast the result themselves.
    this.analytics = analytics;
  }

  /**
   * Called by the ExecutorService to execute the callable task.
   *
   * @return The value obtained from the analytics instance.
   * @throws Exception If the task cannot be completed.
   */
  @Override
  @Nullable
  public final Object call() throws Exception {
    // The result may be null, as the annotation allows. It runs on whichever thread invokes
    // call(), and any exception propagates to that caller.
    return FirebaseAnalytics.b(analytics).zze();
  }
}
