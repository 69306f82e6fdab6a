/*
 * Loads a list of collected responses, filters them by screen and unit type, and pushes the
 * resulting grid items and filter chips to the view. loadCollectData drives the flow: it shows the
 * loading view, gets responses on a background dispatcher and hands them to processResponseData.
 * processResponseData builds both filter lists, skips responses and area items that miss the
 * current selection, and enables only the chips that have matching data. It then replaces the list
 * model on the main thread. selectedFilters, written through setSelectedFilter, is read by both
 * applyFilter overloads. responseData caches the first repository result so that later loads
 * re-parse it instead of requesting again.
 */
package com.minolio.base.infrastructure.admin.template.presentation.presenter

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import com.minolio.base.presentation.variabletemplate.presenter.VariableTemplatePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BridgeCallback
import unnamed.CollectResponse
import unnamed.CollectTemplateContract
import unnamed.CollectTemplateView
import unnamed.DebugTemplateUnitData
import unnamed.CollectFilterItem as FilterItem
import unnamed.CollectFilterItem.FilterType
import unnamed.ListItem
import unnamed.ListLayoutType
import unnamed.ListModel
import unnamed.MallManager
import unnamed.ReactingDepthUtil
import unnamed.Repository
import kr.co.minolio.R
import unnamed.UnitTypeRegistry
import unnamed.VariableTemplateRepository

