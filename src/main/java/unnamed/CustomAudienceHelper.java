/*
 * Static helper that sets a custom audience's activation time on the given builder and returns the
 * setter's result.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;

import java.time.Instant;

public final class CustomAudienceHelper {

	public static CustomAudience.Builder setActivationTime(
			CustomAudience.Builder builder, Instant activationTime) {
		return builder.setActivationTime(activationTime);
	}
}
