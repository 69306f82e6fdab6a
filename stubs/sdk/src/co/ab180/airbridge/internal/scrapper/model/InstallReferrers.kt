// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.internal.scrapper.model

/** Install referrers as each store reports them; times are in seconds. */
class GoogleInstallReferrer(private val referrer: String, private val clickTime: Long, private val installTime: Long) {
    fun installReferrer(): String = referrer
    fun referrerClickTime(): Long = clickTime
    fun installBeginTime(): Long = installTime
}

class GalaxyStoreReferrer(private val referrer: String, private val clickTime: Long, private val installTime: Long) {
    fun installReferrer(): String = referrer
    fun referrerClickTime(): Long = clickTime
    fun installBeginTime(): Long = installTime
}

class HuaweiInstallReferrer(private val referrer: String, private val clickTime: Long, private val installTime: Long) {
    fun installReferrer(): String = referrer
    fun referrerClickTime(): Long = clickTime
    fun installBeginTime(): Long = installTime
}

/** Meta's referrer, or only the message of the error met while reading it. */
class MetaInstallReferrer(
    private val installReferrer: String? = null,
    private val timestamp: Long? = null,
    private val isClickThrough: Boolean? = null,
    private val errorMessage: String? = null,
) {
    fun installReferrer(): String? = installReferrer
    fun timestamp(): Long? = timestamp
    fun errorMessage(): String? = errorMessage
}

class OneStoreReferrerResult(
    val packageName: String,
    val referrerUrl: String,
    val referrerClickTimestamp: Long,
    val installBeginTimestamp: Long,
)
