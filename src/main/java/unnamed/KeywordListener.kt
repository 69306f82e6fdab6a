package unnamed

import com.minolio.feature.comm.data.entity.ModuleFilterData

/** What the search result list asks of the screen around it: scrolling and the floating filter. */
interface KeywordListener {
    fun scrollToTop()

    fun setFloatingFilter(filterData: ModuleFilterData, floatingFilterListener: FilterToggleListener)

    fun updateFloatingFilter(visible: Boolean)
}
