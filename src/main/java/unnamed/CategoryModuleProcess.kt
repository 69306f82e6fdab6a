/*
 * Turns category module responses into lists of HolderInfo for the screen. procInit and procFilter
 * with isRequestAll reset the cache, run UnitListProcessor on the data list, put cached units
 * first, add an empty-list holder when nothing results, and then keep units flagged cachedUnit.
 * procFilter without isRequestAll keeps the old cache. procMore returns the next page directly,
 * with no cache or empty-list fallback. procInit also hands the data to
 * CategoryModuleProcessAction and sends two view events built from the first item units.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.category.module.data.entity.CategoryModuleDiData
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import unnamed.UnitType as CategoryUnitType

class CategoryModuleProcess(
    categoryInfo: CategoryModuleInfo,
    filterManager: FilterManager,
    urlParamManager: FilterQueryParams,
    workerAction: MutableLiveData<ContentState>,
    bridgeCallback: ScreenContext,
    logProvider: ReactingBuilderBridge
) {

    private val dataProcessor = CategoryModuleProcessAction(workerAction)
    private val moduleProcessor = UnitListProcessor(
        categoryInfo = categoryInfo,
        filterManager = filterManager,
        urlParamManager = urlParamManager,
        workerAction = workerAction,
        bridgeCallback = bridgeCallback,
        logProvider = logProvider
    )

    /**
     * Registers each CategoryUnitType entry's diClass under its unitType key, so module items can
     * be read as the matching subtype.
     */
    private fun createRuntimeFactory(): ClientModuleUnitLoader = ClientModuleUnitLoader { factory: SsgRuntimeTypeAdapterFactory<BaseClientModuleItemDiData> ->
        CategoryUnitType.entries.forEach { type ->
            factory.registerSubtype(type.diClass, type.unitType)
        }
    }
    /**
     * Shared across calls. It is cleared by procInit and by procFilter with isRequestAll, and
     * grows by each call's cacheable holders.
     */
    private val cachedUnits = arrayListOf<HolderInfo>()

    /**
     * Without this name, the property getter would have the same JVM signature as
     * getRuntimeFactory() and the class would not compile.
     */
    @get:JvmName("lazyRuntimeFactory")
    private val runtimeFactory by lazy { createRuntimeFactory() }

    fun getRuntimeFactory(): ClientModuleUnitLoader = runtimeFactory

    private fun logLocalUnits(data: CategoryModuleDiData?) {
        // Local units are added only when this admin toggle is on.
        if (!AdminMenuPrefs.getToggleState("ClientModuleLocalData")) return
        getRuntimeFactory().addLocalUnits(data?.dataList)
    }

    /**
     * Example: cache holds A, the processor returns B and C, and C is flagged cachedUnit; with
     * isRequestAll false the result is [A, B, C] and the cache becomes [A, C].
     */
    fun procFilter(data: CategoryModuleDiData?, isRequestAll: Boolean): ArrayList<HolderInfo> {
        if (AppConfig.DEBUG && isRequestAll) {
            logLocalUnits(data)
        }
        if (isRequestAll) {
            cachedUnits.clear()
        }
        val accumulatedUnits = arrayListOf<HolderInfo>()
        accumulatedUnits.addAll(cachedUnits)

        val holders = moduleProcessor.process(data?.dataList, isRequestAll)
        accumulatedUnits.addAll(holders)

        // The empty-list holder is added only to the returned list, never to the cache.
        if (accumulatedUnits.isEmpty()) {
            accumulatedUnits.add(ItemViewFactory.create(EmptyListViewHolder::class.java))
        }
        // reload 될 때는 유지되어야 하는 동적 유닛만 필터링
        val cacheAllow =
            holders.filter { it.extraData is ClientModuleUnitInfo && (it.extraData as ClientModuleUnitInfo).cachedUnit }
        cachedUnits.addAll(cacheAllow)

        return accumulatedUnits
    }

    suspend fun procInit(data: CategoryModuleDiData?): ArrayList<HolderInfo> {
        // The raw data reaches CategoryModuleProcessAction before any list is built.
        dataProcessor.process(data)
        if (AppConfig.DEBUG) {
            logLocalUnits(data)
        }
        cachedUnits.clear()

        // airbridge 로그전송
        val prodList = moduleProcessor.getItemUnits(data?.dataList, 3)

        // The attributes are built from at most 3 item units.
        val attr = AirbridgeAttrFactory.categoryViewedAttrOf(
            prodList,
            data?.react?.commId,
            data?.react?.commDesc
        )

        AirbridgeManager.event(
            "airbridge.ecommerce.productList.viewed",
            attr
        )

        // A second list of up to 3 item units is fetched for this event.
        val prodList2 = moduleProcessor.getItemUnits(data?.dataList, 3)
        AdbrixEvents.viewCategoryEvent(prodList2, data?.react?.commDesc)

        val accumulatedUnits = arrayListOf<HolderInfo>()
        accumulatedUnits.addAll(cachedUnits)

        val holders = moduleProcessor.process(data?.dataList, true)
        accumulatedUnits.addAll(holders)

        if (accumulatedUnits.isEmpty()) {
            accumulatedUnits.add(ItemViewFactory.create(EmptyListViewHolder::class.java))
        }
        // reload 될 때는 유지되어야 하는 동적 유닛만 필터링
        val cacheAllow =
            holders.filter { it.extraData is ClientModuleUnitInfo && (it.extraData as ClientModuleUnitInfo).cachedUnit }
        cachedUnits.addAll(cacheAllow)

        return accumulatedUnits
    }

    /**
     * Passes false as isRequestAll, so paging never resets or reads cachedUnits.
     */
    fun procMore(data: CategoryModuleDiData?) = moduleProcessor.process(data?.dataList, false)

}
