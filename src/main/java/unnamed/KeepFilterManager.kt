/*
 * Keeps a list of filters marked to stay selected for each site number, and acts only while the
 * top displayed mall is supported. Callers toggle, add or remove filters against the current site.
 * Every lookup matches entries by selectionKey, and updateKeepFilter first drops a same-type
 * UNIQUE filter before it stores a new one. Readers get copies through keepFilterList and
 * headerVisibleFilterList, or have the filters pushed into request params or a FilterManager while
 * useKeepFilter is on. The object registers itself with the event bus when it is first
 * initialized, and login or logout empties every site's list.
 */
package unnamed

import unnamed.EventTag as EventSubscriber
import androidx.collection.ArrayMap
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

/**
 * 사이트 번호별로 유지(keep) 필터 목록을 보관한다.
 */
object KeepFilterManager : AdminHost {

    /**
     * Maps a site number to its kept filters. Only these stored lists are mutated, while the
     * getters below hand out copies.
     */
    private val filterMap = ArrayMap<String, ArrayList<FilterUnitItemDiData>>()

    /**
     * The returned list and its items are new objects, so adding to or removing from it leaves the
     * store alone. An unsupported mall, or a site with no list yet, gives a new empty list.
     */
    val keepFilterList: ArrayList<FilterUnitItemDiData>
        get() = if (isSupportedMall()) {
            filterMap[currentSiteNo()]?.mapTo(ArrayList()) { it.copy() } ?: arrayListOf()
        } else arrayListOf()

    val headerVisibleFilterList: ArrayList<FilterUnitItemDiData>
        get() = if (isSupportedMall()) {
            // Only filters whose searchHeaderKeepFilter has isHeaderVisible true are returned, so
            // a null header setting counts as hidden.
            filterMap[currentSiteNo()]?.mapNotNullTo(ArrayList()) { filter -> if (filter.searchHeaderKeepFilter?.isHeaderVisible == true) filter.copy() else null } ?: arrayListOf()
        } else arrayListOf()

    /**
     * Whether the kept filters go into new requests: the search result list turns it on when it
     * resumes, the category module turns it off.
     */
    var useKeepFilter: Boolean = true

    @JvmStatic
    fun getInstance(): KeepFilterManager = this

    init {
        EventBus.get().register(this, KeepFilterManager::class.java)
    }

    /**
     * Takes an explicit siteNo and, unlike the other mutators, checks neither mall support nor an
     * existing entry with the same selectionKey. A UNIQUE filter first evicts the stored filter
     * with the same filterType and parentValue. The new filter is stored only when keepFiltering
     * is true, so a false or null value just removes the old one.
     */
    fun updateKeepFilter(siteNo: String, filterData: FilterUnitItemDiData) {
        // 같은 유형의 UNIQUE 필터 찾기
        val commonKeepFilter = findUniqueFilter(siteNo, filterData)
        // 기존 필터 삭제
        commonKeepFilter?.let { filterMap[siteNo]?.remove(it) }

        if (filterData.keepFiltering == true) {
            filterMap.getOrPut(siteNo) { ArrayList() }.add(filterData)
        }
    }

    /**
     * Toggles the filter: one already kept under the same selectionKey is removed, and any other
     * goes through updateKeepFilter.
     */
    fun onSelectFilter(filterData: FilterUnitItemDiData?) {
        if (isSupportedMall() == false) return
        if (filterData == null) return
        val siteNo = currentSiteNo()
        val index = indexOfFilter(siteNo, filterData)
        if (index != -1) {
            filterMap[siteNo]?.removeAt(index)
        }
        else {
            updateKeepFilter(siteNo, filterData)
        }
    }

    private fun currentSiteNo(): String = MallManager.topDisplayMall.siteNo

    fun isSelectedFilter(filterData: FilterUnitItemDiData): Boolean {
        return isSupportedMall() && indexOfFilter(currentSiteNo(), filterData) != -1
    }

