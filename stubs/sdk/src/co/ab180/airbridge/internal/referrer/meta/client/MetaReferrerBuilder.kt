// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.internal.referrer.meta.client

import android.content.Context
import android.net.Uri

class MetaReferrerData(
    val installReferrer: String?,
    val actualTimestamp: Long?,
    val isClickThrough: Boolean?,
)

/** Reads Meta's install referrer from the Facebook or Instagram app's provider on the device, if one answers. */
class MetaReferrerBuilder(private val context: Context, private val facebookAppId: String) {
    fun build(): MetaReferrerData {
        for (authority in PROVIDERS) {
            val uri = Uri.parse("content://$authority/$facebookAppId")
            context.contentResolver.query(uri, COLUMNS, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    return MetaReferrerData(
                        installReferrer = cursor.getString(0),
                        actualTimestamp = if (cursor.isNull(2)) null else cursor.getLong(2),
                        isClickThrough = if (cursor.isNull(1)) null else cursor.getInt(1) == 1,
                    )
                }
            }
        }
        return MetaReferrerData(null, null, null)
    }

    private companion object {
        val PROVIDERS = listOf(
            "com.facebook.katana.provider.InstallReferrerProvider",
            "com.instagram.contentprovider.InstallReferrerProvider",
        )
        val COLUMNS = arrayOf("install_referrer", "is_ct", "actual_timestamp")
    }
}
