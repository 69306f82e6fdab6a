/*
 * Asks the OneStore client once for referrer details and maps them into a result on the IO
 * dispatcher. Any exception, or a missing package name or referrer URL, yields null.
 */
package co.ab180.airbridge.internal.scrapper.runner

import android.content.Context
import co.ab180.airbridge.internal.referrer.onestore.client.OneStoreClient
import co.ab180.airbridge.internal.scrapper.model.OneStoreReferrerResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("no longer supported")
internal class OneStoreInstallReferrerRunner(context: Context) : InstallReferrerRunner<OneStoreReferrerResult> {
    private val client = OneStoreClient(context)

    override fun close() {
        client.close()
    }

    override suspend fun request(): OneStoreReferrerResult? = withContext(Dispatchers.IO) {
        try {
            // use closes the client as soon as the request returns or throws.
            val responseClient = client.use {
                it.request()
            }
            responseClient?.let {
                // Either required field missing makes the whole result null; both timestamps are
                // passed through as received.
                val pkgNm = it.packageName ?: return@withContext null
                val referrerUrl = it.referrerUrl ?: return@withContext null
                OneStoreReferrerResult(
                    pkgNm,
                    referrerUrl,
                    it.referrerClickTimestamp,
                    it.installBeginTimestamp
                )
            }
        } catch (_: Exception) {
            null
        }
    }
}
