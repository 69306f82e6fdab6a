// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.internal.scrapper.runner

import android.content.Context
import co.ab180.airbridge.internal.scrapper.model.GalaxyStoreReferrer
import co.ab180.airbridge.internal.scrapper.model.GoogleInstallReferrer
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.io.Closeable

class AdvertisingIdResult(private val advertisingId: String, val isLimitAdTrackingEnabled: Boolean) {
    fun advertisingId(): String = advertisingId
}

/** The Play advertising ID, read through Google Play services; null where they are missing. */
class GoogleAdvertisingIdClient(context: Context) : Closeable {
    private val context = context.applicationContext

    suspend fun request(): AdvertisingIdResult? = try {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        AdvertisingIdResult(info.id.orEmpty(), info.isLimitAdTrackingEnabled)
    } catch (e: Exception) {
        null
    }

    override fun close() {
    }
}

/** Huawei's OAID service is not bound by this stand-in, so it gives nothing. */
class HuaweiAdvertisingIdClient(context: Context) : Closeable {
    suspend fun request(): AdvertisingIdResult? = null

    override fun close() {
    }
}

/** The Play install-referrer library is not part of this build, so this gives nothing. */
class GoogleInstallReferrerClient(context: Context) : Closeable {
    suspend fun request(): GoogleInstallReferrer? = null

    override fun close() {
    }
}

/** Galaxy Store's referrer service is not bound by this stand-in, so it gives nothing. */
class GalaxyStoreReferrerClient(context: Context) : Closeable {
    suspend fun request(): GalaxyStoreReferrer? = null

    override fun close() {
    }
}
