/*
 * Binds the row that shows the item count and the sort options of a filtered list. onDataChanged
 * writes the count text and hands the sort options to the adapter of the sort button's sheet.
 * Picking an option passes it to the FilterProvider's filterManager and logs the choice, and
 * opening the sheet, tapping the dim area or closing the sheet each log an event. When the holder
 * property is not a FilterProvider, customProperty is null, so filter updates are skipped and the
 * sheet attaches to container 0.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import unnamed.FilterProvider2 as FilterProvider

internal class FilterSortHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder7<FilterSortBinding, ItemCountAndSortUiData>(FilterSortBinding.inflate(parent.inflater, parent, false), property) {
    /**
     * Items that are not ItemCountAndSortItemUiData are ignored. The lambda reads customProperty
     * when it is called, not when it is created.
     */
    private val sortAdapter = SheetTitleButtonAdapter(itemView.context.getString(StringResourceIds.filter_sort)) { data, _ ->
        (data as? ItemCountAndSortItemUiData)?.let {
            customProperty?.filterManager?.onSelectFilter(it.origin)
            sendReacting(
                "t00012",
                it.logData,
                it.origin.getSelectionUnitText(customProperty?.filterManager)
            )
        }
    }
    private val customProperty = property.customProperty as? FilterProvider

    init {
        binding.btnSort.apply {
            setAttachInfo(
                fm = property.bridgeCallback.screen.childFragmentManager,
                containerId = customProperty?.aboveViewHelper?.aboveParentViewId ?: 0
            )
            setCallback(object : SheetButton.Callback {
                // Logs only when itemView.tag holds ItemCountAndSortUiData. The event names the
                // currently selected option, or null if no option is selected.
                override fun onOpenSheet() {
                    (itemView.tag as? ItemCountAndSortUiData)?.let { sortData ->
                        sendReacting(
                            "t00012",
                            UnitTextInfo("tarea_addt_val", "정렬필터"),
                            UnitTextInfo("text", sortData.getSelectedItem()?.origin?.name),
                        )
                    }
                }

                override fun onClickDim() {
                    sendReacting(
                        "t00060",
                        UnitTextInfo("tarea_addt_val", "딤드영역")
                    )
                }

                override fun onClickClose() {
                    sendReacting(
                        "t00060",
                        UnitTextInfo("tarea_addt_val", "닫기")
                    )
                }
            })
            setAdapter(sortAdapter)
        }
    }

    /**
     * A duplicate bind only redraws the existing options. The count text and the option list stay
     * as they were.
     */
    override fun onDataDuplicated(data: ItemCountAndSortUiData, position: Int) {
        sortAdapter.notifyDataSetChanged()
    }

    override fun onDataChanged(data: ItemCountAndSortUiData, position: Int) {
        binding.tvItemCount.text = data.itemCount
        sortAdapter.setData(data.sortFilterList)
    }
}
