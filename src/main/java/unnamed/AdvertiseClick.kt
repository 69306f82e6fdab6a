/*
 * Wraps an advertise item as a display area whose run() marks the item as a click, stamps it with
 * the site number, the click position and the log data's area code, and then hands it to
 * AdvertiseManager.send.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.google.gson.GsonBuilder
import unnamed.AdType as AdvertiseActionType

class AdvertiseClick(private val advertiseItem: AdvertiseItem?, val advertisePosition: ClickType, val siteNo: String, private val logData: ReactingLogData?) :
    BaseDisplayArea() {

    override val isAdvertise: Boolean get() {
        return true
    }

    override val tareaCd: String? get() {
        return advertiseItem?.areaid
    }

    override val tareaDtlCd: String get() {
        // Empty when the item or its position is null.
        return advertiseItem?.position?.name ?: ""
    }

    override fun run() {
        advertiseItem?.apply {
            type = AdvertiseActionType.CLICK
            siteno = this@AdvertiseClick.siteNo
            position = advertisePosition
            // Overwrites the item's areaid, so tareaCd read after run() returns the log data's
            // tarea_cd, or null when logData is null.
            areaid = logData?.tarea_cd
        }
        AdvertiseManager.send(advertiseItem)
    }

    override fun toString(): String {
        return GsonBuilder().setPrettyPrinting().create().toJson(advertiseItem)
    }
}
