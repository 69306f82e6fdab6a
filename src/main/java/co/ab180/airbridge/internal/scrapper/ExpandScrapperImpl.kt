/*
 * Adapts each store's referrer or advertising-id client result into the shared ReferrerDetails and
 * AdvertisingIdInfo models. Every fetch builds a client from the injected Context and runs one
 * suspend request inside use, so the client is closed even if the request throws. Referrer fetches
 * return null when the request yields null, while advertising-id fetches always return an object
 * with fallback values.
 */
package co.ab180.airbridge.internal.scrapper

import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.internal.di.inject
import co.ab180.airbridge.internal.scrapper.runner.GalaxyStoreReferrerClient
import co.ab180.airbridge.internal.scrapper.runner.GoogleAdvertisingIdClient
import co.ab180.airbridge.internal.scrapper.runner.GoogleInstallReferrerClient
import co.ab180.airbridge.internal.scrapper.runner.HuaweiAdvertisingIdClient
import co.ab180.airbridge.internal.scrapper.runner.HuaweiInstallReferrerRunner
import co.ab180.airbridge.internal.scrapper.runner.MetaInstallReferrerRunner

internal class ExpandScrapperImpl : ExpandScrapper {
    private val context: Context by inject(Context::class.java)
    private val option: AirbridgeOption by inject(AirbridgeOption::class.java)

    override suspend fun fetchGalaxyStoreInstallReferrerDetails(): ReferrerDetails? {
        // run maps the response only when request returned non-null; otherwise the method returns
        // null without building ReferrerDetails.
        return GalaxyStoreReferrerClient(context).use { it.request() }?.run {
            ReferrerDetails(
                installReferrer = installReferrer(),
                referrerClickTime = referrerClickTime(),
                installBeginTime = installBeginTime(),
            )
        }
    }

    override suspend fun fetchHuaweiInstallReferrerDetails(): ReferrerDetails? {
        return HuaweiInstallReferrerRunner(context).use { it.request() }?.run {
            ReferrerDetails(
                installReferrer = installReferrer(),
                referrerClickTime = referrerClickTime(),
                installBeginTime = installBeginTime(),
            )
        }
    }

    override suspend fun fetchHuaweiAdvertisingIdInfo(): AdvertisingIdInfo {
        // A null result still yields an AdvertisingIdInfo, with an empty id and limit-ad-tracking
        // false.
        val result = HuaweiAdvertisingIdClient(context).use { it.request() }
        return AdvertisingIdInfo(
            advertisingId = result?.advertisingId() ?: "",
            isLimitAdTrackingEnabled = result?.isLimitAdTrackingEnabled ?: false,
        )
    }

    override suspend fun fetchGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        val result = GoogleAdvertisingIdClient(context).use { it.request() }
        return AdvertisingIdInfo(
            advertisingId = result?.advertisingId() ?: "",
            isLimitAdTrackingEnabled = result?.isLimitAdTrackingEnabled ?: false,
        )
    }

    override suspend fun fetchGoogleInstallReferrerDetails(): ReferrerDetails? {
        return GoogleInstallReferrerClient(context).use { it.request() }?.run {
             ReferrerDetails(
                installReferrer = installReferrer(),
                referrerClickTime = referrerClickTime(),
                installBeginTime = installBeginTime(),
            )
        }
    }

    override suspend fun fetchMetaInstallReferrerDetails(): ReferrerDetails? {
        // The Facebook app id comes from the injected AirbridgeOption and is passed to the runner
        // with the context.
        return MetaInstallReferrerRunner(context, option.facebookAppId).use { it.request() }?.run {
            // A reported error message is thrown as an Exception, so callers see a failure rather
            // than empty details.
            errorMessage()?.let { throw Exception(it) }
            // The single timestamp fills both click and install-begin times; if it is null, both
            // become 0L.
            val timestamp = timestamp() ?: 0L
            ReferrerDetails(
                installReferrer = installReferrer() ?: "",
                referrerClickTime = timestamp,
                installBeginTime = timestamp,
            )
        }
    }
}
