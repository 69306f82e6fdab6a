// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge.common

data class AdvertisingIdInfo(
    val advertisingId: String,
    val isLimitAdTrackingEnabled: Boolean,
)
