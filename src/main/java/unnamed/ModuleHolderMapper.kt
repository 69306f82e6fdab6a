/*
 * Turns a list of client module items into view holder entries, choosing the holder type and UI
 * data by each item's unitType. Each add function builds a holder, attaches reacting log data from
 * logProvider, and passes it to addHolder. addHolder applies the shared setup (unit info, advert
 * area code, impression tracking, filter listener setup) before appending. The impression tracker
 * remembers the last area code across process calls, and only a call with isRequestAll clears it.
 * Once every item is mapped, process may turn on the top line of the category grid when no
 * category path holder was produced.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.abcmm.data.entity.module.unit.filterdescription.FilterDescriptionDiData
import com.minolio.feature.abcmm.data.entity.module.unit.itemunit.ClientModuleItemUnitDiData
import com.minolio.feature.category.module.data.entity.unit.itemcountsort.ItemCountAndSortDiData
import com.minolio.feature.category.module.data.entity.unit.prodempty.ProdEmptyDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctglistgrid.SiblingsCtgListGridDiData
import com.minolio.feature.category.module.data.entity.unit.swipefilter.CMSwipeFilterDiData
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandHeaderDiData
import unnamed.FilterUiData as LowerFilterUiData
import unnamed.ReactingBuilderBridge as LogProvider

/**
 * 클라이언트에서 공통으로 사용하는 module holder mapper
 */

class ModuleHolderMapper(private val filterManager: FilterManager, private val urlParamManager: FilterQueryParams, private val logProvider: LogProvider, private val bridgeCallback: ScreenContext) {

    /**
     * Shared by every process call; its state is cleared only when isRequestAll is true.
     */
    private val impressionTracker = ImpressionTracker(logProvider)

    /**
     * Adds an impression only to the first holder of each new area code, so consecutive holders
     * from the same area log one impression between them.
     */
    class ImpressionTracker(private val logProvider: LogProvider) {
        // Area code of the last holder that received an impression; null means none yet.
        private var lastTareaCd: String? = null

        // Returns true, and remembers the code, when the item's code is non-empty, not made only
        // of zeros and underscores, and different from the last one. Example: "t01_002" after
        // "t01_001" gives true; "00_000" or an empty code gives false and leaves lastTareaCd
        // unchanged.
        private fun hasNewTareaCd(moduleItem: BaseClientModuleItemDiData): Boolean {
            var result = false
            var tareaCd = moduleItem.tareaCd
            if (!tareaCd.isNullOrEmpty()) {
                // A code that is all zeros once underscores are dropped never counts as new.
                val isNewTarea: Boolean = tareaCd.replace("_", "").all { it == '0' }
                if (isNewTarea.not()) {
                    result = (lastTareaCd != tareaCd)
                }
            }
            if (result) {
                lastTareaCd = tareaCd
            }
            return result
        }

        // After this, the next valid area code counts as new even if it matches the previous one.
        fun reset() {
            lastTareaCd = null
        }

