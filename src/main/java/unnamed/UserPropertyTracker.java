/*
 * Keeps the set of user-property names to report and the callback to notify, and registers a
 * listener with AppMeasurementSdk when constructed. setUserProperties replaces the set with at
 * most 50 names that pass validation, stored in normalized form.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

public final class UserPropertyTracker implements UserPropertyListener {
   public AppMeasurementSdk measurementSdk;
   public AnalyticsConnection.AnalyticsCallback callback;
   public MeasurementEventListener eventListener;
   public Set<String> userProperties;

   public UserPropertyTracker(AppMeasurementSdk measurementSdk, AnalyticsConnection.AnalyticsCallback callback) {
      this.callback = callback;
      this.measurementSdk = measurementSdk;
      this.eventListener = new MeasurementEventListener(this);
      this.measurementSdk.registerOnMeasurementEventListener(this.eventListener);
      this.userProperties = new HashSet();
   }

   public static AnalyticsConnection.AnalyticsCallback callbackOf(UserPropertyTracker tracker) {
      return tracker.callback;
   }

   @Override
   public final AnalyticsConnection.AnalyticsCallback getCallback() {
      return this.callback;
   }

   @Override
   public final void clearUserProperties() {
      this.userProperties.clear();
   }

   @Override
   public final void setUserProperties(Set<String> names) {
      // The old names are dropped first, so a call with an empty set leaves the tracker with no
      // names.
      this.userProperties.clear();
      Set properties = this.userProperties;
      HashSet accepted = new HashSet();

      // At most 50 names are kept
      for(String name : names) {
         // The limit counts accepted names, not names seen: with 60 valid inputs only the first 50
         // in the input's iteration order are kept. Rejected names do not use up the limit, and
         // names that normalize to the same value count once.
         if (accepted.size() >= 50) {
            break;
         }

         if (UserPropertyValidator.isValidName(name) && UserPropertyValidator.isAllowedName(name)) {
            String normalized = UserPropertyValidator.normalizeName(name);
            Preconditions6.checkNotNull(normalized);
            accepted.add(normalized);
         }
      }

      properties.addAll(accepted);
   }
}
