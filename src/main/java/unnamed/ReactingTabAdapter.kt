/*
 * Feeds a RecyclerView of tabs and styles each row from its item's colors, with the isSelected
 * flag marking the current tab. A click goes from TabViewHolder's item listener, which ignores the
 * already selected tab and sends a reacting log, to the adapter's onClickTab. Under the
 * ViewHolderProperty constructor, onClickTab first moves the selection flag and redraws the two
 * affected rows. items is the list behind getCurrentList, getItemCount and getLogDataAt, and
 * setData replaces it wholesale. The holder restyles a row fully in onDataChanged and only resyncs
 * its selected state in onDataDuplicated.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.ReactableTabItem as TabItem

class ReactingTabAdapter :
    BaseAdvertAdapter<ReactingTabAdapter.TabViewHolder, TabItem<*>> {

    /**
     * Owned by the adapter; setData copies entries into it rather than keeping the caller's list.
     */
    private val items = arrayListOf<TabItem<*>>()
    private val onClickTab: (Int) -> Unit

    override fun getCurrentList(): List<TabItem<*>> = items

    constructor(
        property: ViewHolderProperty,
        onClickTab: (Int) -> Unit
    ) : super(property) {
        // Wraps the caller's callback so the selection flags are updated before it is called.
        this.onClickTab = { index ->
            selectTabAt(index, onClickTab)
        }
    }

    constructor(
        bridgeCallback: ScreenContext,
        videoEventListener: VideoEventListener,
        onClickTab: (Int) -> Unit
    ) :
            super(bridgeCallback, videoEventListener) {
        // Here the callback is stored as given, so on a click this adapter neither moves selection
        // flags nor redraws rows.
        this.onClickTab = onClickTab
    }

    /**
     * Clears the flag on the current tab, sets it on index, and redraws just those two rows before
     * calling listener. Nothing happens when index is already selected or is outside items.
     */
    private fun selectTabAt(index: Int, listener: (Int) -> Unit) {
        // This is -1 when no tab is flagged, in which case getOrNull below returns null and no old
        // row is redrawn.
        var selectedTabIndex = items.indexOfFirst { it.isSelected }
        // Example: with tab 2 selected and index 4, tab 2 is cleared and tab 4 set, rows 2 and 4
        // are notified, and then listener(4) runs. Negative or too-large indexes are ignored.
        if (selectedTabIndex != index && index >= 0 && index < items.size) {
            items.getOrNull(selectedTabIndex)?.isSelected = false
            items[index].isSelected = true
            if (selectedTabIndex >= 0) notifyItemChanged(selectedTabIndex)// hide selector
            notifyItemChanged(index)// show selector
            listener(index)
        }
    }

    fun setData(dataList: ArrayList<out TabItem<*>>) {
        items.clear()
        items.addAll(dataList)
        // A full refresh, because the whole list is replaced.
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(parent, property, onClickTab)
    }

    override fun getItemCount(): Int {
        return getCurrentList().size
    }

    override fun onBindHolder(holder: TabViewHolder, position: Int) {

    }

    /**
     * Returns null when safeGet finds no item at position, otherwise that tab's logData.
     */
    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        val data = getCurrentList().safeGet(position) ?: return null
        return data.logData
    }

    class TabViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        private val onClickTab: (Int) -> Unit
    ) : BindingViewHolder<SearchKeywordSwipeInnerBinding, TabItem<*>>(
        SearchKeywordSwipeInnerBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

        init {
            itemView.setOnClickListener { v ->
                onTabClicked(v)
            }
        }

        private fun onTabClicked(v: View) {
            // Depends on the row's tag holding its TabItem; a row without one ignores the click.
            val data = v.tag as? TabItem<*> ?: return
            // Clicking the selected tab neither logs nor calls onClickTab.
            if (data.isSelected) return
            this@TabViewHolder.sendReacting("t00054")
            onClickTab(bindingAdapterPosition)
        }

        private fun bindTextColor(data: TabItem<*>) {
            // ColorStateList uses the first state set that matches. Selected and pressed rows take
            // selectedTxtColor, and every other state falls through to defaultTxtColor via
            // WILD_CARD.
            val textStates = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_pressed),
                    StateSet.WILD_CARD
                ),
                intArrayOf(
                    data.selectedTxtColor,
                    data.selectedTxtColor,
                    data.defaultTxtColor,
                )
            )
            binding.root.setTextColor(textStates)

        }

        private fun bindBackground(data: TabItem<*>) {
            // States are matched in the order they are added, so the WILD_CARD default must be
            // added last or it would hide the selected and pressed entries.
            val listDrawable = StateListDrawable()
            // Rounded tabs get 4 converted to px, and the rest get square corners.
            val cornerSize = if (data.isCornerRound) {
                UiFormatUtils.toPx(4)
            } else {
                0
            }.toFloat()

            // selected bg
            val selectedbgStates = intArrayOf(android.R.attr.state_selected)
            // Drawables are fetched on every bind and tinted with this item's colors. A resource
            // that is not a GradientDrawable gives a null drawable for that state.
            val selectedbgDrawable =
                (ContextCompat.getDrawable(itemView.context,
                    R.drawable.shape_abcmm_store_tab_item_bg_selected
                ) as? GradientDrawable)?.apply {
                    color = ColorStateList.valueOf(data.selectedBgColor)
                    setStroke(UiFormatUtils.toPx(1).roundToInt(), data.selectedBgBorderColor)
                    cornerRadius = cornerSize
                }
            listDrawable.addState(selectedbgStates, selectedbgDrawable)

            // press bg
            val pressedBgStates = intArrayOf(android.R.attr.state_pressed)
            // The pressed state uses the same resource and colors as the selected state.
            val pressedBgDrawable =
                (ContextCompat.getDrawable(itemView.context,
                    R.drawable.shape_abcmm_store_tab_item_bg_selected
                ) as? GradientDrawable)?.apply {
                    color = ColorStateList.valueOf(data.selectedBgColor)
                    setStroke(UiFormatUtils.toPx(1).roundToInt(), data.selectedBgBorderColor)
                    cornerRadius = cornerSize
                }
            listDrawable.addState(pressedBgStates, pressedBgDrawable)

            // default bg
            val defBgStates = StateSet.WILD_CARD
            val defBgDrawable =
                (ContextCompat.getDrawable(itemView.context,
                    R.drawable.shape_abcmm_store_tab_item_bg
                ) as? GradientDrawable)?.apply {
                    color = ColorStateList.valueOf(data.defaultBgColor)
                    setStroke(UiFormatUtils.toPx(1).roundToInt(), data.defaultBgBorderColor)
                    cornerRadius = cornerSize
                }
            listDrawable.addState(defBgStates, defBgDrawable)

            itemView.background = listDrawable
        }

        /**
         * A full restyle; itemView.isSelected is what selects the entry in both state lists above.
         */
        override fun onDataChanged(data: TabItem<*>, position: Int) {
            bindTextColor(data)
            bindBackground(data)
            binding.root.text = data.dispTxt
            itemView.isSelected = data.isSelected
        }

        /**
         * Only the selection state is resynced, and the styling from the last full bind stays.
         */
        override fun onDataDuplicated(data: TabItem<*>, position: Int) {
            itemView.isSelected = data.isSelected
        }
    }
}
