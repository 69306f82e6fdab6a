/*
 * Reads the Meta install referrer for a Facebook app id on the IO dispatcher.
 */
package co.ab180.airbridge.internal.scrapper.runner

import android.content.Context
import co.ab180.airbridge.internal.referrer.meta.client.MetaReferrerBuilder
import co.ab180.airbridge.internal.scrapper.model.MetaInstallReferrer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetaInstallReferrerRunner(
    private val context: Context,
    private val facebookAppId: String?
) : InstallReferrerRunner<MetaInstallReferrer> {
    override fun close() {
        // Do nothing
    }

    override suspend fun request(): MetaInstallReferrer? = withContext(Dispatchers.IO) {
        // Without an app id, no lookup is attempted and the result is null.
        if (facebookAppId == null) {
            return@withContext null
        }

        try {
            val metaReferrerData = MetaReferrerBuilder(context, facebookAppId).build()
            MetaInstallReferrer(
                metaReferrerData.installReferrer,
                metaReferrerData.actualTimestamp,
                metaReferrerData.isClickThrough
            )
        } catch (e: Exception) {
            // On failure, a result carrying only the error text is returned rather than null;
            // toString covers exceptions without a message.
            MetaInstallReferrer(
                errorMessage = e.message ?: e.toString()
            )
        }
    }
}