    fun addFilter(filterData: FilterUnitItemDiData?) {
        if (isSupportedMall() == false || filterData == null) return
        val siteNo = currentSiteNo()
        // Adds only when no entry shares its selectionKey, so repeated calls store the filter
        // once.
        if (indexOfFilter(siteNo, filterData) == -1) {
            updateKeepFilter(siteNo, filterData)
        }
    }

    fun removeFilter(filterData: FilterUnitItemDiData?) {
        // Filters not marked keepFiltering are ignored, even if an entry with their selectionKey
        // is stored.
        if (isSupportedMall() == false || filterData == null || filterData.keepFiltering != true) return
        val siteNo = currentSiteNo()
        val selectedIndex = indexOfFilter(siteNo, filterData)
        if (selectedIndex != -1) {
            filterMap[siteNo]?.removeAt(selectedIndex)
        }
    }

    private fun indexOfFilter(siteNo: String, filterData: FilterUnitItemDiData?): Int {
        if (filterData == null) return -1
        // Returns -1 when the site has no list yet or when no entry matches. selectionKey alone
        // decides whether two filters are the same.
        return filterMap[siteNo]?.indexOfFirst { filterData.selectionKey == it.selectionKey } ?: -1
    }

    /**
     * Reads the top displayed mall fresh on every call, so support can change between calls as the
     * mall changes.
     */
    fun isSupportedMall(): Boolean = MallManager.topDisplayMall.siteNo == "6005" || MallManager.topDisplayMall.isEmartMall()

    /**
     * Puts the filter parameters of the current mall's kept filters into [params], as a
     * [FilterManager] holding only those filters makes them; nothing while [useKeepFilter] is off.
     */
    fun addKeepParams(params: RequestParams) {
        if (!useKeepFilter) return
        val keepFilters = keepFilterList
        if (keepFilters.isEmpty()) return
        // The kept filters are gathered in a fresh FilterManager, so makeParams builds their
        // parameters together before they are merged into params.
        val filterManager = FilterManager()
        keepFilters.forEach { filterManager.putFilterData(it) }
        params.putAll(filterManager.makeParams())
    }

    /**
     * Selects the current mall's kept filters in [filterManager]; nothing while [useKeepFilter]
     * is off.
     */
    fun addKeepParams(filterManager: FilterManager) {
        if (!useKeepFilter) return
        keepFilterList.forEach { filterManager.addFilter(it) }
    }

    /**
     * Drops the kept filters of every site, whatever the current mall (used on logout).
     */
    fun clearAllKeepInheritFilter() {
        filterMap.clear()
    }

    fun clear() {
        // Unlike clearAllKeepInheritFilter, this clears nothing while an unsupported mall is on
        // top. When it does clear, it drops every site's list, not only the current one.
        if (isSupportedMall()) filterMap.clear()
    }

    override fun getHashCode(): Int = System.identityHashCode(this)

    override fun getObject(): Any = this

    /**
     * Login empties the lists of all sites and then sends RESET_FILTER on the bus.
     */
    @EventSubscriber(eventTag = "LOGIN_COMPLETED")
    fun onLogIn() {
        filterMap.clear()
        EventBus.get().send("RESET_FILTER")
    }

    @EventSubscriber(eventTag = "LOGOUT_COMPLETED")
    fun onLogout(returnUrl: String) {
        filterMap.clear()
    }

    private fun findUniqueFilter(siteNo: String, filterData: FilterUnitItemDiData): FilterUnitItemDiData? {
        // Only UNIQUE filters look for a counterpart. A null filterType or parentValue compares as
        // empty, so null and empty values match each other.
        if (filterData.attribute == FilterUnitItemDiData.FilterAttribute.UNIQUE) {
            return filterMap[siteNo]?.firstOrNull { (filterData.filterType ?: "") == (it.filterType ?: "") && (filterData.parentValue ?: "") == (it.parentValue ?: "") }
        }
        return null
    }
}
