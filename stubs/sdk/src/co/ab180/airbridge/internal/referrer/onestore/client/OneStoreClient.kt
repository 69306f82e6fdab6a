// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.internal.referrer.onestore.client

import android.content.Context
import java.io.Closeable

class OneStoreReferrerDetails(
    val packageName: String?,
    val referrerUrl: String?,
    val referrerClickTimestamp: Long,
    val installBeginTimestamp: Long,
)

/** ONE store's referrer service is not bound by this stand-in, so it gives nothing. */
class OneStoreClient(context: Context) : Closeable {
    suspend fun request(): OneStoreReferrerDetails? = null

    override fun close() {
    }
}
