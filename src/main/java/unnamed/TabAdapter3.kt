/*
 * RecyclerView adapter for a row of sub tabs. It keeps its own list, but the SimpleSubTab objects
 * in it are shared with the caller. setData replaces the list and redraws everything. Each holder
 * binds the tag, label, selection and accessibility. A click either opens the tab's URL or calls
 * selectTab, which moves the isSelected flag, redraws all items and fires onClickSubTab. Selection
 * lives on the tab objects themselves, so callers see the change.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.SubTabs.SimpleSubTab

class TabAdapter3(
    property: BaseUnitViewHolder.ViewHolderProperty,
    private val onClickSubTab: Producer<Unit>,

    ) : BaseAdvertAdapter<TabAdapter3.TabViewHolder, SimpleSubTab>(property) {


    private val tabList = ArrayList<SimpleSubTab>()

    override fun getCurrentList(): List<SimpleSubTab> = tabList

    override fun getItemCount(): Int = tabList.size

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, pos: Int): ReactingLogData? {
        return tabList.safeGet(pos)?.logData
    }

    fun setData(dataList: ArrayList<SimpleSubTab>) {
        tabList.clear()
        tabList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindHolder(holder: TabViewHolder, pos: Int) {
        tabList.safeGet(pos)?.let {
            holder.setData(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = TabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding) { selectTab(it) }
    }

    /**
     * If no tab is selected, indexOfFirst gives -1, getOrNull(-1) is null, and only the new tab is
     * marked. Clicking the already-selected tab does nothing and sends no callback. Example: [A*,
     * B, C] with a click at 2 gives [A, B, C*], rebinds all three and invokes onClickSubTab once.
     */
    private fun selectTab(pos: Int) {
        val selected = tabList.indexOfFirst { it.isSelected }
        if (selected != pos) {
            tabList.getOrNull(selected)?.isSelected = false
            tabList[pos].isSelected = true
            // Everything is rebound because both the old and the new cell change their bold and
            // selected state.
            notifyItemRangeChanged(0, itemCount)

            onClickSubTab.invoke()
        }
    }

    class TabViewHolder(val binding: TabItemBinding, onClick: ParamFunction<Int, Unit>) :
        BaseViewHolder5(binding.root) {
        init {
            itemView.setOnClickListener {
                // The tag is set in setData, so a click on a holder that was never bound finds no
                // SimpleSubTab and is ignored.
                val tabData = it.tag as? SimpleSubTab
                tabData?.let { data ->
                    val nm  = data.origin.maiTitleNm1 ?: ""
                    // The log is sent before the branch, so both new-window and in-place tabs are
                    // logged, with an empty label when maiTitleNm1 is null.
                    sendReacting("t00014", UnitTextInfo("text", nm))
                    // New-window tabs open their link without changing the selection or invoking
                    // onClickSubTab.
                    if (data.openNewWindowYn) {
                        UrlOpener.openUrl(data.origin.lnkdUrl)
                    } else {
                        onClick.invoke(bindingAdapterPosition)
                    }
                }

            }
        }

        fun setData(data: SimpleSubTab) {
            itemView.tag = data
            binding.tvTabNm.text = data.origin.maiTitleNm1 ?: ""
            itemView.isSelected = data.isSelected

            binding.tvTabNm.setBold(data.isSelected)
            // The lambdas read the selection, position and text when accessibility queries them,
            // not the values at bind time.
            itemView.setStoreAccessibilityTab(isSelected = { this.isTabSelected }, getPosition = { this.getTabPosition() }, getText = { this.getTabText() })
        }

        private fun getTabText(): String {
            return binding.tvTabNm.text.toString()
        }

        private fun getTabPosition(): Int {
            return bindingAdapterPosition
        }

        private val isTabSelected: Boolean
            get() = itemView.isSelected
    }
}
