package unnamed

import androidx.lifecycle.Observer
import com.minolio.base.data.entity.template.TOptionItem
import unnamed.CollectFilterItem.FilterType
import unnamed.MainPopupData as MainPopup
import unnamed.NetworkLoadState as NetworkState

/**
 * The collect template screen as its presenter sees it: a list of collected units with sticky
 * category tabs, filter spinners (unit type, screen) and a title bar the presenter fills.
 */
interface CollectView : StickyTabListener {

    /** As initStickyVariables: forgets where the tab row is. */
    fun initStickyPosition()

    /** The items of the filter spinner of filterType. */
    fun getFilterFromAdapter(filterType: FilterType): ArrayList<CollectFilterItem>

    fun getNetworkState(): NetworkState

    fun observeNetworkState(observer: Observer<NetworkState>?)

    /** The load of the data failed with code. */
    fun occurredNetworkError(code: Int)

    fun scrollToPosition(position: Int)

    /** Lays the list out as layoutType; hasTitle tells whether the units come with a title row. */
    fun setRecyclerView(layoutType: LayoutType, hasTitle: Boolean)

    fun showMainPopup(mainCacheList: MainPopup?)

    /** Keeps the playing video in view after the list moved. */
    fun forceVideoViewScroll()

    fun updateCategory(item: ArrayList<TOptionItem>?)

    /** Fills the filter spinner of filterType with filterData. */
    fun updateFilter(filterType: FilterType, filterData: MutableList<CollectFilterItem>)

    /** Whether scrolling to the end loads more. */
    fun updateMoreScroll(isMoreScroll: Boolean)

    fun updateScreenName(screenName: String)

    fun updateTitle(title: String?)

    /** Lets the title bar of the enclosing screen show again. */
    fun updateTitleBarHidden()

    fun updateTitleBtn(item: ArrayList<TOptionItem>?)
}
