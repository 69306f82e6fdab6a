/*
 * Turns BrandProductModuleDiData into a list of HolderInfo rows by passing it to
 * ModuleHolderMapper. Rows flagged as cached units are kept between calls and placed in front of
 * later filter results. procInit runs the worker action, resets that cache and maps the full list.
 * procFilter resets the cache only when isRequestAll is true. procMore maps a further page without
 * reading or changing the cache. When AppConfig.DEBUG and the ClientModuleLocalData toggle are
 * both on, local units are first added to a loader that is created lazily.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.google.gson.internal.bind.SsgRuntimeTypeAdapterFactory
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandProductModuleDiData
import unnamed.ReactingBuilderBridge as LogProvider

@StabilityInferred(parameters = 0)
class BrandProductsProcess(
    filterManager: FilterManager,
    urlParamManager: FilterQueryParams,
    workerAction: MutableLiveData<ReactDiState>,
    logProvider: LogProvider,
    bridgeCallback: ScreenContext
) {
    private val workerProcess = BrandProductsProcessAction(workerAction)
    private val filterProcess = ModuleHolderMapper(filterManager,urlParamManager,logProvider,bridgeCallback)
    /**
     * Holds rows whose ClientModuleUnitInfo has cachedUnit set. It only grows across calls until a
     * full request clears it.
     */
    private val cachedInfos = arrayListOf<HolderInfo>()
    /**
     * Built on the first addLocalData call that passes the toggle check, and reused after that.
     */
    private val factoryLazy:Lazy<ClientModuleUnitLoader> = lazy { createAdapterFactory() }

    private fun getFactoryLazy(): ClientModuleUnitLoader {
        return factoryLazy.value
    }
    companion object {
        private fun createAdapterFactory(): ClientModuleUnitLoader {
            return ClientModuleUnitLoader { factory -> registerSubtypes(factory) }
        }

        /**
         * Registers each ClientModuleUnitType entry's diClass under its unitType label on the
         * factory that ClientModuleUnitLoader supplies.
         */
        private fun registerSubtypes(factory: SsgRuntimeTypeAdapterFactory<BaseClientModuleItemDiData>) {
            ClientModuleUnitType.entries.forEach {
                factory.registerSubtype(it.diClass, it.unitType)
            }
        }
    }
    private fun isCachedInfo(info: HolderInfo): Boolean {
        // A row whose extraData is not a ClientModuleUnitInfo is never cached.
        val e = info.extraData as? ClientModuleUnitInfo ?: return false
        return e.cachedUnit
    }

    private fun addLocalData(data: BrandProductModuleDiData?) {
        if (AdminMenuPrefs.getToggleState("ClientModuleLocalData")) {
            getFactoryLazy().addLocalUnits(data?.dataList)
        }
    }

    /**
     * When isRequestAll is true, the cache is cleared first, so only the fresh rows are returned.
     * Otherwise earlier cached rows come first. Example: with 2 cached rows and 3 new rows, one of
     * them flagged, the result has 5 rows and the cache then holds 3.
     */
    fun procFilter(data: BrandProductModuleDiData?, isRequestAll: Boolean): ArrayList<HolderInfo> {
        if (AppConfig.DEBUG && isRequestAll)
            addLocalData(data)

        if (isRequestAll)
            cachedInfos.clear()

        val result = arrayListOf<HolderInfo>()

        result.addAll(cachedInfos)

        val itemList = filterProcess.process(data?.dataList, isRequestAll)
        result.addAll(itemList)

        // The empty-list placeholder goes only into the result, never into the cache.
        if (result.isEmpty()) {
            result.add(ItemViewFactory.create(EmptyListViewHolder::class.java))
        }
        
        //CachedInfo를 실시간 갱신
        cachedInfos.addAll(itemList.filter { isCachedInfo(it) })

        return result
    }

    suspend fun procInit(data: BrandProductModuleDiData?): ArrayList<HolderInfo> {
        workerProcess.process(data)

        if (AppConfig.DEBUG)
            addLocalData(data)

        cachedInfos.clear()

        val result = arrayListOf<HolderInfo>()

        // The cache was cleared just above, so this adds nothing here.
        result.addAll(cachedInfos)

        val itemList = filterProcess.process(data?.dataList, true)
        result.addAll(itemList)

        if (result.isEmpty()) {
            result.add(ItemViewFactory.create(EmptyListViewHolder::class.java))
        }

        //CachedInfo를 실시간 갱신
        cachedInfos.addAll(itemList.filter { isCachedInfo(it) })

        return result
    }
    
    /**
     * Returns only the mapped page: there are no cached rows in front and no empty placeholder.
     */
    fun procMore(data: BrandProductModuleDiData?): ArrayList<HolderInfo> {
        val itemList = filterProcess.process(data?.dataList, false)
        return itemList
    }
}
