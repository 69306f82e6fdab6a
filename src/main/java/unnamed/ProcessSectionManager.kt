/*
 * Turns template area data into a list of sections on the Default dispatcher. Areas holding
 * undeclared unit types are dropped first. Each item of each remaining area then passes, in fixed
 * order, through seven processors that share one AdvertiseItem and append view holders to the
 * area's holder list. Tab and category references found along the way are linked to each other.
 * After every item, the collected unit info is sent as a page view and cleared. Each non-empty
 * area becomes one SectionData whose key comes from forceSectionKey, the endless rule or the
 * non-endless rule. setConvoyUnitData hands the same list to all seven processors.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.TemplateDiData
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.AdType as AdvertiseType

class ProcessSectionManager(
    private val sectionHelper: SectionHelper,
    private val debugHelper: UnitDebugHelper,
    channelHelper: TemplateChannelHelper,
    private val logProvider: ReactingLogProvider,
    bridgeCallback: ScreenContext,
) {
    companion object {
        /**
         * Every PmUnitType entry's unitType; an area with any item outside this list is removed
         * before processing.
         */
        val declaredTypes: List<String> = PmUnitType.entries.map { it.unitType }
    }

    /**
     * One instance is shared by all seven processors, and its unitinfolist is cleared before the
     * first area and after each item, so entries never carry from one item to the next.
     */
    private val advertiseItem = AdvertiseItem()
    private val tabAreaParser = TabAreaParser(advertiseItem, sectionHelper, channelHelper, logProvider, bridgeCallback)
    private val categoryItemProcessor = CategoryItemProcessor(advertiseItem, sectionHelper, channelHelper, logProvider, bridgeCallback)
    private val subTabUnitMapper = SubTabUnitMapper(advertiseItem, sectionHelper, channelHelper, logProvider, bridgeCallback)
    private val bannerTemplateProcessor = BannerTemplateProcessor(advertiseItem, sectionHelper, channelHelper, logProvider, bridgeCallback)
    private val messageItemProcessor = DeptTemplateItemProcessor(advertiseItem, sectionHelper, channelHelper, logProvider, bridgeCallback)
    private val templateAdvertProcessor = TemplateAdvertProcessor(advertiseItem, sectionHelper, channelHelper, logProvider, bridgeCallback)
    private val templateUnitMapper = TemplateUnitMapper(bannerTemplateProcessor, advertiseItem, sectionHelper, channelHelper, logProvider, bridgeCallback)

    init {
        // Set once here and not changed by this class, so every page view this manager sends
        // carries this type and site number.
        advertiseItem.type = AdvertiseType.PV
        advertiseItem.siteno = bridgeCallback.displayMall.siteNo
    }

    fun clear() {}

    private fun removeInvalidAreas(data: ArrayList<ArrayList<out BaseTemplateItemDiData>>?) {
        val invalidArea = arrayListOf<ArrayList<out BaseTemplateItemDiData>>()
        // Collects each area that holds at least one item whose unitType is not declared.
        data?.forEach { area ->
            area?.forEach { item ->
                if (!declaredTypes.contains(item.unitType)) {
                    invalidArea.add(area)
                    return@forEach
                }
            }
        }
        // Logging depends on SEVER_MODE, but the removal below runs in every mode.
        if (invalidArea.isNotEmpty() && AppConfig.SEVER_MODE != 0) {
            AppLog.e("TProcessItem", "Invalid AreaItem Detected!")
        }
        // removeAll on a set drops every listed area from the caller's list in place; null data
        // does nothing.
        data?.removeAll(invalidArea.toSet())
    }

    private fun clearUnitInfoList() {
        advertiseItem.unitinfolist.clear()
    }

    private fun sendPageViewAndClear() {
        with(advertiseItem) {
            if (unitinfolist.isNotEmpty()) {
                // The timestamp is set and a page view sent only when unit info was collected;
                // clearing happens either way.
                ts = System.currentTimeMillis().toString()
                AdvertiseManager.sendPV(this)
            }
        }
        clearUnitInfoList()
    }

    suspend fun process(
        data: TemplateDiData?,
        isEndless: Boolean,
        textCallback: (String) -> Unit = {},
        messageCallback: (String) -> Unit = {},
        itemCallback: (RequestItem) -> Unit = {},
        endlessItem: RequestItem? = null,
        selectableItem: CategoryContainer? = null,
        forceSectionKey: Int = -1
    ): ArrayList<SectionData> = withContext(Dispatchers.Default) {
        val processedData: ArrayList<SectionData> = arrayListOf<SectionData>()
        // If the coroutine is already cancelled, an empty list is returned and data is left
        // untouched.
        if (!isActive) return@withContext processedData
        removeInvalidAreas(data?.areaList)
        clearUnitInfoList()
        data?.areaList?.forEach { areas ->
            var tempTabUnitRef: WeakReference<RequestItem>? = endlessItem?.let { WeakReference(it) }
            val hArea = arrayListOf<HolderInfo>()
            var tempGrpUnitRef: WeakReference<CategoryState>? = null
            areas?.forEach { areaItem ->
                // Work On Single Areaitem
                // Position of the first holder this item adds
                val holderIndex = hArea.lastIndex + 1
                // The debug holder is added before any processor runs, so holderIndex points at
                // it.
                var debugModel: TemplateDebugUiData? = null
                if (debugHelper.isUnitDebugMode) {
                    debugModel = areaItem.toDebugData()
                    hArea.add(HolderInfo(JsonTagViewHolder::class.java, debugModel))
                }
                // The first reference found in the area is kept
                val tabUnitRef = tabAreaParser.process(areaItem, hArea, itemCallback)
                if (tempTabUnitRef == null) tempTabUnitRef = tabUnitRef
                val grpUnitRef = categoryItemProcessor.process(areaItem, hArea)
                if (tempGrpUnitRef == null) tempGrpUnitRef = grpUnitRef
                subTabUnitMapper.process(areaItem, hArea, textCallback)
                // data is non-null here, because this loop runs only when data.areaList is
                // non-null.
                bannerTemplateProcessor.process(areaItem, hArea, data.pageOptn)
                messageItemProcessor.process(areaItem, hArea, messageCallback)
                templateAdvertProcessor.process(areaItem, hArea, tempTabUnitRef)
                templateUnitMapper.process(data, areaItem, hArea, tempTabUnitRef)
                // Links the tab and group references to each other only where the link is unset,
                // and repeats after every item, so a reference found later in the area is still
                // linked.
                if (tempTabUnitRef?.get()?.filterRef == null) tempTabUnitRef?.get()?.filterRef = tempGrpUnitRef
                if (tempGrpUnitRef?.get()?.ctgRef == null) tempGrpUnitRef?.get()?.ctgRef = tempTabUnitRef
                logProvider.setT00000(holderIndex, areaItem, hArea)
                sendPageViewAndClear()
                debugHelper.setDebugHolderNameAndCheckEmpty(debugModel, hArea, holderIndex)
            }
            // Cancellation is checked once per area after all its items; an area that produced no
            // holders yields no section.
            if (!isActive || hArea.isEmpty()) return@forEach
            val lastItem = areas?.lastOrNull() ?: return@forEach
            val section = SectionData(hArea)
            // A forceSectionKey of 0 or more wins, e.g. 3 keys every area as 3. Otherwise an
            // endless key uses the area's last item with the endless tab's selected item, falling
            // back to selectableItem.
            val sectionKey = if (forceSectionKey > -1) forceSectionKey
            else if (isEndless) {
                if (tempTabUnitRef?.get()?.origin?.isEndless == true) {
                    tempTabUnitRef?.get()?.selectedItem
                } else {
                    selectableItem
                }.let {
                    sectionHelper.getEndlessSectionKey(lastItem, it)
                }
            } else
                sectionHelper.getNonEndlessSectionKey(lastItem)
            section.sectionKey = sectionKey
            processedData.add(section)
            // When the tab origin is endless, each tab in its list gets its own endless key from
            // the same last item.
            tempTabUnitRef?.get()?.takeIf { it.origin?.isEndless == true }?.tabList?.forEach {
                it.sectionKey = sectionHelper.getEndlessSectionKey(lastItem, it)
            }
            // Runs after each area with all the sections built so far.
            debugHelper.setDebugSectionInfo(processedData)
        }
        return@withContext processedData
    }

    /**
     * Forwards the same list to each of the seven processors.
     */
    fun setConvoyUnitData(unitData: ArrayList<GnbUnitTypeHolder>) {
        tabAreaParser.setConvoyUnitData(unitData)
        categoryItemProcessor.setConvoyUnitData(unitData)
        subTabUnitMapper.setConvoyUnitData(unitData)
        bannerTemplateProcessor.setConvoyUnitData(unitData)
        messageItemProcessor.setConvoyUnitData(unitData)
        templateAdvertProcessor.setConvoyUnitData(unitData)
        templateUnitMapper.setConvoyUnitData(unitData)
    }
}
