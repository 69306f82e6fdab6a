/*
 * Turns a list of module items from the server into an ordered list of HolderInfo rows for a list
 * screen, attaching log data and advertising info to each row. process checks each item's
 * unitType, safe-casts it, and hands it to a matching add* method. Each add* method builds UI data
 * with a get*UiData function, creates a holder through ItemViewFactory, attaches a log from
 * logProvider and then calls addHolder. addHolder runs prepareHolderInfo before appending the
 * holder. impressionTracker keeps the last area code between process calls and forgets it only
 * when isRequestAll is true. Floating filter data never becomes a row; it is posted to
 * workerAction after the loop, and getItemUnits separately gathers up to a given number of product
 * units.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.banner.data.entity.BanrTagTgtItemDiData
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.abcmm.data.entity.module.unit.filterdescription.FilterDescriptionDiData
import com.minolio.feature.abcmm.data.entity.module.unit.floatingfilter.FloatingFilterDiData
import com.minolio.feature.abcmm.data.entity.module.unit.imagecollection.ImageCollectionDiData
import com.minolio.feature.abcmm.data.entity.module.unit.imgitemswipe.ClientModuleImgItemSwipeDiData
import com.minolio.feature.abcmm.data.entity.module.unit.itemunit.ClientModuleItemUnitDiData
import com.minolio.feature.abcmm.data.entity.module.unit.morebutton.MoreButtonDiData
import com.minolio.feature.abcmm.data.entity.module.unit.separatorunit.SeparatorUnitDiData
import com.minolio.feature.abcmm.data.entity.module.unit.titleunit.TitleUnitDiData
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment
import com.minolio.feature.category.module.data.entity.unit.brandlist.BrandListDiData
import com.minolio.feature.category.module.data.entity.unit.brandlistsimple.BrandListSimpleDiData
import com.minolio.feature.category.module.data.entity.unit.ctgheader.CtgHeaderDiData
import com.minolio.feature.category.module.data.entity.unit.imgbanr.ImgBanrDiData
import com.minolio.feature.category.module.data.entity.unit.imgrollingbanr.ImgRollingBanrDiData
import com.minolio.feature.category.module.data.entity.unit.imgtagbanr.ImgTagBanrDiData
import com.minolio.feature.category.module.data.entity.unit.itemcountsort.ItemCountAndSortDiData
import com.minolio.feature.category.module.data.entity.unit.itemimgbanr.ItemImgBanrDiData
import com.minolio.feature.category.module.data.entity.unit.prodempty.ProdEmptyDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctgimgswipe.SiblingsCtgImageSwipeDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctglistdrawer.SiblingsCtgListDrawerDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctglistgrid.SiblingsCtgListGridDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctglistgrocery.SiblingsCtgListGroceryDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctgtextswipe.SiblingsCtgTextSwipeDiData
import com.minolio.feature.category.module.data.entity.unit.simpleimgrollingbanr.SimpleImgRollingBanrDiData
import com.minolio.feature.category.module.data.entity.unit.swipefilter.CMSwipeFilterDiData
import com.minolio.feature.category.module.data.entity.unit.vodbanr.VodBanrDiData
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.result.data.entity.unit.deliveryguide.DeliveryGuideTitleQuickSrchDiData
import unnamed.GridSpanHelper.getSpanCountFromViewType
import unnamed.ProductUnitHelper.getProductUnitData
import unnamed.ReactingBuilders as ReactLogSupport
import unnamed.GridSpanItem as GridSpan
import unnamed.MoreLinkViewHolder as SwipeFilterViewHolder
import unnamed.UnitLinkViewHolder as TitleUnitViewHolder
import unnamed.CategoryHolder as SiblingsCtgTextSwipeViewHolder
import unnamed.RollingBannerHolder3 as SimpleImgRollingBanrHolder
import unnamed.EventBannerViewHolder as ItemBannerViewHolder
import unnamed.SwipeFilterUpperItemUiData as FilterUpperItemUiData

/**
 * categoryInfo supplies dispCtgId and tracking params. filterManager and urlParamManager set up
 * filter-aware data. workerAction receives the floating filter state. bridgeCallback goes to the
 * product and swipe builders, and logProvider makes every log builder used here.
 */
