/*
 * Shows the applied filters as removable tabs. An AsyncListDiffer holds the list: submitList diffs
 * in the background and pushes changes through AdapterListUpdateCallback, and getItemCount,
 * getCurrentList and getLogDataAt all read the differ's current list. Tapping a tab's remove
 * button removes its filter through FilterStateBridge and asks RetainedFragmentsReloader to
 * reload. It then sends a reacting log for the removed selection.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

internal class FilterTabAdapter(
    private val status: FilterStateBridge,
    private val tabLayoutController: RetainedFragmentsReloader,
    bridgeCallback: ScreenContext
) : BaseAdvertAdapter<FilterTabAdapter.FilterTabViewHolder, FilterDetailHistoryItemUiData>(
    bridgeCallback = bridgeCallback,
    videoEventListener = bridgeCallback.getScreen().videoViewModel
) {

    /**
     * Items match by identity of origin and count as unchanged when origin key and value are
     * equal; see DiffCallback1.
     */
    private val differ =
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(DiffCallback1()).build())

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // getOrNull yields null log data for a position outside the current list instead of
        // throwing.
        return differ.currentList.getOrNull(position)?.logData
    }

    override fun getCurrentList(): List<FilterDetailHistoryItemUiData> = differ.currentList

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    init {
        setHasStableIds(false)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FilterTabViewHolder {
        return FilterTabViewHolder(parent, property, status, tabLayoutController)
    }

    /**
     * Left empty; the tab name is written in FilterTabViewHolder.onDataChanged.
     */
    override fun onBindHolder(holder: FilterTabViewHolder, position: Int) {

    }

    class FilterTabViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        status: FilterStateBridge,
        tabLayoutController: RetainedFragmentsReloader
    ) :
        BindingViewHolder2<FilterItemBinding2, FilterDetailHistoryItemUiData>(
            FilterItemBinding2.inflate(parent.getInflater(), parent, false),
            property
        ) {
        companion object {
            private fun onRemoveClick(
                holder: FilterTabViewHolder,
                status: FilterStateBridge,
                tabLayoutController: RetainedFragmentsReloader,
                view: View
            ) {
                // A missing tag, or one of another type, makes the click do nothing.
                val item = holder.itemView.tag as? FilterDetailHistoryItemUiData
                // 필터를 삭제
                if (null != item) {
                    // Removal comes first so that the reload runs after the filter state has
                    // changed.
                    status.removeFilterAndNotify(item.origin)
                    tabLayoutController.reloadRetainedFragments()
                    // reacting
                    holder.sendReacting(
                        "t00027",
                        item.origin.getSelectionUnitText(status),
                        UnitTextInfo("tarea_addt_val", "히스토리바해제"),
                    )
                }
            }
        }

        init {
            binding.btnRemove.setOnClickListener {
                onRemoveClick(
                    this@FilterTabViewHolder,
                    status,
                    tabLayoutController,
                    it
                )
            }
        }

        override fun onDataChanged(data: FilterDetailHistoryItemUiData, position: Int) {
            binding.bcName.text = data.origin.name
        }
    }

    fun submitList(dataList: ArrayList<FilterDetailHistoryItemUiData>, runnable: Runnable) {
        // The runnable runs once the differ has committed this list; the list must not be changed
        // afterwards, since the differ keeps it as its current list.
        differ.submitList(dataList, runnable)
    }

    class DiffCallback1 : DiffUtil.ItemCallback<FilterDetailHistoryItemUiData>() {
        override fun areContentsTheSame(
            oldItem: FilterDetailHistoryItemUiData,
            newItem: FilterDetailHistoryItemUiData
        ): Boolean {
            // Two tabs show the same content when their filter key and value both match.
            return oldItem.origin.key == newItem.origin.key && oldItem.origin.value == newItem.origin.value
        }

        override fun areItemsTheSame(
            oldItem: FilterDetailHistoryItemUiData,
            newItem: FilterDetailHistoryItemUiData
        ): Boolean {
            // Reference equality: a new origin object counts as a different item even with equal
            // key and value, so it is removed and inserted rather than updated.
            return oldItem.origin === newItem.origin
        }
    }
}