        // Calling this changes tracker state, so each holder must pass through it exactly once and
        // in list order.
        fun setImpression(moduleItem: BaseClientModuleItemDiData, holderInfo: HolderInfo) {
            if (hasNewTareaCd(moduleItem)) {
                // An existing log gets an extra impression entry. Otherwise a new builder is made
                // with an impression set, and logData stays null if the provider returns no
                // builder.
                if (holderInfo.logData != null) {
                    holderInfo.logData?.addImpression(isAlwaysSend = false, volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(ReactingLogData.DtlInfo(null))))
                } else {
                    holderInfo.logData = logProvider.getReactBuilder(moduleItem, ReactingLogData.DtlInfo(null))?.setImpression(isAlwaysSend = false)?.get()
                }
            }
        }
    }

    /**
     * Maps items in list order. A null list gives an empty result, and an item is skipped when its
     * unitType matches no branch or its object fails the cast. A fresh load (isRequestAll) resets
     * the tracker first, so its first area code logs again.
     */
    fun process(dataList: ArrayList<out BaseClientModuleItemDiData>?, isRequestAll: Boolean): ArrayList<HolderInfo> {
        if (isRequestAll) {
            impressionTracker.reset()
        }
        val modules = ArrayList<HolderInfo>()
        dataList?.forEach {
            when (it.unitType) {
                UnitType.BRAND_HEADER.unitType -> {
                    (it as? BrandHeaderDiData?)?.let { data ->
                        addBrandHeader(data, modules)
                    }
                }
                UnitType.SUB_CTG_LIST_GRID.unitType -> {
                    (it as? SiblingsCtgListGridDiData?)?.let { data ->
                        addSiblingsCtgListGrid(data, modules)
                    }
                }
                UnitType.SWIPE_FILTER.unitType -> {
                    (it as? CMSwipeFilterDiData?)?.let { data ->
                        addSwipeFilter(data, modules)
                    }
                }
                UnitType.ITEM_COUNT_AND_SORT.unitType -> {
                    (it as? ItemCountAndSortDiData?)?.let { data ->
                        addItemCountAndSort(data, modules)
                    }
                }
                UnitType.FILTER_DESCRIPTION.unitType -> {
                    (it as? FilterDescriptionDiData?)?.let { data ->
                        addFilterDescription(data, modules)
                    }
                }
                UnitType.ITEM_UNIT.unitType -> {
                    (it as? ClientModuleItemUnitDiData?)?.let { data ->
                        addItemUnit(data, modules)
                    }
                }
                UnitType.PROD_EMPTY.unitType -> { //empty
                    (it as? ProdEmptyDiData?)?.let { data ->
                        addProdEmpty(data, modules)
                    }
                }

            }
        }

        // True when no CategoryPathViewHolder was added, e.g. when a brand header has no
        // currDispCtg or no navigation data.
        val noCategoryPath = modules.isEmpty() || !modules.any { it.clazz == CategoryPathViewHolder::class.java }
        val titleBar = modules.firstOrNull { it.clazz == CategoryViewHolder2::class.java }
        // Only the first category grid holder is changed, and only when its data is
        // CategorySubGridUiData.
        if (noCategoryPath && titleBar != null) {
            val data = titleBar.data
            (data as? CategorySubGridUiData)?.apply {
                isShowTopLine = true
            }
        }

        return modules
    }

    /**
     * Adds up to three holders in this order: a sticky title header, a banner if
     * getBrandDescUiData returns data, and a category path if currDispCtg and its navigation data
     * both exist.
     */
    private fun addBrandHeader(data: BrandHeaderDiData, holderList: ArrayList<HolderInfo>) {
        val holder = ItemViewFactory.create(HeaderViewHolder::class.java, GlobalTitleBarUiData.Builder()
                .setTitle(data.brandInfo.brandNm)
                .setRightBtnList(arrayListOf("CLIP", "SHARE"), "", arrayOf(data.clipInfo, data.shareInfo))
                .build())
        holder.isSticky = true
        addHolder(holderList, data, holder)

        getBrandDescUiData(data.imgBanr)?.apply {
            ItemViewFactory.create(BannerViewHolder11::class.java, this)
                    .also { holder ->
                        addHolder(holderList, data, ItemViewFactory.setReacting(holder, logProvider.getReactBuilder(data, ReactingLogData.DtlInfo("brand"))?.get()))
                    }
        }

        data.currDispCtg?.let { currDispCtg ->
            getMenuNavigationUiData(data, currDispCtg.dispCtgId)?.apply {
                ItemViewFactory.create(CategoryPathViewHolder::class.java, this)
                        .also { holder ->
                            addHolder(holderList, data, ItemViewFactory.setReacting(holder, logProvider.getReactBuilder(data, ReactingLogData.DtlInfo("brand"))?.get()))
                        }
            }
        }
    }

    /**
     * One reset-button holder, logged at text level.
     */
    private fun addFilterDescription(data: FilterDescriptionDiData, holderList: ArrayList<HolderInfo>) {
        val holder = ItemViewFactory.create(ResetButtonViewHolder::class.java, getFilterDescriptionUiData(data))
        addHolder(holderList, data, ItemViewFactory.setReacting(holder, logProvider.getReactBuilder(data, ReactingLogData.DtlInfo("text"))?.get()))
    }

    /**
     * Every holder goes through here so applyHolderInfo runs before the holder joins the list.
     * Adding to the list directly would skip impression tracking and filter setup.
     */
    private fun addHolder(holderList: ArrayList<HolderInfo>, origin: BaseClientModuleItemDiData, holderInfo: HolderInfo) {
        applyHolderInfo(origin, holderInfo)
        holderList.add(holderInfo)
    }

    /**
     * Each sort entry gets its own log carrying the entry's unit index, or -1 when the origin has
     * none. The holder as a whole gets a separate text-level log.
     */
    private fun addItemCountAndSort(data: ItemCountAndSortDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getItemCountAndSortUiData(data)
        uiData.sortFilterList.forEach {
            it.logData = logProvider.getReactBuilder(data, it.origin.getDtlInfo("text").setUnitIndex(it.origin.unitInx
                    ?: -1))?.get()
        }
        val holder = ItemViewFactory.create(SortFilterViewHolder3::class.java, uiData)
        val logData = logProvider.getReactBuilder(data, ReactingLogData.DtlInfo("text"))?.get()
        ItemViewFactory.setReacting(holder, logData)
        addHolder(holderList, data, holder)
    }

    /**
     * Adds nothing when ProductUnitHelper returns null. Otherwise it builds the basic image item
     * holder with the span count for view type 1.
     */
    private fun addItemUnit(data: ClientModuleItemUnitDiData, holderList: ArrayList<HolderInfo>) {
        ProductUnitHelper.getProductUnitData(data.item, bridgeCallback)?.apply {
            ItemViewFactory
                    .create(UnitViewHolderFactory.getBasicImageItemViewHolder(bridgeCallback), this, GridSpanHelper.getSpanCountFromViewType(1))
                    .also { holder ->
                        holder.advertiseItem = getAdvertiseItem()
                        // The item log uses unit index -1 when unitInx is null and always sends
                        // impressions.
                        val logData: ReactingLogData? = logProvider.getReactBuilder(data, data.item.getDtlInfo(data.unitInx?:-1))?.also {  builder ->
                            ReactingBuilders.ItemUnitReactHelper.setReactBuilder(builder, data.item)
                            builder.setImpression(isAlwaysSend = true)
                        }?.get()

                        addHolder(holderList, data, ItemViewFactory.setReacting(holder, logData))
                    }
        }
    }

    /**
     * The empty-list holder takes no UI data and no log.
     */
    private fun addProdEmpty(data: ProdEmptyDiData, holderList: ArrayList<HolderInfo>) {
        ItemViewFactory.create(EmptyListViewHolder::class.java)
                .also { emptyHolder ->
                    addHolder(holderList, data, emptyHolder);
                }
    }

    /**
     * Adds nothing when ctgList yields no grid data. Each sub item gets a log with its category
     * id, name and position, plus a fixed tareaDtlCd.
     */
    private fun addSiblingsCtgListGrid(data: SiblingsCtgListGridDiData, holderList: ArrayList<HolderInfo>) {
        data.ctgList.getCategorySubGridUiData()?.apply {
            this.dataList.forEachIndexed { index, categorySubItemUiData ->
                categorySubItemUiData.logData = logProvider.getReactBuilder(data, ReactingLogData.DtlInfo("disp_ctg", categorySubItemUiData.dispCtgId).setUnitText(UnitTextInfo("text", categorySubItemUiData.dispCtgNm)).setUnitIndex(index))?.get()
                categorySubItemUiData.tareaDtlCd = "t00054"
            }
            ItemViewFactory.create(CategoryViewHolder2::class.java, this)
                    .also { holder ->
                        val log = logProvider.getReactBuilder(data, ReactingLogData.DtlInfo("brand"))?.setImpression(isAlwaysSend = true)?.get()
                        addHolder(holderList, data, ItemViewFactory.setReacting(holder, log))
                    }
        }

    }

    /**
     * Upper filters log with their origin detail. Lower filters branch by subtype: items use their
     * origin detail, and type entries use their title as unit text. Every filter log here always
     * sends impressions.
     */
    private fun addSwipeFilter(data: CMSwipeFilterDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getCMSwipeFilterUiData(data)
        uiData.upperFilterList.forEach {
            it.logData = logProvider.getReactBuilder(data, it.origin.getDtlInfo("text"))?.setImpression(isAlwaysSend = true)?.get()
        }
        uiData.lowerFilterList.forEach { it ->
            val dtlInfo = when (it) {
                is LowerFilterUiData.FilterItemUiData -> {
                    it.origin.getDtlInfo("text")
                }
                is LowerFilterUiData.FilterTypeUiData -> {
                    ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("text", it.origin.title))
                }
            }
            it.logData = logProvider.getReactBuilder(data, dtlInfo)?.setImpression(isAlwaysSend = true)?.get()
        }
        val holder = ItemViewFactory.create(MoreLinkViewHolder::class.java, uiData)
        // Sticky only when isSticky is exactly true; null counts as false.
        holder.isSticky = (data.isSticky == true)
        ItemViewFactory.setReacting(holder, logProvider.getReactBuilder(data, ReactingLogData.DtlInfo("text"))?.get())
        addHolder(holderList, data, holder)
    }

    /**
     * Order matters: extraData and the advert area code are set first, the impression is tracked
     * next, and filter-aware data then gets its initial setup with the shared managers.
     */
    private fun applyHolderInfo(origin: BaseClientModuleItemDiData, holderInfo: HolderInfo) {
        holderInfo.extraData = ClientModuleUnitInfo(origin)
        holderInfo.advertiseItem?.let {
            // Only holders that already carry an advertiseItem, such as item units, get the area
            // code.
            it.areaid = origin.tareaCd
        }
        impressionTracker.setImpression(origin, holderInfo)
        // Data implementing FilterChangeListener2 receives the mapper's filter and URL parameter
        // managers before it is shown.
        if (holderInfo.data is FilterChangeListener2) {
            (holderInfo.data as FilterChangeListener2).onInitialSetup(filterManager, urlParamManager)
        }
    }
}
