/*
 * Builds HolderInfo entries and groups them into keyed SectionInfo lists. The overloads differ in
 * what they fill. A UiItem entry has no holder class, and the class-based forms attach reacting
 * log data. The form taking an origin also picks an advertise item. The extension helpers return
 * the same HolderInfo so calls can chain.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.tool.compose.core.UiItem

class HolderFactory {
    companion object {
        fun create(item: UiItem<*>, spanCount: GridSpanItem = GridSpanItem.SupportGridSpan(true)): HolderInfo =
                HolderInfo(null, item, spanCount)

        @JvmStatic
        @JvmOverloads
        fun create(
            clazz: Class<out BaseUnitViewHolder>,
            item: Any? = null,
            spanCount: GridSpanItem = GridSpanItem.SupportGridSpan(true),
            logData: ReactingLogData? = null,
        ): HolderInfo =
                HolderInfo(clazz, item, spanCount).setReacting(logData)

        @JvmStatic
        @JvmOverloads
        fun create(
            clazz: Class<out BaseUnitViewHolder>,
            uidata: Any?,
            origin: Any?,
            spanCount: GridSpanItem = GridSpanItem.SupportGridSpan(true),
            logData: ReactingLogData? = null,
        ): HolderInfo = HolderInfo(clazz, uidata, spanCount).apply {
            this.logData = logData
            advertiseItem = (origin as? AdvertInfo)?.getAdvertiseItem()
            // The origin's advertise item wins; uidata is checked only when the origin gives none,
            // and both may leave it null.
            if (advertiseItem == null) {
                advertiseItem = (uidata as? AdvertInfo)?.getAdvertiseItem()
            }
        }

        @JvmStatic
        fun HolderInfo.toSectionInfo(key: Int): SectionInfo = arrayListOf(this).toSectionInfo(key)

        @JvmStatic
        fun ArrayList<HolderInfo>.toSectionInfo(key: Int): SectionInfo = SectionInfo(this).apply {
            sectionKey = key
        }

        @JvmStatic
        fun HolderInfo.setAdvertiseItem(advertiseItem: AdvertiseItem?): HolderInfo = apply { this.advertiseItem = advertiseItem }

        @JvmStatic
        fun HolderInfo.setReacting(logData: ReactingLogData?): HolderInfo = apply { this.logData = logData }
    }
}
