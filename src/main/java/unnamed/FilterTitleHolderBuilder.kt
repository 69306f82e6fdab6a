/*
 * Walks the filter groups in a front data object and appends holders to a caller's list. For each
 * group, the holders are an optional title and then a chip row. Log data comes from a handler that
 * is read through a property reference at call time, so a null handler leaves the log data null.
 */
package unnamed

import com.minolio.feature.filter.detail.front.data.entity.unit.common.FilterDetailFrontCommonDiData
import kotlin.reflect.KProperty0

/**
 * - [FilterDetailFrontCommonDiData] 에서 타이틀과 칩을 바인딩 해주는 헬퍼 클래스
 */
class FilterTitleHolderBuilder(private val logProvider: KProperty0<ReactingBridgeHandler?>) {

    /**
     * Only appends to holderList and never clears it; a null dataList adds nothing.
     */
    fun procInit(diData: FilterDetailFrontCommonDiData, holderList: ArrayList<HolderInfo>) {
        val dataList = diData.dataList ?: return
        for (data in dataList) {
            if (data == null) continue
            // Each chip gets log data built from its own origin object.
            val textFilterUiData = FilterUiMapper.getTextFilterUiData(data.childList)?.apply {
                filterList.forEach {
                    it.logData = logProvider.get()?.getReactBuilder(it.origin)?.get()
                }
            }
            // A group whose text filter data maps to null adds no holders, not even its title.
            if (textFilterUiData != null) {
                TitleUnitUiMapper.getTitleUnitUiData(data.name)?.let {
                    holderList.add(ItemViewFactory.create(TitleViewHolder5::class.java, it))
                }
                // The chip row's log data is built from the whole group, not from a single chip.
                holderList.add(ItemViewFactory.create(FilterChipViewHolder::class.java, textFilterUiData, logData = logProvider.get()?.getReactBuilder(data)?.get()))
            }
        }
    }
}
