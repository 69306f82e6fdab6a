/*
 * Binds a recent keyword to a clickable item. Each bind stores the item, so a later click adds
 * that item's keyword to the memo keyword view after sending a click log. The log data is built on
 * the first click and reused after that.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * 최근키워드 ViewHolder
 */
class RecentKeywordViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder7<RecentKeywordItemBinding, RecentKeywordUiData>(
    RecentKeywordItemBinding.inflate(getInflater(parent), parent, false),
    property,
) {

    private var currentItem: RecentKeywordUiData? = null

    private fun getReactingLogData(): ReactingLogData =
        ReactingBuilders.createBuilder(property.bridgeCallback, "00102_000000396", dtlInfo = ReactingLogData.DtlInfo("text").apply {
            setUnitText(UnitTextInfo("tarea_addt_val", "최근키워드"))
        }).get()

    init {
        itemView.setOnClickListener { onKeywordClicked(it) }
    }

    private fun onKeywordClicked(v: View) {
        sendClickLog()

        // When no item has been bound, the keyword added is an empty string.
        memoKeywordView()?.addKeyword(arrayListOf(currentItem?.keyword ?: ""))
    }

    private fun sendClickLog() {
        // The builder runs only while logData is still null.
        if (logData == null) {
            logData = getReactingLogData()
        }
        sendReacting("t00060", logData)
    }

    private fun bindKeyword(item: RecentKeywordUiData) {
        binding.tv.text = item.keyword
        binding.tv.setMaxLengthWithEllipsize(10)
        // The description reads binding.tv.text after the length-limit call, so it uses whatever
        // text that call leaves.
        AccessibilityUtils.setContentDescription(binding.clRoot, "${binding.tv.text} 추가")
    }

    override fun onDataChanged(data: RecentKeywordUiData, position: Int) {
        currentItem = data
        bindKeyword(data)
    }

    /**
     * Duplicated data is rebound the same way as changed data, so the click target matches the
     * keyword shown.
     */
    override fun onDataDuplicated(data: RecentKeywordUiData, position: Int) {
        currentItem = data
        bindKeyword(data)
    }
}
