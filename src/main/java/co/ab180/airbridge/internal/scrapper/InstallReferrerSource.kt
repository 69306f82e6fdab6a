package co.ab180.airbridge.internal.scrapper

import co.ab180.airbridge.internal.scrapper.model.GalaxyStoreReferrer
import co.ab180.airbridge.internal.scrapper.model.GoogleInstallReferrer
import co.ab180.airbridge.internal.scrapper.model.HuaweiInstallReferrer
import co.ab180.airbridge.internal.scrapper.model.MetaInstallReferrer
import java.io.Closeable

/**
 * A source that can fetch install referrer information from various app stores.
 */
interface InstallReferrerSource : Closeable {
    /**
     * Fetches referrer from Meta (Facebook) install referrer service.
     *
     * @param facebookAppId Optional Facebook App ID
     * @return MetaInstallReferrer or null if not available
     */
    suspend fun fetchMetaReferrer(facebookAppId: String?): MetaInstallReferrer?

    /**
     * Fetches referrer from Google Play Store install referrer service.
     *
     * @return GoogleInstallReferrer or null if not available
     */
    suspend fun fetchGoogleReferrer(): GoogleInstallReferrer?

    /**
     * Fetches referrer from Samsung Galaxy Store install referrer service.
     *
     * @return GalaxyStoreReferrer or null if not available
     */
    suspend fun fetchGalaxyReferrer(): GalaxyStoreReferrer?

    /**
     * Fetches referrer from Huawei AppGallery install referrer service.
     *
     * @return HuaweiInstallReferrer or null if not available
     */
    suspend fun fetchHuaweiReferrer(): HuaweiInstallReferrer?
}
