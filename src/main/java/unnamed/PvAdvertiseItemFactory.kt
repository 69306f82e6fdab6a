/*
 * Factory helpers that create page-view advertise items, optionally with one unit's info attached.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.melvetix.data.DisplayMall
import unnamed.AdType as AdvertiseType

class PvAdvertiseItemFactory {

    companion object {

        /**
         * Sets the site number from the display mall as well; otherwise it matches the overload
         * below.
         */
        @JvmStatic
        fun getAdvertiseItemForPV(displayMall: DisplayMall, unit: AdvertInfo?): AdvertiseItem {
            val item = AdvertiseItem()
            item.type = AdvertiseType.PV
            item.siteno = displayMall.siteNo
            // A null unit leaves unitinfolist untouched, so the item carries no unit info.
            unit?.let {
                val unitInfo = AdvertiseManager.getUnitInfo(it)
                item.unitinfolist.add(unitInfo)
            }
            return item
        }

        @JvmStatic
        fun getAdvertiseItemForPV(unit: AdvertInfo?): AdvertiseItem {
            val item = AdvertiseItem()
            item.type = AdvertiseType.PV
            unit?.let {
                val unitInfo = AdvertiseManager.getUnitInfo(it)
                item.unitinfolist.add(unitInfo)
            }
            return item
        }
    }
}
