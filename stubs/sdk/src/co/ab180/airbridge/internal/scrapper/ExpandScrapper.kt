// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.internal.scrapper

import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.ReferrerDetails

/** Collects install referrers and advertising IDs from the stores and services on the device. */
internal interface ExpandScrapper {
    suspend fun fetchGalaxyStoreInstallReferrerDetails(): ReferrerDetails?
    suspend fun fetchHuaweiInstallReferrerDetails(): ReferrerDetails?
    suspend fun fetchHuaweiAdvertisingIdInfo(): AdvertisingIdInfo
    suspend fun fetchGoogleAdvertisingIdInfo(): AdvertisingIdInfo
    suspend fun fetchGoogleInstallReferrerDetails(): ReferrerDetails?
    suspend fun fetchMetaInstallReferrerDetails(): ReferrerDetails?
}
