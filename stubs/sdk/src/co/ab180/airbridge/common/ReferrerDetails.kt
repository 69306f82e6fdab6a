// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.common

/** An install referrer with its click and install-begin times (seconds). */
data class ReferrerDetails(
    val installReferrer: String,
    val referrerClickTime: Long,
    val installBeginTime: Long,
)
