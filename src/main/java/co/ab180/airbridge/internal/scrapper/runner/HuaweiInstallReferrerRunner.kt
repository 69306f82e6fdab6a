/*
 * Fetches the Huawei app market install referrer, first through a service client and, if that
 * yields nothing, through a content provider query. Both paths run on the IO dispatcher and turn
 * any exception into null, so a failing first path still lets the second one run. The service path
 * converts millisecond timestamps to seconds, while the content provider path passes its parsed
 * numbers through unchanged. close releases whatever service client is still held.
 */
package co.ab180.airbridge.internal.scrapper.runner

import android.content.Context
import android.net.Uri
import co.ab180.airbridge.internal.scrapper.model.HuaweiInstallReferrer
import co.ab180.airbridge.internal.thirdparty.huawei.installreferrer.HuaweiReferrerClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HuaweiInstallReferrerRunner(context: Context) : InstallReferrerRunner<HuaweiInstallReferrer> {
    private val serviceClient = ServiceClientRunner {
        HuaweiReferrerClient(context)
    }
    /**
     * Only the application context is kept, so the runner does not hold on to a shorter-lived
     * context.
     */
    private val context: Context = context.applicationContext

    private suspend fun fetchReferrerByAidl(): HuaweiInstallReferrer? = withContext(Dispatchers.IO) {
        try {
            serviceClient.request()?.let {
                // A missing referrer string gives null even when timestamps exist, which sends
                // request() to the content provider.
                it.installReferrer?.let { referrer ->
                    val clickTime = it.referrerClickTimestampMillis?.div(1_000L) ?: 0L
                    val installTime = it.installBeginTimestampMillis?.div(1_000L) ?: 0L
                    HuaweiInstallReferrer(referrer, clickTime, installTime)
                }
            }
        } catch (_: Exception) {
            null
        }
    }

    private suspend fun fetchReferrerByContentResolver(): HuaweiInstallReferrer? = withContext(Dispatchers.IO) {
        val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
        val selectionArgs = arrayOf(context.packageName)
        try {
            context.contentResolver.query(uri, null, null, selectionArgs, null)?.use {
                it.moveToFirst()
                val referrer = it.getString(0)
                // A null column becomes 0, while a non-numeric string throws and is caught below
                // as null.
                val clickTime = it.getString(1)?.toLong() ?: 0L
                val installTime = it.getString(2)?.toLong() ?: 0L
                HuaweiInstallReferrer(referrer, clickTime, installTime)
            }
        } catch (_: Exception) {
            null
        }
    }

    override fun close() {
        serviceClient.release()
    }

    // Falls back to the content provider when the AIDL service yields nothing.
    override suspend fun request(): HuaweiInstallReferrer? = withContext(Dispatchers.IO) {
        fetchReferrerByAidl() ?: fetchReferrerByContentResolver()
    }
}
