/*
 * Feeds a RecyclerView from a private copy of AnchorItemInfo entries in which every row has one
 * view type, the current uiMode, so the list shows either all default rows or all anchor rows.
 * Each holder receives the single selectedPosition when it is bound. In anchor mode, changing the
 * selection first clears sticky anchor state across the whole list. updateAnchorData then writes
 * open state and anchor position to the selected entry through StickyDataProvider.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.AnchorItemBinding as AnchorViewBinding
import unnamed.DealItemData as AnchorItemInfo
import unnamed.ItemViewHolder2 as ItemViewHolder

@StabilityInferred(parameters = 0)
class AnchorListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed into each holder when the holder is created, so it should be set before the first
     * layout; holders already made keep the earlier value.
     */
    var bridgeCallback: ItemClickCallback? = null
    /**
     * Only anchor rows receive this listener, and they also get it at creation time.
     */
    private var anchorUiHandle: ReactingActionListener? = null

    var selectedPosition: Int = NO_POSITION
        set(pos) {
            // In ANCHOR mode the setter clears anchor data over the whole list before it stores
            // the new index; it refreshes no row itself.
            if (uiMode == ScrollAnchor.ANCHOR) {
                StickyDataProvider.resetAnchorData(dataList)
            }

            field = pos
        }

    private val dataList = arrayListOf<AnchorItemInfo>()
    /**
     * Returned for every position by getItemViewType; setUIMode changes it without notifying, so a
     * refresh has to follow.
     */
    private var uiMode = ScrollAnchor.DEFAULT
    var logData: ReactingLogData? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return uiMode
    }

    fun notifyItemChanged() {
        // Skipped when nothing is selected or the index is past the end, for example
        // selectedPosition 3 with three items.
        if (selectedPosition != NO_POSITION && dataList.size > selectedPosition) {
            notifyItemChanged(selectedPosition)
        }
    }

    fun setContract(iAnchorUiHandle: ReactingActionListener?) {
        anchorUiHandle = iAnchorUiHandle
    }

    fun setDataList(dataList: ArrayList<AnchorItemInfo>) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not seen until the next call.
        this.dataList.clear()
        this.dataList.addAll(dataList)
        this.notifyDataSetChanged()
    }

    fun setUIMode(uiMode: Int) {
        this.uiMode = uiMode
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder5)?.let { ReactingLogBinder.onBindViewHolder(it, logData) }

        // Log data is bound before the range check; getOrNull then skips positions with no entry,
        // and the safe casts skip a holder of the wrong class.
        dataList.getOrNull(position)?.let { data ->
            var type = getItemViewType(position)
            if (type == ScrollAnchor.DEFAULT) {
                val defaultViewHolder = holder as? ItemViewHolder
                defaultViewHolder?.setData(data, selectedPosition)
            } else if (type == ScrollAnchor.ANCHOR) {
                val anchorViewHolder = holder as? AnchorViewHolder
                anchorViewHolder?.setData(data, selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ScrollAnchor.DEFAULT -> {
                // ItemViewHolder leaves tryChangeRecyclable open; rows here stay recyclable as the
                // anchor rows do.
                object : ItemViewHolder(
                    ItemViewBinding.inflate(parent.inflater, parent, false)
                    ,bridgeCallback
                ) {
                    override fun tryChangeRecyclable(): Boolean = true
                }
            }
            ScrollAnchor.ANCHOR -> {
                AnchorViewHolder(
                    AnchorViewBinding.inflate(parent.inflater, parent, false)
                    , bridgeCallback
                    , anchorUiHandle
                )
            }
            else -> {
                // Any other uiMode gets a holder around an empty View, which onBindViewHolder
                // leaves untouched.
                ItemViewHolder4(View(parent.context))
            }
        }
    }

    fun updateAnchorData(isOpen: Boolean) {
        // Uses anchor position 0.
        updateAnchorData(isOpen, 0)
    }

    fun updateAnchorData(isOpen: Boolean, anchorPosition: Int) {
        // Does nothing unless a selection exists inside the list.
        if (selectedPosition != NO_POSITION && dataList.size > selectedPosition) {
            StickyDataProvider.setAnchorData(dataList[selectedPosition], isOpen, anchorPosition)
        }
    }
}
