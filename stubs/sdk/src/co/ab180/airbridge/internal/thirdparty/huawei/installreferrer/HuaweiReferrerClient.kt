// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.internal.thirdparty.huawei.installreferrer

import android.content.Context
import co.ab180.airbridge.internal.referrer.service.base.ServiceClient

class HuaweiReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampMillis: Long?,
    val installBeginTimestampMillis: Long?,
)

/** AppGallery's referrer service is not bound by this stand-in, so it gives nothing. */
class HuaweiReferrerClient(context: Context) : ServiceClient<HuaweiReferrerDetails> {
    override suspend fun request(): HuaweiReferrerDetails? = null

    override fun close() {
    }
}
