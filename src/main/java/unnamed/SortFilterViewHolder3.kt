/*
 * Row holding an item count, the current sort label and a sheet button that opens a sort list.
 * Picking an entry in the sheet passes it to the filter manager and sends a tracking event.
 * Opening the sheet, closing it or tapping the dim area also sends events. onDataChanged refreshes
 * the labels and the sheet's data, while onDataDuplicated only redraws the existing sheet list.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import unnamed.ItemCountAndSortItemUiData as SortFilterItemUiData
import unnamed.ItemCountAndSortUiData as SortFilterUiData
import unnamed.FilterProvider2 as FilterProvider

class SortFilterViewHolder3(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<SortFilterViewBinding, SortFilterUiData>(
        binding = SortFilterViewBinding.inflate(parent.getInflater(), parent, false),
        property = property
    ) {
    /**
     * This is null when the custom property is not a FilterProvider2; a selection then reaches no
     * manager, but the event is still sent.
     */
    private val filterProperty: FilterProvider? = property.customProperty as? FilterProvider
    /**
     * Clicks whose data is not SortFilterItemUiData are ignored, sending neither a selection nor
     * an event.
     */
    private val sortAdapter = SheetTitleButtonAdapter(
        sheetTitle = itemView.context.getString(StringResourceIds.filter_sort),
        onClick = { data, position ->
            if (data is SortFilterItemUiData) {

                //리스트 셀렉션 처리
                filterProperty?.filterManager?.onSelectFilter(data.origin)

                //리액팅
                sendReacting(
                    "t00012",
                    data.logData,
                    data.origin.getSelectionUnitText(filterProperty?.filterManager)
                )
            }
        }
    )

    init {
        // Without an above-parent view id, the container id falls back to 0.
        binding.btnSort.setAttachInfo(
            fm = property.bridgeCallback.getScreen().childFragmentManager,
            containerId = filterProperty?.aboveViewHelper?.aboveParentViewId ?: 0
        )
        binding.btnSort.setCallback(object : SheetButton.Callback {
            // The open event is sent only when the tag holds the row data; the name sent is null
            // when no item is selected.
            override fun onOpenSheet() {
                (itemView.tag as? SortFilterUiData)?.let {
                    sendReacting(
                        "t00012",
                        UnitTextInfo("tarea_addt_val", "정렬필터"),
                        UnitTextInfo("text", it.getSelectedItem()?.origin?.name)
                    )
                }
            }

            // Tracking params are set only when the custom property provides category info.
            override fun onInstanceFragment(fragment: BaseFragment) {
                (property.customProperty as? CategoryInfoProvider)?.apply {
                    categoryInfo?.setTrackingParams(fragment)
                }
            }

            override fun onClickClose() {
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", "닫기"))
            }

            override fun onClickDim() {
                sendReacting("t00060", UnitTextInfo("tarea_addt_val", "딤드영역"))
            }
        })
        binding.btnSort.setAdapter(sortAdapter)

    }

    override fun onDataChanged(data: SortFilterUiData, position: Int) {
        binding.tvItemCount.setText(data.itemCount)
        // Null text is passed when no item is selected.
        binding.tvDispTxt.setText(data.getSelectedItem()?.dispTxt)
        sortAdapter.setData(data.sortFilterList)
    }

    /**
     * The same data is bound again, so only the sheet list is redrawn; the count, the label and
     * the adapter data stay as they were.
     */
    override fun onDataDuplicated(data: SortFilterUiData, position: Int) {
        sortAdapter.notifyDataSetChanged()
    }
}
