/*
 * Launches the Play in-app review flow only when the call flag is set and the shown flag is not
 * yet set. It requests review info first, then launches the flow on the current activity.
 */
package unnamed

import com.environs.SsgApplication
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

object GoogleStoreReviewHelper {

fun googleStoreReviewCall(){

    val prefs = SsgPrefs

    if (prefs.isGoogleStoreReviewCallYN && !prefs.isGoogleStoreReviewShowYN) {

        val reviewManager = ReviewManagerFactory.create(SsgApplication.getContext())
        val request = reviewManager.requestReviewFlow()

        request.addOnCompleteListener { req ->
            if (req.isSuccessful) {
                SsgApplication.sActivityContext?.let {
                    // The shown flag is set before launching, so a later call skips the flow.
                    // Nothing happens if the request fails or there is no current activity.
                    SsgPrefs.setGoogleStoreReviewShowYN(true)
                    reviewManager.launchReviewFlow(it, req.result as ReviewInfo)
                }
            }
        }

    }

}
}