class CollectTemplatePresenter<V: CollectTemplateView>(
    collectRepository: Repository<CollectResponse>,
    repository: VariableTemplateRepository,
    view: V,
    listModel: ListModel,
    bridgeCallback: BridgeCallback,
    webUrl: String,
    landingUrl: String,
    menuDispNm: String,
    dispSiteNo: String,
) : VariableTemplatePresenter<CollectTemplateView>(
    repository,
    view,
    listModel,
    bridgeCallback,
    webUrl,
    landingUrl,
    menuDispNm,
    dispSiteNo
), CollectTemplateContract<CollectTemplateView> {
    companion object {
        const val FILTER_TYPE_ALL = "ALL"
    }
    /**
     * JSON of the first repository result; once it is non-null, loadCollectData takes the
     * parse-only branch.
     */
    private var responseData: String? = null
    var collectRepository: Repository<CollectResponse> = collectRepository
    /**
     * A null value means nothing is selected for that type, and both applyFilter overloads skip
     * it.
     */
    private val selectedFilters: MutableMap<FilterType, FilterItem?> = LinkedHashMap()
    /**
     * Reuses the filters the view's adapter already holds. Only when there are none does it build
     * a fresh list: "ALL" at index 0 and, for UnitType, one entry per DECLARED_TYPES entry. A new
     * Screen list is therefore just ["ALL"].
     */
    private fun getFilterData(type: FilterType): ArrayList<FilterItem> {
        val unitTypeFilter = ArrayList<FilterItem>()
        unitTypeFilter.addAll(view.getFilterFromAdapter(type))
        if (unitTypeFilter.isEmpty()) {
            addAllMode(unitTypeFilter)

            if (FilterType.UnitType == type) {
                unitTypeFilter.addAll(createUnitTypeFilterData())
            }
        }

        return unitTypeFilter
    }

    /**
     * Copies every inner list so that removals never touch the response's own areaList. For a
     * non-ALL UnitType selection it keeps only items of that unitType and drops inner lists left
     * empty. For example, [[A,B],[B]] with A selected becomes [[A]].
     */
    private fun applyFilter(areaListList: ArrayList<ArrayList<VariableTemplateAreaItem>>): ArrayList<ArrayList<VariableTemplateAreaItem>> {
        val copy = ArrayList<ArrayList<VariableTemplateAreaItem>>()
        areaListList.forEach { itemsList ->
            val items = ArrayList<VariableTemplateAreaItem>()
            items.addAll(itemsList)
            copy.add(items)
        }

        if (selectedFilters.isEmpty()) return copy

        selectedFilters.forEach { (type, selected) ->
            if (selected != null && type == FilterType.UnitType) {
                // This returns from the whole function, so an ALL selection yields the unfiltered
                // copy.
                if (FILTER_TYPE_ALL == selected.key) return copy

                // Walks backwards so that removeAt(i) never shifts lists that are still unvisited.
                var i = copy.size - 1
                while (i >= 0) {
                    val areaList = copy[i]

                    // removeIf needs API 24; the else branch does the same with a reverse index
                    // loop.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        areaList.removeIf { !it.unitType.equals(selected.key) }
                    } else {
                        for (position in areaList.size - 1 downTo 0) {
                            if (!areaList[position].unitType.equals(selected.key)) {
                                areaList.removeAt(position)
                            }
                        }
                    }

                    if (areaList.isEmpty()) {
                        copy.removeAt(i)
                    }

                    i--
                }
            }
        }

        return copy
    }

    /**
     * Returns true when the response must be skipped, which happens when a non-ALL Screen
     * selection differs from item.screenKey().
     */
    private fun applyFilter(item: CollectResponse): Boolean {
        selectedFilters.forEach { (type, selected) ->
            if (selected != null && type == FilterType.Screen) {
                if (FILTER_TYPE_ALL == selected.key) return false
                if (item.screenKey() != selected.key) {
                    return true
                }
            }
        }

        return false
    }

    @Synchronized
    private suspend fun processResponseData(items: ArrayList<CollectResponse>) {
        // An empty result returns before the view is touched, so the previous list and filters
        // stay on screen.
        if (items.isEmpty()) {
            return
        }

        val filtered = ArrayList<ListItem>()
        // Every non-ALL chip starts disabled, and setEnable turns on only those with matching
        // data.
        val unitTypeFilters = getFilterData(FilterType.UnitType).apply {
            forEach { if (it.key != FILTER_TYPE_ALL) it.isEnabled = false }
        }
        val screenFilters = getFilterData(FilterType.Screen).apply {
            forEach { if (it.key != FILTER_TYPE_ALL) it.isEnabled = false }
        }
        // Screen filters are built from the responses only while nothing but "ALL" is present
        val onlyAllInScreenMode = screenFilters.size == 1

        for (item in items) {
            if (onlyAllInScreenMode) {
                // Runs before the screen filter is applied, so every screen gets a chip even when
                // its response is filtered out.
                addFilterData(screenFilters, FilterType.Screen, item)
            }

            if (applyFilter(item)) continue

            if (item.data.areaList != null) {
                val areaList = applyFilter(item.data.areaList!!)
                if (areaList.isEmpty()) {
                    // Unit chips are enabled from the unfiltered areaList, so other types stay
                    // selectable even though this response adds no items.
                    setEnable(unitTypeFilters, FilterType.UnitType, item.data.areaList!!)
                } else {
                    filtered.addAll(parseItemListData(areaList))
                    setEnable(unitTypeFilters, FilterType.UnitType, item.data.areaList!!)
                    setEnable(screenFilters, FilterType.Screen, item)
                }
            } else {
                // A response without areaList still enables its screen chip but adds no list
                // items.
                setEnable(screenFilters, FilterType.Screen, item)
            }
        }

        // The model and view are touched only on Main; clearAll before addItems replaces rather
        // than appends.
        withContext(Dispatchers.Main) {
            view.setRecyclerView(ListLayoutType.GRID)
            model.clearAll()
            model.addItems(filtered)
            view.updateListView(true)
            view.updateFilter(FilterType.UnitType, unitTypeFilters)
            view.updateFilter(FilterType.Screen, screenFilters)
        }
    }

    /**
     * The "ALL" entry is created enabled and always placed first.
     */
    private fun addAllMode(filterItems: ArrayList<FilterItem>) {
        filterItems.add(
            0, FilterItem(
                FILTER_TYPE_ALL,
                view.context.getString(R.string.template_unit_all),
                true
            )
        )
    }

    private fun createUnitTypeFilterData(): ArrayList<FilterItem> {
        val customUnitFilter = ArrayList<FilterItem>()
        UnitTypeRegistry.DECLARED_TYPES.entries.forEach {
            customUnitFilter.add(
                FilterItem(
                    it.key,
                    view.context.getString(it.value),
                    false
                )
            )
        }

        return customUnitFilter
    }

    /**
     * Finds the screen chip by key or creates one with tag 0, then increments the Int tag to count
     * responses per screen. The label is rebuilt each time; three responses with one key end as
     * "(Api count: 3)". The mall is shown by name when MallManager accepts it, otherwise raw.
     */
    private fun addFilterData(
        screenFilters: ArrayList<FilterItem>,
        type: FilterType,
        item: CollectResponse
    ) {
        if (type == FilterType.Screen) {
            val findFilters = screenFilters.filter { item.screenKey() == it.key }.toMutableList()

            val filterItem = if (findFilters.isEmpty()) {
                FilterItem(item.screenKey(), "", false, 0).also {
                    screenFilters.add(it)
                }
            } else {
                findFilters[0]
            }

            if (filterItem.tag is Int) {
                filterItem.tag = (filterItem.tag as Int) + 1
            }

            val mallName = if (MallManager.checkValidMall(item.mall)) MallManager.getMallName(item.mall) else item.mall
            filterItem.uiText = "[${mallName}] ${item.menuName} (Api count: ${filterItem.tag})"
        }
    }

    /**
     * Enables every chip whose key equals the response's screen key.
     */
    private fun setEnable(filters: ArrayList<FilterItem>, type: FilterType, item: CollectResponse) {
        if (type == FilterType.Screen) {
            filters.filter { it.key == item.screenKey() }.forEach { it.isEnabled = true }
        }
    }

    /**
     * Each still-disabled unit chip is enabled once any inner list has an item of its unitType.
     * continue@LOOP then moves on to the next chip without scanning further lists.
     */
    private fun setEnable(
        filters: ArrayList<FilterItem>,
        type: FilterType,
        areaItems: ArrayList<ArrayList<VariableTemplateAreaItem>>
    ) {
        if (type == FilterType.UnitType) {
            LOOP@ for (filter in filters) {
                if (!filter.isEnabled) {
                    for (items in areaItems) {
                        val findItem = items.find { it.unitType == filter.key }
                        if (findItem != null) {
                            filter.isEnabled = true
                            continue@LOOP
                        }
                    }
                }
            }
        }
    }

    /**
     * The selection only takes effect on the next loadCollectData call.
     */
    override fun setSelectedFilter(filterType: FilterType, selected: FilterItem?) {
        selectedFilters[filterType] = selected
    }

    /**
     * With cached JSON it only parses, on Default. Otherwise it requests on IO, caches the result
     * and continues the same way, hiding the loading view on Main in both paths.
     */
    override fun loadCollectData() {
        view.showLoadingView()
        responseData?.let {
            viewModelScope.launch(Dispatchers.Default) {
                val items = GsonBuilder().create()
                    .fromJson<ArrayList<CollectResponse>>(it, object :
                        TypeToken<ArrayList<CollectResponse>>() {}.type)
                processResponseData(items)
                withContext(Dispatchers.Main) {
                    view.hideLoadingView()
                }
            }
        } ?: run {
            viewModelScope.launch(Dispatchers.IO) {
                val items = collectRepository.requestData() as ArrayList<CollectResponse>
                // The round trip stores the cache and gives processResponseData freshly parsed
                // objects, the same as the cached path.
                responseData = Gson().toJson(items)
                responseData?.let {
                    val collectResponse = GsonBuilder().create()
                        .fromJson<ArrayList<CollectResponse>>(it, object :
                            TypeToken<ArrayList<CollectResponse>>() {}.type)
                    processResponseData(collectResponse)
                    withContext(Dispatchers.Main) {
                        view.hideLoadingView()
                    }
                }
            }
        }
    }

    /**
     * Uses the second part of the split reactPrefix as depth; null fields become empty strings.
     */
    override fun setDebugData(area: VariableTemplateAreaItem, dataType: String?, baseItem: ListItem) {
        val pair = ReactingDepthUtil.splitDepth1AndDepth2(area.reactPrefix ?: "")
        val depth = pair.second
        val type = area.dataType ?: ""
        val unitType = area.unitType ?: ""
        baseItem.debugTemplateUnitData = DebugTemplateUnitData(depth, type, unitType, dataType)
    }
    override fun makeJson(areaItem: VariableTemplateAreaItem): String = Gson().toJson(areaItem)
}
