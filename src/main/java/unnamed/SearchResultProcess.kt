/*
 * Turns search result data into sectioned view holders for the initial load, filter changes,
 * paging, keyword tabs and cart updates. Each entry point passes the data list to
 * UnitHolderBuilder and hands the holders to SectionGrouper, keyed by getTareaCd. procInit and
 * procFilter reset the grouper and manage a cache of cached-unit holders that procFilter prepends
 * to its output.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.result.data.entity.SearchResultDiData
import unnamed.AirbridgeAttrFactory as AirbridgeAttributes
import unnamed.ClientModuleUnitType as SearchResultUnitType

class SearchResultProcess(
    searchInfo: SearchInfo,
    filterManager: FilterManager,
    workerAction: MutableLiveData<GnbEvent>,
    private val sectionHelper: SectionGrouper,
    private val bridgeCallback: ScreenContext,
    logProvider: ReactingLogHandler
) {

    private val workerActionHandler = SearchResultProcessAction(workerAction)
    private val processor =
        UnitHolderBuilder(searchInfo, filterManager, workerAction, bridgeCallback, logProvider)

    // Holders marked as cached units are kept and re-added on later filter requests.
    private val cachedHolders = ArrayList<HolderInfo>()
    /**
     * Built on first access, so subtype registration runs only when adapterFactory is first read.
     */
    private val adapterFactoryLazy = lazy { createAdapterFactory() }
    val adapterFactory: ClientModuleUnitLoader by adapterFactoryLazy

    /**
     * Empty string when extraData is not a ClientModuleUnitInfo or has no origin or tareaCd.
     */
    private fun getTareaCd(holderInfo: HolderInfo): String {
        return (holderInfo.extraData as? ClientModuleUnitInfo)?.origin?.tareaCd.orEmpty()
    }

    private fun loadLocalUnits(data: SearchResultDiData?) {
        // Local units load only when this admin toggle is on, and callers also require a debug
        // build.
        if (AdminMenuPrefs.getToggleState("ClientModuleLocalData")) {
            adapterFactory.addLocalUnits(data?.dataList)
        }
    }

    fun procFilter(data: SearchResultDiData?, isRequestAll: Boolean): ArrayList<SectionData> {
        if (AppConfig.DEBUG && isRequestAll) loadLocalUnits(data)

        // Only calls with isRequestAll false carry earlier cached holders forward; for example,
        // cached holders A and B plus three new holders give A, B and then the three.
        if (isRequestAll) {
            cachedHolders.clear()
        }
        sectionHelper.reset()
        val allItems = ArrayList<HolderInfo>()
        allItems.addAll(cachedHolders)
        val newItems = processor.process(data?.dataList, isRequestAll)
        // Null data or a null hasNext counts as no further page, so an empty result then shows the
        // empty-list holder.
        if (newItems.isEmpty() && data?.hasNext != true) {
            newItems.add(ItemViewFactory.create(EmptyListViewHolder::class.java))
        }
        allItems.addAll(newItems)
        // Cached-unit holders from this call are appended, so the cache grows across calls until a
        // call with isRequestAll true.
        cachedHolders.addAll(newItems.filter {
            (it.extraData as? ClientModuleUnitInfo)?.cachedUnit == true
        })
        return sectionHelper.mapToSection(allItems, ::getTareaCd)
    }

    suspend fun procInit(data: SearchResultDiData?): ArrayList<SectionData>? {
        // When the redirect handler reports that it handled the data, no sections are built and
        // null is returned.
        if (workerActionHandler.procRedirect(data)) return null
        workerActionHandler.process(data)
        if (AppConfig.DEBUG) loadLocalUnits(data)

        cachedHolders.clear()
        sectionHelper.reset()
        AirbridgeManager.event(
            "airbridge.ecommerce.searchResults.viewed",
            AirbridgeAttributes.searchResultsViewedAttrOf(processor.getItemUnits(data?.dataList, 3), data?.react?.commId)
        )

        AdbrixEvents.searchProductEvent(processor.getItemUnits(data?.dataList, 3), data?.react?.commId)

        // Nothing is prepended here because the cache was just cleared.
        val newItems = processor.process(data?.dataList, true)
        if (newItems.isEmpty() && data?.hasNext != true) {
            newItems.add(ItemViewFactory.create(EmptyListViewHolder::class.java))
        }
        cachedHolders.addAll(newItems.filter {
            (it.extraData as? ClientModuleUnitInfo)?.cachedUnit == true
        })
        return sectionHelper.mapToSection(newItems, ::getTareaCd)
    }

    fun procMore(data: SearchResultDiData?): ArrayList<SectionData> {
        // Paging does not reset the grouper, update the cache or add an empty-list holder.
        val newItems = processor.process(data?.dataList, false)
        return sectionHelper.mapToSection(newItems, ::getTareaCd)
    }

    fun procOnClickKeywordTab(
        sectionKey: Int,
        data: SearchResultDiData?,
        swipeData: KeywordSwipeUiData
    ): SectionData {
        val holders = processor.process(
            dataList = data?.dataList,
            isRequestAll = false,
            _swipeData = swipeData
        )
        // An empty tab gets its own empty holder naming the selected keyword, or an empty name
        // when nothing is selected.
        if (holders.isEmpty() && data?.hasNext != true) {
            holders.add(
                ItemViewFactory.create(
                    holderType = CategoryTabViewHolder2::class.java,
                    data = CategoryEmptyListUiData(
                        tabNm = swipeData.selectedItem?.getOrigin()?.keyword.orEmpty(),
                        desc = bridgeCallback.fragmentActivity.getString(StringResourceIds.search_no_data_tab),
                    )
                )
            )
        }

        // The tab's holders form one section tagged with the caller's sectionKey, without going
        // through the grouper.
        return SectionData(holders).apply { this.sectionKey = sectionKey }
    }

    fun procOnSuccessCart(data: SearchResultDiData?, itemUnit: ItemUnit): ArrayList<HolderInfo> {
        return processor.process(data?.dataList, false).apply {
            // Each holder with ClientModuleUnitInfo extra data gets the added item's id and
            // animation turned on; the holders are returned unsectioned.
            forEach {
                (it.extraData as? ClientModuleUnitInfo)?.apply {
                    assignedItemId = itemUnit.itemId
                    useAnimation = true
                }
            }
        }
    }

    companion object {
        fun createAdapterFactory() = ClientModuleUnitLoader { registerSubtypes(it) }

        /**
         * Registers each SearchResultUnitType entry's diClass under its unitType.
         */
        private fun registerSubtypes(factory: SsgRuntimeTypeAdapterFactory<BaseClientModuleItemDiData>) {
            SearchResultUnitType.entries.forEach { adapter ->
                factory.registerSubtype(adapter.diClass, adapter.unitType)
            }
        }
    }
}
