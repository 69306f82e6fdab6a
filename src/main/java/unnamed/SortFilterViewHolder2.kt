/*
 * Shows an item count and a sort sheet button whose choices go to a filter manager and send usage
 * logs. One sheet adapter is filled on each bind and calls onSortItemSelected when a choice is
 * picked. The init block attaches the button to the screen's child fragment manager and logs sheet
 * open, close and dim taps.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import unnamed.ItemCountAndSortUiData as ItemCountSortData

public class SortFilterViewHolder2(parent: ViewGroup, property: ViewHolderProperty)
    : BindingViewHolder2<SortFilterBinding, ItemCountSortData>(SortFilterBinding.inflate(getInflater(parent), parent, false), property) {

    /**
     * Null when the custom property is not a FilterProvider2; the sheet then attaches with parent
     * id 0 and picks change no filter.
     */
    private val customProperty = property.customProperty as? FilterProvider2
    private val sortAdapter : SheetTitleButtonAdapter = SheetTitleButtonAdapter(itemView.context.getString(R.string.filter_sort), this::onSortItemSelected)


    ///////////////////////////////////////////////////////////////////////////

    init {
        binding.btnSort.apply {
            setAttachInfo(bridgeCallback.screen.let { it.childFragmentManager },
                customProperty?.aboveViewHelper?.aboveParentViewId ?: 0)
            setCallback(object : SheetButton.Callback {
                override fun onOpenSheet() {
                    // No log is sent when the tag holds no count and sort data; the logged text is
                    // the selected item's origin name, which may be null.
                    val logData = itemView.tag as? ItemCountSortData

                    logData?.let {
                        sendReacting("t00012",
                            UnitTextInfo("tarea_addt_val", "정렬필터"),
                            UnitTextInfo("text", it.getSelectedItem()?.origin?.name)
                        )
                    }
                }

                override fun onClickClose() {
                    sendReacting("t00060", UnitTextInfo("tarea_addt_val", "닫기"))
                }

                override fun onClickDim() {
                    sendReacting("t00060", UnitTextInfo("tarea_addt_val", "딤드영역"))
                }
            })

            setAdapter(sortAdapter)
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private fun onSortItemSelected(data: DescribedSheetButtonItem, position: Int) {
        (data as? ItemCountAndSortItemUiData)?.let {
            // The selection is applied before logging, and the same filter manager, possibly null,
            // is passed to build the log's selection text; items of other types are ignored.
            customProperty?.filterManager?.onSelectFilter(it.origin)

            sendReacting("t00012", data.logData,
                it.origin.getSelectionUnitText(customProperty?.filterManager)
            )
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // Overridden Methods
    ///////////////////////////////////////////////////////////////////////////

    override fun onDataChanged(data: ItemCountSortData, position: Int) {
        with(binding) {
            tvItemCount.setText(data.itemCount)
            sortAdapter.setData(data.sortFilterList)
        }
    }

    override fun onDataDuplicated(data: ItemCountSortData, position: Int) {
        // Repeated data only redraws rows from the adapter's current list; the count text is left
        // unchanged.
        sortAdapter.notifyDataSetChanged()
    }


}
