/*
 * Binds a row of text tabs. The holder's RecyclerView shows TripTextTabAdapter items, laid out by
 * a layout manager sized to the tab count. A tab click stores the new selection in the bound
 * TripTextTabUiData, redraws the old and new tabs, and passes the selected tab to the view model
 * when it is a TripPopularViewModel.
 */
package unnamed

import android.view.ViewGroup

import com.minolio.feature.nontemplate.trip.popular.viewmodel.TripPopularViewModel
import com.tool.layoutmanager.mxexpand.MaxExpandLayoutManager

class TabListViewHolder(
    parent: ViewGroup, property: ViewHolderProperty
) : ItemViewHolder3<TripTextTabBinding, TripTextTabUiData>(
    TripTextTabBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    private val tabAdapter: TripTextTabAdapter = TripTextTabAdapter(property, ::onClickTab)

    init {
        binding.rvTextTab.apply {
            // With split touches off, two tabs cannot be pressed by separate fingers at the same
            // time.
            isMotionEventSplittingEnabled = false
            // With no item animator, the two notifyItemChanged calls in onClickTab redraw tabs
            // without a change animation.
            itemAnimator = null
            adapter = tabAdapter
        }
    }

    private fun onClickTab(position: Int) {
        getItemData()?.let {
            // The old position is read before the selection changes so both rows can be refreshed;
            // clicking the already selected tab notifies that row twice.
            val prevPos = it.getSelectedPosition()
            it.setSelectedPosition(position)
            LogUtil.error("JJANG", "prev $prevPos")
            LogUtil.error("JJANG", "selected ${it.getSelectedPosition()}")
            tabAdapter.notifyItemChanged(prevPos)
            tabAdapter.notifyItemChanged(position)
            (getIvm() as? TripPopularViewModel)?.onClickTab(it.selectedTabItem, requireIndexInfo())
        }
    }

    override fun onDataChanged(data: TripTextTabUiData, position: Int) {
        binding.rvTextTab.apply {
            // A new layout manager is made on every bind, because it takes the current number of
            // tabs.
            layoutManager = MaxExpandLayoutManager(context, data.tabDataList.size)
        }
        tabAdapter.setData(data.tabDataList, logData)
    }
}
