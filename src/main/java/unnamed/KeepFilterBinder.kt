/*
 * Shows at most one keep-filter chip in the search header and removes that filter when the chip is
 * tapped. setData, onChanged and the RESET_FILTER event all lead to updateView. Only in
 * FilterMode.DEFAULT, updateView picks the first history entry from the FilterManager whose
 * keepFiltering is true, and otherwise the first of KeepFilterManager.headerVisibleFilterList. It
 * then styles the chip from that entry's header info and stores the entry as the view's tag, which
 * the click handler and getLogUnitText read back. setFilterManager does not redraw, so it should
 * come before setData.
 */
package unnamed

import unnamed.EventTag as EventSubscriber
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.abcmm.data.entity.KeepFilterHeaderInfoDiData
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import kotlin.math.roundToInt

class KeepFilterBinder(
    searchGnbBinding: SearchGnbBinding?,
    sendReacting: ParamFunction<in String?, Unit>,
) {
    private var binding: SearchGnbBinding? = searchGnbBinding
    private var filterManager: FilterManager? = null
    private var searchInfo: SearchInfo? = null

    companion object {
        /**
         * Clicks are ignored when the tag holds no FilterUnitItemDiData. The log text is read
         * before removal, while the chip is still visible and tagged. With a manager set, removal
         * goes through it; without one, the shared KeepFilterManager drops the filter and the chip
         * is hidden directly.
         */
        private val handleClick = getHandleClick@{ sendReacting: ParamFunction<in String?, Unit>, binder: KeepFilterBinder, view: View ->
            val unit = view.tag as? FilterUnitItemDiData ?: return@getHandleClick
            sendReacting.invoke(binder.getLogUnitText())
            val filterManager = binder.filterManager
            if (filterManager != null) {
                filterManager.removeFilterAndNotify(unit)
            } else {
                KeepFilterManager.removeFilter(unit)
                view.visibility = View.GONE
            }
        }
    }

    init {
        // The chip starts hidden and raised above sibling views until updateView finds a filter to
        // show.
        searchGnbBinding?.lyKeepFilter?.apply {
            bringToFront()
            visibility = View.GONE
            setOnClickListener {
                handleClick(sendReacting, this@KeepFilterBinder, it)
            }
        }
    }

    private fun updateView() {
        val searchGnbBinding = binding ?: return
        val isDefaultMode = searchInfo?.mode == FilterMode.DEFAULT
        // Outside DEFAULT mode nothing is chosen, so the chip is hidden. For example, a history of
        // [keepFiltering=false, keepFiltering=true] picks the second entry.
        val filterUnitItemDiData =
            if (isDefaultMode) (filterManager?.getHistoryList()?.firstOrNull { it.keepFiltering == true }
                ?: KeepFilterManager.headerVisibleFilterList.firstOrNull())
            else null
        if (filterUnitItemDiData == null) {
            searchGnbBinding.lyKeepFilter.visibility = View.GONE
            return
        }
        // When the entry has no header info, the view keeps its previous state, including any
        // older tag.
        val searchHeaderKeepFilterDiData: KeepFilterHeaderInfoDiData = filterUnitItemDiData.searchHeaderKeepFilter ?: return
        val color = StringUtils2.toColorIntSafe(searchHeaderKeepFilterDiData.colorCd)
        (searchGnbBinding.lyKeepFilter.background as? GradientDrawable)?.run {
            // The border is 1 dp converted to pixels and rounded to a whole pixel, drawn in the
            // filter's colour.
            setStroke(UiFormatUtils.toPx(1).roundToInt(), color)
        }
        searchGnbBinding.apply {
            tvKeepFilter.text = searchHeaderKeepFilterDiData.keepFilterName
            tvKeepFilter.setTextColor(color)
            icKeepFilterRemove.setIconTintColor(color)
            lyKeepFilter.tag = filterUnitItemDiData
            lyKeepFilter.visibility = if (isDefaultMode && filterUnitItemDiData != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns the shown filter's name only when the chip is visible and its header info has
     * isHeaderVisible true; otherwise it returns null.
     */
    fun getLogUnitText(): String? {
        return binding?.run {
            if (lyKeepFilter.visibility == View.VISIBLE) {
                (lyKeepFilter.tag as? FilterUnitItemDiData)
                    ?.searchHeaderKeepFilter
                    ?.takeIf { it.isHeaderVisible == true }
                    ?.keepFilterName
            } else {
                null
            }
        }
    }

    fun onChanged() {
        updateView()
    }

    @EventSubscriber(eventTag = "RESET_FILTER")
    fun onResetFilter() {
        updateView()
    }

    /**
     * After this call, updateView returns at once and getLogUnitText yields null.
     */
    fun release() {
        binding = null
        searchInfo = null
        filterManager = null
    }

    fun setData(searchInfo: SearchInfo?) {
        this.searchInfo = searchInfo
        updateView()
    }

    /**
     * The new manager does not call updateView; it takes effect on the next setData, onChanged or
     * reset event.
     */
    fun setFilterManager(filterManager: FilterManager) {
        this.filterManager = filterManager
    }
}
