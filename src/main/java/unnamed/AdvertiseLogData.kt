/*
 * Wraps an AdvertiseItem as an advertisement display area; running it sends a page view for that
 * item through AdvertiseManager.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.google.gson.GsonBuilder

class AdvertiseLogData(
    val logData: AdvertiseItem
) : BaseDisplayArea() {

    fun sendPageView(advertiseItem: AdvertiseItem?) {
        AdvertiseManager.sendPV(advertiseItem)
    }

    override val isAdvertise: Boolean
        get() = true

    override val tareaCd: String? get() {
        return logData.areaid
    }

    override val tareaDtlCd: String get() {
        // Uses an empty string when the item has no position, so this non-null override always has
        // a value.
        return logData.position?.name ?: ""
    }

    override fun run() {
        sendPageView(logData)
    }

    override fun toString(): String {
        return GsonBuilder().setPrettyPrinting().create().toJson(logData)
    }

}
