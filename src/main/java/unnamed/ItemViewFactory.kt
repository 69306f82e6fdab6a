package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * Builds the adapter rows (HolderInfo) that the list screens hand to their adapters.
 */
class ItemViewFactory {
    companion object {
        /**
         * A row of holderType showing data; spanItem decides how many grid columns it takes and
         * logData, when given, is the reacting log sent for the row.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            holderType: Class<out BaseUnitViewHolder>?,
            data: Any? = null,
            spanItem: GridSpanItem = GridSpanItem.SupportGridSpan(),
            logData: ReactingLogData? = null
        ): HolderInfo = HolderInfo(holderType, data, spanItem).apply {
            this.logData = logData
        }

        /**
         * Attaches the reacting log to the row and returns the same row; null clears it.
         */
        @JvmStatic
        fun setReacting(holderInfo: HolderInfo, logData: ReactingLogData?): HolderInfo =
            holderInfo.apply { this.logData = logData }

        @JvmName("setReactingTo")
        fun HolderInfo.setReacting(logData: ReactingLogData?): HolderInfo = setReacting(this, logData)

        /**
         * Wraps one row in a section of its own under sectionKey.
         */
        @JvmStatic
        fun toSectionInfo(holderInfo: HolderInfo, sectionKey: Int): SectionData =
            SectionData(arrayListOf(holderInfo)).apply { this.sectionKey = sectionKey }
    }
}