class UnitListProcessor(
    @JvmField val categoryInfo: CategoryModuleInfo,
    @JvmField val filterManager: FilterManager,
    @JvmField val urlParamManager: FilterQueryParams,
    @JvmField val workerAction: MutableLiveData<ContentState>,
    @JvmField val bridgeCallback: ScreenContext,
    @JvmField val logProvider: ReactingBuilderBridge,
) {
    /**
     * One tracker per processor, built on the same logProvider, so area-code deduplication covers
     * every holder this instance builds, across calls to process.
     */
    @JvmField
    val impressionTracker = ImpressionTracker(this.logProvider)

    /**
     * Decides whether a holder begins a new area and, if it does, gives that holder an area
     * impression. It does this either on a new log or by adding to the log the add* method already
     * set.
     */
    class ImpressionTracker(@JvmField val logProvider: ReactingBuilderBridge) {
        // Area code of the most recent holder that counted as new. It is null after reset, so the
        // next non-zero code always counts.
        @JvmField
        var lastTareaCd: String? = null

        // True when the area code holds a non-zero digit and differs from the last one seen.
        fun isNewTareaCd(moduleItem: BaseClientModuleItemDiData): Boolean {
            // This check runs once per holder, in list order. The result therefore depends on the
            // holders processed before it.
            val code = moduleItem.tareaCd
            // A null or empty code returns false without touching lastTareaCd.
            if (code.isNullOrEmpty()) return false

            // Underscores are dropped before the digit check. For example, "0_00" becomes "000"
            // and is skipped, while "0_01" passes.
            val isNonZero = code.replace("_", "").any { it != '0' }
            if (!isNonZero) return false

            // Only consecutive repeats are suppressed. The codes A, A, B, A give true, false,
            // true, true.
            if (lastTareaCd == code) return false

            // State changes only on a true result. So A, "0_0", A gives true, false, false,
            // because the all-zero code in between does not clear the run.
            lastTareaCd = code
            return true
        }

        // Called by process when a full request starts, so the first non-zero code of the new list
        // always counts as new.
        fun reset() {
            lastTareaCd = null
        }

        // Runs from prepareHolderInfo after the add* method has set its own log, so both branches
        // below are reachable.
        fun setImpression(moduleItem: BaseClientModuleItemDiData, holderInfo: HolderInfo) {
            if (!isNewTareaCd(moduleItem)) return

            // Holders that got no log from their add* method receive a fresh builder, with an
            // impression that is not always sent. If getReactBuilder returns null, logData stays
            // null.
            if (holderInfo.logData == null) {
                val b = logProvider.getReactBuilder(moduleItem, ReactingLogData.DtlInfo(null))
                holderInfo.logData = b?.setImpression(isAlwaysSend = false)?.get()
            } else {
                // An existing log is kept and gets an extra impression whose volatile info wraps a
                // DtlInfo with a null argument, instead of being replaced.
                holderInfo.logData?.addImpression(
                    isAlwaysSend = false,
                    volatileInfo = ReactingInfoHolder(ReactingInfoHolder.DtlInfoHolder(ReactingLogData.DtlInfo(null)))
                )
            }
        }
    }

    /**
     * Without isRequestAll, the tracker continues from the previous call. A later page whose first
     * unit repeats the last counted area code therefore gets no new area impression.
     */
    fun process(
        dataList: ArrayList<out BaseClientModuleItemDiData>?,
        isRequestAll: Boolean
    ): ArrayList<HolderInfo> {
        if (isRequestAll) {
            impressionTracker.reset()
        }

        // Rows appear in the same order as their items in dataList. Items that are skipped leave
        // no gap.
        val holders = ArrayList<HolderInfo>()
        // The last FLOATING_FILTER item decides this value. That includes null when its cast fails
        // or the builder returns null.
        var floatingData: FloatingFilterUiData? = null

        // The when has no else branch. Unknown unit types, and items whose class does not match
        // their type, are dropped without error.
        dataList?.forEach { data ->
            when (data.unitType) {
                UnitType.SWIPE_FILTER.unitType -> (data as? CMSwipeFilterDiData)?.let { addCMSwipeFilter(it, holders) }
                UnitType.CTG_HEADER.unitType,
                UnitType.CTG_HEADER_GROCERY.unitType,
                UnitType.CTG_HEADER_THEME.unitType -> (data as? CtgHeaderDiData)?.let { addCtgHeader(it, holders) }
                UnitType.IMAGE_COLLECTION.unitType -> (data as? ImageCollectionDiData)?.let { addImageCollection(it, holders) }
                UnitType.SIBLINGS_CTG_LIST_GRID.unitType -> (data as? SiblingsCtgListGridDiData)?.let { addSiblingsCtgListGrid(it, holders) }
                UnitType.SIBLINGS_CTG_LIST_GROCERY.unitType -> (data as? SiblingsCtgListGroceryDiData)?.let { addSiblingsCtgListGrocery(it, holders) }
                UnitType.SIBLINGS_CTG_TEXT_SWIPE.unitType -> (data as? SiblingsCtgTextSwipeDiData)?.let { addSiblingsCtgTextSwipe(it, holders) }
                UnitType.BRAND_LIST.unitType -> (data as? BrandListDiData)?.let { addBrandList(it, holders) }
                UnitType.BRAND_LIST_SIMPLE.unitType -> (data as? BrandListSimpleDiData)?.let { addBrandListSimple(it, holders) }
                UnitType.IMG_BANR.unitType -> (data as? ImgBanrDiData)?.let { addImgBanr(it, holders) }
                UnitType.IMG_TAG_BANR.unitType -> (data as? ImgTagBanrDiData)?.let { addImgTagBanr(it, holders) }
                UnitType.IMG_ROLLING_BANR.unitType -> (data as? ImgRollingBanrDiData)?.let { addImgRollingBanr(it, holders) }
                UnitType.SIMPLE_IMG_ROLLING_BANR.unitType -> (data as? SimpleImgRollingBanrDiData)?.let { addSimpleImgRollingBanr(it, holders) }
                UnitType.VOD_BANR.unitType -> (data as? VodBanrDiData)?.let { addVodBanr(it, holders) }
                UnitType.ITEM_IMG_BANR.unitType -> (data as? ItemImgBanrDiData)?.let { addItemImgBanr(it, holders) }
                UnitType.ITEM_UNIT.unitType -> (data as? ClientModuleItemUnitDiData)?.let { addItemUnit(it, holders) }
                UnitType.IMG_ITEM_SWIPE.unitType -> (data as? ClientModuleImgItemSwipeDiData)?.let { addImgItemSwipe(it, holders) }
                UnitType.SIBLINGS_CTG_IMG_SWIPE.unitType -> (data as? SiblingsCtgImageSwipeDiData)?.let { addSiblingsCtgImageSwipe(it, holders) }
                UnitType.ITEM_COUNT_AND_SORT.unitType -> (data as? ItemCountAndSortDiData)?.let { addItemCountAndSort(it, holders) }
                UnitType.TITLE_UNIT.unitType -> (data as? TitleUnitDiData)?.let { addTitleUnit(it, holders) }
                UnitType.PROD_EMPTY.unitType -> (data as? ProdEmptyDiData)?.let { addProdEmpty(it, holders) }
                UnitType.MORE_BUTTON.unitType -> (data as? MoreButtonDiData)?.let { addMoreButton(it, holders) }
                UnitType.SIBLINGS_CTG_LIST_DRAWER.unitType -> (data as? SiblingsCtgListDrawerDiData)?.let { addSiblingsCtgListDrawer(it, holders) }
                // The floating filter is kept aside rather than added as a row; it is set up and
                // posted once the loop ends.
                UnitType.FLOATING_FILTER.unitType -> floatingData = (data as? FloatingFilterDiData)?.let { buildFloatingFilter(it) }
                UnitType.SEPARATOR_UNIT.unitType -> (data as? SeparatorUnitDiData)?.let { addSeparatorUnit(it, holders) }
                UnitType.FILTER_DESCRIPTION.unitType -> (data as? FilterDescriptionDiData)?.let { addFilterDescription(it, holders) }
                UnitType.DELIVERY_GUIDE_TITLE_QUICK_SRCH.unitType -> (data as? DeliveryGuideTitleQuickSrchDiData)?.let { addDeliveryGuideTitle(it, holders) }
            }
        }

        // The floating filter is set up from the filter manager and URL params before it is
        // wrapped in ContentDataState and passed to workerAction.setOrPostValue. This happens at
        // most once per call.
        floatingData?.let {
            it.onInitialSetup(filterManager, urlParamManager)
            workerAction.setOrPostValue(ContentState.ContentDataState(it))
        }

        // A null dataList gives an empty list, but the tracker reset above still happens when
        // isRequestAll is true.
        return holders
    }

    /**
     * Collects product units in list order until count is reached. For example, with count 3 and
     * items [ITEM_UNIT, IMG_ITEM_SWIPE with 4 units], it returns the single item plus the first
     * two swipe units. If count is 0 or less, it returns an empty list after one pass.
     */
    fun getItemUnits(dataList: ArrayList<out BaseClientModuleItemDiData>?, count: Int): ArrayList<ItemUnit> {
        val list = ArrayList<ItemUnit>()
        if (dataList != null) {
            for (data in dataList) {
                when (data.unitType) {
                    // Items whose item is null add nothing.
                    UnitType.ITEM_UNIT.unitType -> (data as? ClientModuleItemUnitDiData)?.item?.let { addIfUnderLimit(list, it, count) }
                    // The swipe loop does not stop early. addIfUnderLimit simply ignores units
                    // past the limit.
                    UnitType.IMG_ITEM_SWIPE.unitType -> (data as? ClientModuleImgItemSwipeDiData)?.dataList?.forEach { unit ->
                        if (unit != null) {
                            addIfUnderLimit(list, unit, count)
                        }
                    }
                }
                // The limit is checked only after each whole module item, which is why
                // addIfUnderLimit guards every single add.
                if (list.size >= count) break
            }
        }
        return list
    }

    /**
     * Adds only while the list is shorter than count, so the result never grows past count.
     */
    fun addIfUnderLimit(array: ArrayList<ItemUnit>, item: ItemUnit, count: Int) {
        if (array.size < count) {
            array.add(item)
        }
    }

    fun buildFloatingFilter(diData: FloatingFilterDiData): FloatingFilterUiData? {
        return getFloatingFilterUiData(diData)
    }

    /**
     * Every filter entry and the unit itself get a log with an always-send impression. Filter
     * entries carry their own detail info; the unit carries a plain "text" detail.
     */
    fun addCMSwipeFilter(diData: CMSwipeFilterDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getCMSwipeFilterUiData(diData)

        uiData.upperFilterList.forEach { data ->
            val b = logProvider.getReactBuilder(diData, data.origin.getDtlInfo("text"))
            data.logData = b?.setImpression(isAlwaysSend = true)?.get()
        }

        // The lower list mixes two kinds of entry. Item entries take detail info from their
        // origin. Type entries build it from their origin title as unit text.
        uiData.lowerFilterList.forEach { data ->
            val dtl = when (data) {
                is FilterUiData.FilterItemUiData -> data.origin.getDtlInfo("text")
                is FilterUiData.FilterTypeUiData -> ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("text", data.origin.title))
            }
            val b = logProvider.getReactBuilder(diData, dtl)
            data.logData = b?.setImpression(isAlwaysSend = true)?.get()
        }

        val holder = ItemViewFactory.create(SwipeFilterViewHolder::class.java, uiData)
        // The holder is sticky only when isSticky is exactly true; null counts as not sticky.
        holder.isSticky = diData.isSticky == true

        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text"))
        val log = b?.setImpression(isAlwaysSend = true)?.get()
        ItemViewFactory.setReacting(holder, log)
        addHolder(holderList, diData, holder)
    }

    /**
     * The title log gets advertiser and advertising detail but no impression. The holder's
     * advertiseItem comes from diData, so prepareHolderInfo can stamp the area id on it.
     */
    fun addTitleUnit(diData: TitleUnitDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getTitleUnitUiData(diData)
        val holder = ItemViewFactory.create(TitleUnitViewHolder::class.java, uiData)

        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text", diData.advertAcctId).setAdvertise(diData))
        val log = b?.get()
        val reactingHolder = ItemViewFactory.setReacting(holder, log)

        reactingHolder.advertiseItem = diData.getAdvertiseItem()
        addHolder(holderList, diData, reactingHolder)
    }

    /**
     * If the UI data is null, nothing is added. A null vod leaves the log ids and advertiseItem
     * null.
     */
    fun addVodBanr(diData: VodBanrDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getVodBanrUiData(diData)
        if (uiData != null) {
            val holder = ItemViewFactory.create(VideoItemViewHolder::class.java, uiData)

            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("banr", diData.vod?.itemId, diData.vod?.mdlInfo).setAdvertise(diData.vod))
            val reactingHolder = ItemViewFactory.setReacting(holder, b?.get())

            reactingHolder.advertiseItem = diData.vod?.let { it.getAdvertiseItem() }
            addHolder(holderList, diData, reactingHolder)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun prepareHolderInfo(origin: BaseClientModuleItemDiData, holderInfo: HolderInfo) {
        holderInfo.extraData = ClientModuleUnitInfo(origin)

        // The safe call means the area id lands only on holders whose add* method set
        // advertiseItem before calling addHolder.
        holderInfo.advertiseItem?.areaid = origin.tareaCd

        impressionTracker.setImpression(origin, holderInfo)

        val data = holderInfo.data
        // Data that listens for filter changes starts from the manager's state and the URL query.
        if (data is FilterChangeListener2) {
            data.onInitialSetup(filterManager, urlParamManager)
        }
    }

    /**
     * Rows are built only when getProductUnitData returns data. The span comes from
     * getSpanCountFromViewType.
     */
    fun addItemUnit(diData: ClientModuleItemUnitDiData, holderList: ArrayList<HolderInfo>) {
        val item = getProductUnitData(diData.item, bridgeCallback)
        if (item != null) {
            val holder = ItemViewFactory.create(
                getBasicImageItemViewHolder(bridgeCallback),
                item,
                getSpanCountFromViewType(1)
            )
            holder.advertiseItem = item.getAdvertiseItem()

            // A missing unitInx becomes -1 in the detail info.
            val b = logProvider.getReactBuilder(diData, diData.item.getDtlInfo(diData.unitInx ?: -1))
            if (b != null) {
                // The builder is configured with the item's fields and marked for an always-send
                // impression before get() turns it into the holder's log.
                ReactLogSupport.ItemUnitReactHelper.setReactBuilder(b, diData.item)
                b.setImpression(isAlwaysSend = true)
            }

            addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
        }
    }

    /**
     * Each brand gets its own log keyed by brandId, with no impression flag. A null UI data
     * returns early, so no row is added.
     */
    fun addBrandList(diData: BrandListDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getBrandListUiData(diData) ?: return

        uiData.dataList.forEach { data ->
            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("brand", data.brandId))
            data.logData = b?.get()
        }

        val holder = ItemViewFactory.create(BrandListViewHolder::class.java, uiData)
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("brand"))

        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    /**
     * Works like addBrandList but with a different view holder, and keeps the same per-brand and
     * unit "brand" logs.
     */
    fun addBrandListSimple(diData: BrandListSimpleDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getBrandListSimpleUiData(diData) ?: return

        uiData.dataList.forEach { data ->
            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("brand", data.brandId))
            data.logData = b?.get()
        }

        val holder = ItemViewFactory.create(BrandListSimpleViewHolder::class.java, uiData)
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("brand"))

        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    /**
     * moreData is given the current category's dispCtgId before the holder is created. The unit
     * log carries diData.typeInfoText as unit text.
     */
    fun addImageCollection(diData: ImageCollectionDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getImageCollectionUiData(diData)
        uiData.moreData?.dispCtgId = categoryInfo.dispCtgId

        val holder = ItemViewFactory.create(UnitTypeViewHolder::class.java, uiData, GridSpan.NarrowGridSpan())
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("text", diData.typeInfoText)))

        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    /**
     * No log is attached here. Only the impression tracker can add one later, in
     * prepareHolderInfo.
     */
    fun addImgBanr(diData: ImgBanrDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getImgBanrUiData(diData)
        if (uiData != null) {
            val holder = ItemViewFactory.create(ImageCardViewHolder::class.java, uiData)
            holder.advertiseItem = diData.banr?.let { it.getAdvertiseItem() }
            addHolder(holderList, diData, holder)
        }
    }

    /**
     * When a banner collection fragment attaches, it gets this category's tracking params through
     * trackBannerFragment.
     */
    fun addImgRollingBanr(diData: ImgRollingBanrDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getImgRollingBanrUiData(diData) ?: return
        uiData.onAttachBannerCollectionFragment = ParamFunction { trackBannerFragment(it) }

        uiData.dataList.forEach { data ->
            val index = (data.origin as? ClientModuleBannerList)?.unitInx ?: -1
            val b = logProvider.getReactBuilder(diData, data.origin.makeReactingDtlInfo(index, null).setAdvertise(data.origin).setUnitIndex(index))
            data.logData = b?.get()
            data.advertiseItem = data.origin.getAdvertiseItem()
        }

        // With exactly one banner, a single-banner holder reuses that banner's own log, and no
        // unit "text" log is built. With zero or several banners, the rolling holder gets a unit
        // log.
        val holder = if (uiData.dataList.size == 1) {
            val data = uiData.dataList.first()
            val vh = ItemViewFactory.create(BannerViewHolder30::class.java, data)
            ItemViewFactory.setReacting(vh, data.logData)
        } else {
            val vh = ItemViewFactory.create(RollingBannerViewHolder::class.java, uiData)
            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text"))
            ItemViewFactory.setReacting(vh, b?.get())
        }
        addHolder(holderList, diData, holder)
    }

    /**
     * Each banner log carries its itemId, mdlInfo, advertising data and its origin unitInx, or -1
     * if that is missing. The holder carries a unit "text" log.
     */
    fun addSimpleImgRollingBanr(diData: SimpleImgRollingBanrDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getSimpleImgRollingBanrUiData(diData) ?: return

        uiData.dataList.forEach { data ->
            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("banr", data.origin.itemId, data.origin.mdlInfo).setAdvertise(data.origin).setUnitIndex(data.origin.unitInx ?: -1))
            data.logData = b?.get()
            data.advertiseItem = data.origin.getAdvertiseItem()
        }

        val holder = ItemViewFactory.create(SimpleImgRollingBanrHolder::class.java, uiData)
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text"))

        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    /**
     * Only GlobalMapperItemUiData entries get logs. targetId is null when an entry's origin is not
     * a BanrTagTgtItemDiData. The holder itself gets no unit log here.
     */
    fun addImgTagBanr(diData: ImgTagBanrDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getImgTagBanrUiData(diData)
        if (uiData != null) {
            uiData.draweeMapperData.mapperData?.dataList?.forEach { data ->
                val item = data as? GlobalMapperItemUiData
                if (item != null) {
                    val targetId = (item.origin as? BanrTagTgtItemDiData)?.banrTagTgtId
                    val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg", targetId, null))
                    item.logData = b?.get()
                }
            }

            val holder = ItemViewFactory.create(AdIconViewHolder::class.java, uiData)
            addHolder(holderList, diData, holder)
        }
    }

    /**
     * Builds a narrow-span row whose log and advertiseItem both come from uiData.origin, with a
     * missing unitInx becoming -1.
     */
    fun addItemImgBanr(diData: ItemImgBanrDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getItemImgBanrUiData(diData)
        if (uiData != null) {
            val holder = ItemViewFactory.create(ItemBannerViewHolder::class.java, uiData, GridSpan.NarrowGridSpan())

            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("banr", uiData.origin.itemId, uiData.origin.mdlInfo)
                .setAdvertise(uiData.origin).setUnitIndex(uiData.origin.unitInx ?: -1))
            val reactingHolder = ItemViewFactory.setReacting(holder, b?.get())

            reactingHolder.advertiseItem = uiData.origin.getAdvertiseItem()
            addHolder(holderList, diData, reactingHolder)
        }
    }

    fun addImgItemSwipe(diData: ClientModuleImgItemSwipeDiData, holderList: ArrayList<HolderInfo>) {
        // The trailing callback passes diData and a processor to buildImgItemSwipeLayer, which
        // opens the collection layer.
        val uiData = getClientModuleImgItemSwipeUiData(bridgeCallback, diData, true) {
            buildImgItemSwipeLayer(diData, this)
        }

        if (uiData != null) {
            uiData.dataList.forEach { data ->
                if (data.data is ProductUnit) {
                    val unitData = (data.data as ProductUnit).itemUnit as ClientModuleItemUnit
                    val b = logProvider.getReactBuilder(diData, unitData.getDtlInfo(unitData.unitInx))
                    b?.let {
                        ReactLogSupport.ItemUnitReactHelper.setReactBuilder(it, unitData).setImpression(isAlwaysSend = true)
                    }
                    data.logData = b?.get()
                    data.advertiseItem = (data.data as AdvertInfo).getAdvertiseItem()
                } else {
                    val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("tarea_addt_val", "더보기")))
                    data.logData = b?.get()
                }
            }
            // The swipe holder gets no unit-level log. Its per-entry logs live on uiData.
            addHolder(holderList, diData, ItemViewFactory.create(ProdUnitImageSwipeHolder::class.java, uiData))
        }
    }

    /**
     * Uses the logProvider and bridgeCallback of the processor passed in, not those of this
     * instance. The fragment the layer opens gets tracking params through that processor's
     * trackFragment.
     */
    fun buildImgItemSwipeLayer(diData: ClientModuleImgItemSwipeDiData, processor: UnitListProcessor) {
        val moreData = diData.moreData
        val b = processor.logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text"))
        CollectionLayerLauncher.addCollectionLayer(moreData, b?.get(), processor.bridgeCallback) { processor.trackFragment(it) }
    }

    /**
     * Both trackers hand the fragment to categoryInfo.setTrackingParams; they differ only in the
     * parameter type.
     */
    fun trackFragment(fragment: BaseFragment) {
        categoryInfo.setTrackingParams(fragment)
    }

    fun trackBannerFragment(fragment: BannerCollectionFragment) {
        categoryInfo.setTrackingParams(fragment)
    }

    /**
     * The unit index here is the entry's position in dataList, not an index from the server. Every
     * category gets an always-send impression.
     */
    fun addSiblingsCtgImageSwipe(diData: SiblingsCtgImageSwipeDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getSiblingsCtgImageSwipeUiData(diData) ?: return

        uiData.dataList.forEachIndexed { index, data ->
            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg", data.dispCtgId)
                .setUnitText(UnitTextInfo("text", data.dispCtgNm)).setUnitIndex(index))
            data.logData = b?.setImpression(isAlwaysSend = true)?.get()
        }

        val holder = ItemViewFactory.create(CategoryViewHolder9::class.java, uiData)
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg"))

        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    fun addSiblingsCtgTextSwipe(diData: SiblingsCtgTextSwipeDiData, holderList: ArrayList<HolderInfo>) {
        // The builder also receives the current category's dispCtgId. The logs match the image
        // swipe: a position index plus an always-send impression for each category.
        val uiData = getSiblingsCtgTextSwipeUiData(diData, categoryInfo.dispCtgId) ?: return

        uiData.dataList.forEachIndexed { index, data ->
            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg", data.dispCtgId)
                .setUnitText(UnitTextInfo("text", data.dispCtgNm)).setUnitIndex(index))
            data.logData = b?.setImpression(isAlwaysSend = true)?.get()
        }

        val holder = ItemViewFactory.create(SiblingsCtgTextSwipeViewHolder::class.java, uiData)
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg"))

        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    /**
     * Categories are logged by list position with always-send impressions, and the grid holder
     * gets a unit "disp_ctg" log.
     */
    fun addSiblingsCtgListGrid(diData: SiblingsCtgListGridDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getSiblingsCtgListGridUiData(diData) ?: return

        uiData.dataList.forEachIndexed { index, data ->
            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg", data.dispCtgId)
                .setUnitText(UnitTextInfo("text", data.dispCtgNm)).setUnitIndex(index))
            data.logData = b?.setImpression(isAlwaysSend = true)?.get()
        }

        val holder = ItemViewFactory.create(SiblingsCtgListGridViewHolder::class.java, uiData)
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg"))

        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    /**
     * Unlike the other sibling-category units, these entries get no unit index and no impression
     * flag.
     */
    fun addSiblingsCtgListGrocery(diData: SiblingsCtgListGroceryDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getSiblingsCtgListGroceryUiData(diData) ?: return

        uiData.dataList.forEach { data ->
            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg", data.dispCtgId)
                .setUnitText(UnitTextInfo("text", data.dispCtgNm)))
            data.logData = b?.get()
        }

        val holder = ItemViewFactory.create(CategoryGridViewHolder3::class.java, uiData)
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg"))

        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    /**
     * Sticky only when isSticky is exactly true. The plain "text" log has no impression.
     */
    fun addCtgHeader(diData: CtgHeaderDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getCtgHeaderUiData(diData)
        val holder = ItemViewFactory.create(CtgHeaderViewHolder::class.java, uiData)
        holder.isSticky = diData.isSticky == true

        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text"))
        ItemViewFactory.setReacting(holder, b?.get())
        addHolder(holderList, diData, holder)
    }

    /**
     * The unit log carries an always-send impression.
     */
    fun addDeliveryGuideTitle(diData: DeliveryGuideTitleQuickSrchDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getDeliveryGuideTitleQuickSrchUiData(diData)
        val holder = ItemViewFactory.create(DeliveryGuideTitleQuickSrchHolder::class.java, uiData)

        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text"))
        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.setImpression(isAlwaysSend = true)?.get()))
    }

    /**
     * Each sort filter gets a log with its origin unitInx, or -1 if missing, and no impression.
     * Only the unit log carries an always-send impression.
     */
    fun addItemCountAndSort(diData: ItemCountAndSortDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getItemCountAndSortUiData(diData)

        uiData.sortFilterList.forEach { data ->
            val b = logProvider.getReactBuilder(diData, data.origin.getDtlInfo("text").setUnitIndex(data.origin.unitInx ?: -1))
            data.logData = b?.get()
        }

        val holder = ItemViewFactory.create(SortFilterViewHolder3::class.java, uiData)
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text"))
        ItemViewFactory.setReacting(holder, b?.setImpression(isAlwaysSend = true)?.get())

        addHolder(holderList, diData, holder)
    }

    /**
     * The filter description is shown with ResetButtonViewHolder and gets a plain "text" log.
     */
    fun addFilterDescription(diData: FilterDescriptionDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getFilterDescriptionUiData(diData)
        val holder = ItemViewFactory.create(ResetButtonViewHolder::class.java, uiData)
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text"))
        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    /**
     * The current dispCtgId goes to the builder. Categories are logged by list position with
     * always-send impressions.
     */
    fun addSiblingsCtgListDrawer(diData: SiblingsCtgListDrawerDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getSiblingsCtgListDrawerUiData(diData, categoryInfo.dispCtgId) ?: return

        uiData.dataList.forEachIndexed { index, data ->
            val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg", data.dispCtgId)
                .setUnitText(UnitTextInfo("text", data.dispCtgNm)).setUnitIndex(index))
            data.logData = b?.setImpression(isAlwaysSend = true)?.get()
        }

        val holder = ItemViewFactory.create(CategoryTabViewHolder4::class.java, uiData)
        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("disp_ctg"))

        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    /**
     * The empty-list row has no UI data and no log, so only the impression tracker can give it
     * one.
     */
    fun addProdEmpty(diData: ProdEmptyDiData, holderList: ArrayList<HolderInfo>) {
        val holder = ItemViewFactory.create(EmptyListViewHolder::class.java)
        addHolder(holderList, diData, holder)
    }

    /**
     * The unit log uses the same fixed tarea_addt_val unit text as the additional tile in
     * addImgItemSwipe.
     */
    fun addMoreButton(diData: MoreButtonDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getMoreButtonUiData(diData)
        val holder = ItemViewFactory.create(MoreButtonViewHolder::class.java, uiData)

        val b = logProvider.getReactBuilder(diData, ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("tarea_addt_val", "더보기")))

        addHolder(holderList, diData, ItemViewFactory.setReacting(holder, b?.get()))
    }

    /**
     * Separators get no log from this method.
     */
    fun addSeparatorUnit(diData: SeparatorUnitDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getSeparatorUnitUiData(diData)
        val holder = ItemViewFactory.create(SpacerViewHolder::class.java, uiData)
        addHolder(holderList, diData, holder)
    }

    /**
     * Every add* method ends here. prepareHolderInfo runs before the add, so each row in the list
     * already has extraData and its area impression.
     */
    fun addHolder(holderList: ArrayList<HolderInfo>, origin: BaseClientModuleItemDiData, holderInfo: HolderInfo) {
        prepareHolderInfo(origin, holderInfo)
        holderList.add(holderInfo)
    }
}
