/*
 * Wraps the advertising id and pcid values kept in AppPreferences.
 */
package unnamed

class AdvertisingIdHelper {

    /**
     * 광고 아이디(GAID)
     */
    fun getAdvertisingId(): String {
        return AppPreferences.advertisingId ?: ""
    }

    fun resetInvalidPcId() {
        // Both stored values are cleared together, only when pcid equals this literal.
        if ("00000000000000000000000000000000" == AppPreferences.pcid) {
            AppPreferences.advertisingId = ""
            AppPreferences.pcid = ""
        }
    }

    fun setAdvertisingId(advertisingId: String) {
        AppPreferences.advertisingId = advertisingId
    }
}
