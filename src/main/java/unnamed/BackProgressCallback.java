package unnamed;

import androidx.activity.BackEventCompat;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Restricted to its own library group. Each method reports one stage of a back progress, as its
 * comment describes.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface BackProgressCallback {

	/**
	 * Signals the start of a back progress
	 *
	 * @param backEvent The first back event after back progress started
	 */
	void startBackProgress(@NonNull BackEventCompat backEvent);

	/**
	 * Signals that the back progress has been updated with a new back event
	 *
	 * @param backEvent The new back event
	 */
	void updateBackProgress(@NonNull BackEventCompat backEvent);

	/**
	 * Signals that the back progress was cancelled
	 */
	void cancelBackProgress();

	/**
	 * Signals that the back progress was invoked
	 */
	void handleBackInvoked();
}
