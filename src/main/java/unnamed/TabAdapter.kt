/*
 * Shows a row of text tabs for a trip module. setData replaces the whole tab list and its log
 * data, then triggers a full rebind. Each holder renders the tab name with colors that depend on
 * isSelected. A click on an unselected tab sends reacting log "t00014" with the tab name, then
 * reports the adapter position through onClickTab. This adapter never changes isSelected itself,
 * so the caller must update the data and call setData again.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseViewHolder7 as BaseBindingViewHolder

class TripTextTabAdapter(
    property: ViewHolderProperty,
    private val onClickTab: (position: Int) -> Unit,
) : BaseAdvertAdapter<TripTextTabAdapter.TabViewHolder, TripTextTab>(property) {

    /**
     * The adapter owns this list, and getCurrentList returns the list itself rather than a copy.
     */
    private val items = arrayListOf<TripTextTab>()

    override fun getItemCount() = items.size
    override fun getCurrentList() = items
    /**
     * Left empty because the holder does its own rendering in onDataChanged and onDataDuplicated.
     */
    override fun onBindHolder(holder: TabViewHolder, position: Int) {
        //no op...
    }

    fun setData(dataList: ArrayList<TripTextTab>, logData: ReactingLogData?) {
        // logData is assigned before the items change, so it is already in place when
        // notifyDataSetChanged rebinds every holder.
        this.logData = logData
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TabViewHolder = TabViewHolder(
        parent,
        property,
        onClickTab
    )

    inner class TabViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty,
        onClickTab: (position: Int) -> Unit,
    ) : BaseBindingViewHolder<TabItemBinding, TripTextTab>(
            binding = TabItemBinding.inflate(getInflater(parent), parent, false),
            property = property
        ) {

        init {
            itemView.setOnClickListener {
                // Ignores the click when the holder has no item data.
                val data = getItemData() ?: return@setOnClickListener
                // Tapping the tab that is already selected sends no log and makes no callback.
                if (data.isSelected) return@setOnClickListener
                sendReacting(
                    "t00014",
                    arrayOf(
                        UnitTextInfo(
                            "text",
                            data.tabNm
                        )
                    )
                )
                onClickTab(bindingAdapterPosition)
            }
        }

        override fun onDataChanged(data: TripTextTab, position: Int) {
            binding.tvTabNm.text = data.tabNm
            bindTabColors(data)
        }

        // For duplicated data only the colors are refreshed and the existing text stays as it is.
        override fun onDataDuplicated(data: TripTextTab, position: Int) {
            bindTabColors(data)
        }

        // A selected tab gets gray900 for both the text and the bottom bar. An unselected tab gets
        // black_alpha45 text and a color_eaeaea bar.
        private fun bindTabColors(data: TripTextTab) {
            binding.tvTabNm.setTextColor(
                ContextCompat.getColor(
                    binding.tvTabNm.context,
                    if (data.isSelected) R.color.gray900 else R.color.black_alpha45
                )
            )
            binding.vBottomBar.setBackgroundColor(
                ContextCompat.getColor(
                    binding.vBottomBar.context,
                    if (data.isSelected) R.color.gray900 else R.color.color_eaeaea
                )
            )
        }
    }
}
