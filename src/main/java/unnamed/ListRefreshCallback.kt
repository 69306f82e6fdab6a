package unnamed

import unnamed.LnbFilterData as FilterClickData

/**
 * A result list that the filters drive: reload it after a filter change (the value clicked, or
 * null when the change came from elsewhere, e.g. a toggle or a view-type switch), or after all
 * filters were reset.
 */
interface ListRefreshCallback {
    fun refreshList(filterObject: FilterClickData? = null)

    fun resetFilter()
}
