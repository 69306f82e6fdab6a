package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * One section of a sectioned list: an optional header row, the body rows and an optional footer
 * row. The view models keep sections in a map by key and flatten them in key order; while
 * flattening they set [sectionKey] and [indexInfo] and give every row its [HolderInfo.indexInfo].
 */
class SectionInfo(
    val bodyList: MutableList<HolderInfo>,
    var headerInfo: HolderInfo? = null,
    var footerInfo: HolderInfo? = null
) {
    /** -1 until the section is stored under a key. */
    var sectionKey: Int = -1

    /** The section's position among the shown sections; NO_POSITION until flattened. */
    var indexInfo: IndexInfo = IndexInfo(RecyclerView.NO_POSITION)

    /** With false the body rows are left out of the flattened list; header and footer stay. */
    var isDisplayBody: Boolean = true

    /** Whether the screen is in universal (wide) mode, set on every configuration change. */
    var isSpanItem: Boolean = false

    open class IndexInfo(val sectionIndex: Int)

    class SectionIndexInfo(sectionIndex: Int) : IndexInfo(sectionIndex)

    /** True when the section has no body rows; a header or footer alone still counts as empty. */
    fun isEmpty(): Boolean = bodyList.isEmpty()

    /** Header, body and footer rows, in list order. */
    private fun allRows(): List<HolderInfo> {
        val rows = ArrayList<HolderInfo>(bodyList.size + 2)
        headerInfo?.let { rows.add(it) }
        rows.addAll(bodyList)
        footerInfo?.let { rows.add(it) }
        return rows
    }

    /** The first row, header to footer, that matches [predicate]. */
    fun find(predicate: (HolderInfo) -> Boolean): HolderInfo? = allRows().firstOrNull(predicate)

    /** Runs [action] on every row, header to footer. A copy is walked, so action may edit the body. */
    fun applyAll(action: (HolderInfo) -> Unit) {
        allRows().forEach(action)
    }

    /** Whether a row of this section holds [data] (compared with equals). */
    fun isContainingData(data: Any?): Boolean = allRows().any { it.data == data }

    /** Drops the header, the body rows and the footer. */
    fun clear() {
        headerInfo = null
        bodyList.clear()
        footerInfo = null
    }
}

/**
 * The list view models and mappers name a [SectionInfo] SectionData.
 */
typealias SectionData = SectionInfo

/**
 * Builds a section around rows; a section built without a key keeps sectionKey -1 until it is
 * stored.
 */
object SectionInfoFactory {

    @JvmStatic
    @JvmOverloads
    fun toSectionInfo(holderInfo: HolderInfo, sectionKey: Int = -1): SectionInfo =
        ItemViewFactory.toSectionInfo(holderInfo, sectionKey)

    /**
     * The rows are copied, so clearing the section body later leaves the caller's list intact.
     */
    @JvmStatic
    @JvmOverloads
    fun toSectionInfo(holderInfoList: List<HolderInfo>, sectionKey: Int = -1): SectionInfo =
        SectionInfo(ArrayList(holderInfoList)).apply { this.sectionKey = sectionKey }
}
