/*
 * Resolves the device advertising id and hands it to Braze on each lookup. The id and the
 * limit-ad-tracking flag are cached in this object's properties. getAdvertisingIdOrUuid fills the
 * cache through setRealtimeAdvertisingId only while the cached id is empty. It returns the id
 * unless tracking is limited or the id is unusable, and otherwise falls back to UuidProvider.uuid.
 */
package unnamed

import android.content.Context
import com.braze.Braze
import com.environs.SsgApplication
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object AdvertisingIdHolder {

    var realtimeAdid: String = ""
        private set
    var isLimitAdTrackingEnabled: Boolean = false
        private set

    @JvmStatic
    fun getAdvertisingIdOrUuid(context: Context?): String? {

        try {
            context?.let {
                if (realtimeAdid.isEmpty()) {
                    // A failed or empty fetch leaves realtimeAdid empty, so the fetch is tried
                    // again on the next call.
                    setRealtimeAdvertisingId()
                }

                Braze.getInstance(context).setGoogleAdvertisingId(
                    realtimeAdid,
                    isLimitAdTrackingEnabled
                )

                if (isLimitAdTrackingEnabled.not()) {
                    // An all-zero advertising id is treated as no id
                    return realtimeAdid.replace("-", "").let { replaceStr ->
                        if (realtimeAdid.isNotEmpty() && "00000000000000000000000000000000" != replaceStr) {
                            realtimeAdid
                        } else {
                            null
                        }
                    } ?: UuidProvider.uuid
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached when context is null, when tracking is limited, or when any step above threw.
        return UuidProvider.uuid
    }

    @JvmStatic
    fun setRealtimeAdvertisingId() {
        try {
            val adInfo =
                AdvertisingIdClient.getAdvertisingIdInfo(SsgApplication.getContext())

            // A null id is stored as empty, so the next lookup retries the fetch instead of
            // reusing it.
            realtimeAdid = adInfo.id ?: ""
            isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
