package unnamed

import android.view.ViewGroup
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout

/**
 * A sticky row of text tabs (the life magazine's categories): its data is the tab list, and the
 * tab whose id the screen's view model has chosen is marked. A tap centres the tab and tells the
 * view model (through LifeMagazineCustomProperty) of the chosen tab.
 */
class TabHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseUnitViewHolder(CommonSwipeTabLayout(parent.context), property) {

    private val tabLayout = itemView as CommonSwipeTabLayout
    private val tabs = ListTabFactory(false, GiftListener { view, position, item ->
        tabLayout.scrollViewToCenter(view, true)
        (property.customProperty as? LifeMagazineCustomProperty)?.viewModel?.onTabSelected(item?.tabItemId)
    }, property.bridgeCallback.displayMall)

    init {
        tabLayout.setToTextMode()
        tabLayout.adapter = tabs
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        val selectedId = (property.customProperty as? LifeMagazineCustomProperty)?.viewModel?.selectedTabId.orEmpty()
        val items = ArrayList<ListItem>()
        (holderInfo.data as? List<*>)?.forEach { tab ->
            if (tab is TabItem) {
                items.add(ListItem().apply {
                    set(ListItemData.TAG_ITEM, tab)
                    set("TAG_SELECTED", tab.tabItemId == selectedId)
                })
            }
        }
        tabs.setItems(items)
        val selected = items.indexOfFirst { it.get("TAG_SELECTED") == true }.coerceAtLeast(0)
        if (items.isNotEmpty()) {
            tabs.setSelectedPosition(selected)
            tabLayout.scrollToPositionCenteredWithPost(selected, false)
        }
    }
}
