/*
 * Wraps a FirebaseAnalytics instance in a Callable: call passes it to the static
 * FirebaseAnalytics.b and returns whatever zzc yields on that result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable2 implements Callable<Object> {

  public final FirebaseAnalytics analytics;

  public AppInstanceIdCallable2(FirebaseAnalytics analytics) {
    this.analytics = analytics;
  }

  @Override
  @Nullable
  public final Object call() throws Exception {
    return FirebaseAnalytics.b(analytics).zzc();
  }
}
