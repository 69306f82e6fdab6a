/*
 * Turns one department-page template area item into view-holder entries appended to a
 * caller-supplied list, choosing a builder by the item's unitType and casting the item to the
 * matching data class. Each builder asks a UI-data mapper for a model, wraps it with
 * ItemViewFactory.create for a holder class, usually attaches a reacting log keyed by the area's
 * tareaCd through logProvider, then passes it to addHolder with the source item. Several mappers
 * receive callbacks into this class, so per-banner or per-product logs and addAdvertUnit
 * registration happen whenever those mappers invoke them, not inside process itself. No state is
 * kept between calls beyond what the constructor hands to AdvertUnitBuilder.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.dept.TDeptBanrSwipeDiData
import com.minolio.feature.template.data.entity.unit.dept.TDeptContentItemDiData
import com.minolio.feature.template.data.entity.unit.dept.TDeptHistNCtgBestDiData
import com.minolio.feature.template.data.entity.unit.dept.TDeptQuickSwipeDiData
import com.minolio.feature.template.data.entity.unit.dept.TDeptSsgLiveDiData
import com.minolio.feature.template.data.entity.unit.dept.TDeptTogetherItemDiData
import com.minolio.feature.template.data.entity.unit.dept.TDeptVrtcItemSwipeDiData
import com.minolio.feature.template.data.entity.unit.item.TCmmItemDiData
import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData
import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData
import com.minolio.feature.template.presentation.unit.dept.quick.TDeptQuickSwipeHolder
import unnamed.LinkItem as ClickActionWrapper
import unnamed.BannerItemHolder as TogetherItemHolder
import unnamed.GridSpanItem.NarrowGridSpan
import unnamed.SsgLiveSwipeHolder as SwipeProductViewHolder
import unnamed.VrtcItemSwipeTitleHolder as TripMainTitleViewHolder

/**
 * All five constructor arguments go unchanged to AdvertUnitBuilder; since they are plain
 * parameters, the logProvider and bridgeCallback used in the methods below are the base class's
 * members.
 */
class DeptTemplateItemProcessor(
    advertInfo: AdvertiseItem,
    sectionHelper: SectionHelper,
    channelHelper: TemplateChannelHelper,
    logProvider: ReactingLogProvider,
    bridgeCallback: ScreenContext
) : AdvertUnitBuilder(
    advertInfo = advertInfo,
    sectionHelper = sectionHelper,
    channelHelper = channelHelper,
    logProvider = logProvider,
    bridgeCallback = bridgeCallback
) {

    /**
     * Entries are appended to dataList in the order each builder adds them. An unknown unitType,
     * or an item whose runtime class does not match its branch's cast, adds nothing, because the
     * safe cast yields null and let is skipped. onDeptHistCtgBest is forwarded only to the
     * history/category-best branch.
     */
    fun process(
        areaItem: BaseTemplateItemDiData,
        dataList: ArrayList<HolderInfo>,
        onDeptHistCtgBest: ParamFunction<in String, Unit>
    ) {
        when (areaItem.unitType) {
            PmUnitType.DEPT_IMG_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let { cmmItem ->
                    addCmmItemUnits(cmmItem, dataList)
                }
            }

            PmUnitType.DEPT_HIST_N_CTGBEST.unitType -> {
                (areaItem as? TDeptHistNCtgBestDiData)?.let { histNCtgBest ->
                    addHistNCtgBestUnits(histNCtgBest, dataList, onDeptHistCtgBest)
                }
            }

            PmUnitType.DEPT_TITLE_UNIT.unitType -> {
                (areaItem as? TTitleUnitDiData)?.let { titleUnit ->
                    addTitleUnit(titleUnit, dataList)
                }
            }

            // DEPT_BANR_SWIPE and DEPT_BANR_SWIPE_02 both accept TDeptBanrSwipeDiData but go to
            // different builders, so the unitType alone picks the layout.
            PmUnitType.DEPT_BANR_SWIPE.unitType -> {
                (areaItem as? TDeptBanrSwipeDiData)?.let { banrSwipe ->
                    addBanrSwipeUnit(banrSwipe, dataList)
                }
            }

            PmUnitType.DEPT_BANR_SWIPE_02.unitType -> {
                (areaItem as? TDeptBanrSwipeDiData)?.let { banrSwipe ->
                    addBanrSwipe02Unit(banrSwipe, dataList)
                }
            }

            PmUnitType.DEPT_CONTENT_ITEM.unitType -> {
                (areaItem as? TDeptContentItemDiData)?.let {
                    addContentItemUnits(it, dataList)
                }
            }

            PmUnitType.DEPT_QUICK_SWIPE.unitType -> {
                (areaItem as? TDeptQuickSwipeDiData)?.let {
                    addQuickSwipeUnit(it, dataList)
                }
            }

            PmUnitType.DEPT_VRTC_ITEM_SWIPE.unitType -> {
                (areaItem as? TDeptVrtcItemSwipeDiData)?.let {
                    addVrtcItemSwipeUnits(it, dataList)
                }
            }

            // The Swipe and Big subtypes of TDeptSsgLiveDiData are not interchangeable: each unit
            // type accepts only its own subtype.
            PmUnitType.DEPT_SSG_LIVE_SWIPE.unitType -> {
                (areaItem as? TDeptSsgLiveDiData.Swipe)?.let {
                    addSsgLiveSwipeUnit(it, dataList)
                }
            }

            PmUnitType.DEPT_SSG_LIVE_BIG.unitType -> {
                (areaItem as? TDeptSsgLiveDiData.Big)?.let {
                    addSsgLiveBigUnits(it, dataList)
                }
            }

            // Only the DeptMain subtype of TRollingBannerDiData is accepted here.
            PmUnitType.DEPT_MAIN_ROLL_BANR.unitType -> {
                (areaItem as? TRollingBannerDiData.DeptMain)?.let {
                    addRollingBannerUnit(it, dataList)
                }
            }

            PmUnitType.DEPT_TOGETHER_ITEM.unitType -> {
                (areaItem as? TDeptTogetherItemDiData)?.let {
                    addTogetherItemUnits(it, dataList)
                }
            }
        }
    }

    /**
     * Produces at most one RollingBannerViewHolder5 entry for the whole banner list. Selecting a
     * banner registers it as an advert via onRollingBannerSelected, and each banner's log comes
     * from rollingBannerReactingLog with its index. If the mapper returns null, nothing is added.
     */
    private fun addRollingBannerUnit(
        rollingBanner: TRollingBannerDiData.DeptMain,
        dataList: ArrayList<HolderInfo>
    ) {
        val rollingBannerUnit = getTDeptMainRollingBannerUiData(
            rollingBanner.banrList,
            processAd = { onRollingBannerSelected(rollingBanner, it) },
            reactingLogData = { index, bannerList ->
                rollingBannerReactingLog(rollingBanner, index, bannerList)
            }
        )
        rollingBannerUnit?.let {
            val holderInfo = ItemViewFactory.create(
                RollingBannerViewHolder5::class.java,
                it
            )
            // The holder-level log uses only tareaCd; per-banner details live in the logs built by
            // the callbacks.
            addHolder(
                dataList,
                ItemViewFactory.setReacting(holderInfo, logProvider.makeDefaultReactBuilder(
                    tareaCd = rollingBanner.tareaCd
                )?.get()),
                rollingBanner
            )
        }
    }

    /**
     * Same shape as the rolling banner but with no selection callback, so no advert is registered
     * from here; per-banner logs come from quickSwipeReactingLog.
     */
    private fun addQuickSwipeUnit(quickSwipe: TDeptQuickSwipeDiData, dataList: ArrayList<HolderInfo>) {
        val quickSwipeUnit = getTDeptQuickSwipeUiData(quickSwipe.banrList) {
            index, bannerList ->
            quickSwipeReactingLog(quickSwipe, index, bannerList)
        }
        quickSwipeUnit?.let {
            val holderInfo = ItemViewFactory.create(TDeptQuickSwipeHolder::class.java, it)
            addHolder(
                dataList,
                ItemViewFactory.setReacting(holderInfo, logProvider.makeDefaultReactBuilder(
                    quickSwipe.tareaCd
                )?.get()),
                quickSwipe
            )
        }
    }

    /**
     * SwipeProductViewHolder is an import alias of SsgLiveSwipeHolder, not a separate product
     * holder.
     */
    private fun addSsgLiveSwipeUnit(
        ssgLiveSwipe: TDeptSsgLiveDiData.Swipe,
        dataList: ArrayList<HolderInfo>
    ) {
        val ssgLiveUnit = DeptSsgLiveSwipeUiFactory.getTDeptSsgLiveSwipeUiData(ssgLiveSwipe.banrList) {
            index, bannerList ->
            ssgLiveSwipeReactingLog(ssgLiveSwipe, index, bannerList)
        }
        ssgLiveUnit?.let {
            val holderInfo = ItemViewFactory.create(SwipeProductViewHolder::class.java, it)
            addHolder(
                dataList,
                ItemViewFactory.setReacting(holderInfo, logProvider.makeDefaultReactBuilder(
                    ssgLiveSwipe.tareaCd
                )?.get()),
                ssgLiveSwipe
            )
        }
    }

    /**
     * Adds one LiveScheduleViewHolder per banner entry, so a list of three entries can yield up to
     * three holders. A null banrList adds nothing, and entries whose mapper result is null are
     * skipped. The list type java.util.ArrayList is the same class as Kotlin's ArrayList on the
     * JVM.
     */
    private fun addSsgLiveBigUnits(ssgLiveBig: TDeptSsgLiveDiData.Big, dataList: java.util.ArrayList<HolderInfo>) {
        ssgLiveBig.banrList?.forEach { item ->
            getTDeptSsgLiveBigUiData(item)?.let {
                val holderInfo = ItemViewFactory.create(LiveScheduleViewHolder::class.java, it)
                // The detail info pairs the "ssg_live" tag with the entry's itemId; item?.itemId
                // shows entries themselves may be null.
                addHolder(
                    dataList,
                    ItemViewFactory.setReacting(
                        holderInfo,
                        logProvider.makeDefaultReactBuilder(
                            ssgLiveBig.tareaCd, ReactingLogData.DtlInfo(
                                "ssg_live", item?.itemId
                            )
                        )?.setImpression(false, true)?.get()
                    ),
                    ssgLiveBig
                )
            }
        }
    }

    /**
     * Adds one TogetherItemHolder (an alias of BannerItemHolder) per content entry. Banner and
     * item selections register adverts through the two process callbacks, and per-item logs come
     * from togetherItemReactingLog.
     */
    private fun addTogetherItemUnits(
        togetherItem: TDeptTogetherItemDiData,
        dataList: ArrayList<HolderInfo>
    ) {
        togetherItem.contentList?.forEach { data ->
            val togetherUnit = getTDeptTogetherItemUiData(
                data,
                bridgeCallback,
                processAdBanr = { onTogetherBannerSelected(togetherItem, it) },
                processAdItem = { onTogetherItemSelected(togetherItem, it) },
                reactingLogData = { index, itemUnit ->
                    togetherItemReactingLog(togetherItem, index, itemUnit)
                }
            )
            // When the content has a banr, the unit's logData is overwritten with a banner-list
            // log. The holder then reuses it.logData, so content without banr keeps whatever
            // logData the mapper left on the unit.
            togetherUnit?.let {
                data.banr?.let { banr ->
                    it.logData =
                        logProvider.makeBannerListReactBuilder(togetherItem.tareaCd, banr)
                            ?.setImpression(false, true)
                            ?.get()
                }
                val holderInfo = ItemViewFactory.create(TogetherItemHolder::class.java, it)
                addHolder(
                    dataList,
                    ItemViewFactory.setReacting(holderInfo, it.logData),
                    togetherItem
                )
            }
        }
    }

    /**
     * Can add two entries: a title holder (TripMainTitleViewHolder aliases
     * VrtcItemSwipeTitleHolder), added without a reacting log, then the product swipe. The title
     * is added even when the swipe mapper returns null.
     */
    private fun addVrtcItemSwipeUnits(vrtcItemSwipe: TDeptVrtcItemSwipeDiData, dataList: ArrayList<HolderInfo>) {
        getTDeptVrtcItemSwipeTitleUiData(vrtcItemSwipe)?.let {
            addHolder(dataList, ItemViewFactory.create(TripMainTitleViewHolder::class.java, it), vrtcItemSwipe)
        }
        // markType is "DEFAULT" when displayItemTopArea is Y-true and "COMPACT" otherwise. A more
        // link is passed only for a valid linkUrl. additionalLogic lets vrtcItemSwipeReactingLog
        // fill each inner holder's log.
        val swipeProductUnit = ProductUnitDataBuilder.getSwipeProductUnitData(
            itemList = vrtcItemSwipe.itemList,
            bridgeCallback = bridgeCallback,
            markType = if (vrtcItemSwipe.displayItemTopArea.isTrueY())
                "DEFAULT"
            else
                "COMPACT",
            moreData = if (vrtcItemSwipe.linkUrl.isValid())
                ClickActionWrapper(vrtcItemSwipe.linkUrl) else null,
            additionalLogic = { holderInfo, index ->
                vrtcItemSwipeReactingLog(vrtcItemSwipe, holderInfo, index)
            }
        )
        swipeProductUnit?.let {
            val holderInfo = ItemViewFactory.create(ProdUnitImageSwipeHolder::class.java, it)
            addHolder(
                dataList,
                ItemViewFactory.setReacting(
                    holderInfo,
                    logProvider.makeDefaultReactBuilder(vrtcItemSwipe.tareaCd)?.get()
                ),
                vrtcItemSwipe
            )
        }
    }

    /**
     * Exactly one banner becomes a single BannerAdViewHolder. A null list makes the size check
     * compare null with 1, which is false, so null, empty and multi-banner lists all take the else
     * branch. For example, three banners give one BannerListViewHolder whose per-banner logs come
     * from banrSwipeReactingLog with indexes 0 to 2.
     */
    private fun addBanrSwipeUnit(banrSwipe: TDeptBanrSwipeDiData, dataList: ArrayList<HolderInfo>) {
        if (banrSwipe.banrList?.size == 1) {
            // safeGet may yield null, which is why the detail info below is built with a safe
            // call. In this single-banner case the advert is registered right away, not on
            // selection.
            val bannerList = safeGet(banrSwipe.banrList, 0)
            addAdvertUnit(bannerList, banrSwipe.tareaCd)
            BannerSwipeUiMapper.getTDeptBanrSwipeInnerUiData(bannerList, false)?.let {
                val holderInfo = ItemViewFactory.create(BannerAdViewHolder::class.java, it)
                addHolder(
                    dataList,
                    ItemViewFactory.setReacting(holderInfo,
                        logProvider.makeDefaultReactBuilder(banrSwipe.tareaCd)
                            ?.setDtlInfo(bannerList?.makeReactingDtlInfo())
                            ?.setImpression(false, true)?.get()),
                    banrSwipe
                )
            }
        } else {
            // Here adverts are registered only when the mapper calls processAd, which reaches
            // onBannerSwipeSelected.
            BannerSwipeUiMapper.getTDeptBanrSwipeUiData(
                banrSwipe.banrList,
                processAd = { bannerList ->
                    onBannerSwipeSelected(banrSwipe, bannerList)
                },
                reactingLogData = { index, bannerList ->
                    banrSwipeReactingLog(banrSwipe, index, bannerList)
                }
            )?.let {
                val holderInfo = ItemViewFactory.create(BannerListViewHolder::class.java, it)
                addHolder(
                    dataList,
                    ItemViewFactory.setReacting(holderInfo,
                        logProvider.makeDefaultReactBuilder(banrSwipe.tareaCd)?.get()),
                    banrSwipe
                )
            }
        }
    }

    /**
     * The mapper's callback receives (bannerList, index), the reverse order of the other banner
     * callbacks. banrSwipe02ReactingLog both registers the advert and returns the log.
     */
    private fun addBanrSwipe02Unit(banrSwipe: TDeptBanrSwipeDiData, dataList: ArrayList<HolderInfo>) {
        getTDeptBanrSwipe02UiData(banrSwipe) {
            bannerList, index -> banrSwipe02ReactingLog(banrSwipe, bannerList, index)
        }?.let {
            val holderInfo = ItemViewFactory.create(DeptBanrSwipe02Holder::class.java, it)
            addHolder(
                dataList,
                ItemViewFactory.setReacting(holderInfo,
                    logProvider.makeDefaultReactBuilder(banrSwipe.tareaCd)?.get()),
                banrSwipe
            )
        }
    }

    /**
     * For each non-null content, up to two entries are added in order: a RankingViewHolder card,
     * then a product swipe. Either one is skipped when its mapper returns null.
     */
    private fun addContentItemUnits(contentItem: TDeptContentItemDiData, dataList: ArrayList<HolderInfo>) {
        contentItem.contentList?.forEach {
            content ->
            content?.let {
                //기획전 카드뷰 추가
                getTDeptContentItemUiData(content)?.let {
                    addAdvertUnit(it, contentItem.tareaCd)
                    val holderInfo = ItemViewFactory.create(RankingViewHolder::class.java, it)
                    // The detail type is dataType lowercased and is null when dataType is null;
                    // its id is the content's spcshopId.
                    addHolder(
                        dataList,
                        ItemViewFactory.setReacting(holderInfo,
                            logProvider.makeDefaultReactBuilder(contentItem.tareaCd,
                                ReactingLogData.DtlInfo(contentItem.dataType?.lowercase(), content.spcshopId))
                                ?.setImpression(false, true)
                                ?.get()),
                        contentItem
                    )
                }
                //상품 슬라이드 추가
                //ItemUnit이 아닌 항목이 하나라도 있으면 목록을 넘기지 않음
                val unitList = content.itemList?.takeIf { list -> list.all { item -> item is ItemUnit? } }
                // unitList is null when itemList is null or any element is not an ItemUnit. Null
                // elements pass the ItemUnit? check, so [ItemUnit, null] is kept but [ItemUnit,
                // other type] becomes null. markType and the more link follow the same rules as
                // the vertical swipe, but use this content's lnkdUrl.
                ProductUnitDataBuilder.getSwipeProductUnitData(
                    itemList = unitList,
                    bridgeCallback = bridgeCallback,
                    markType = if (contentItem.displayItemTopArea.isTrueY())
                        "DEFAULT"
                    else
                        "COMPACT",
                    moreData = if (content.lnkdUrl.isValid())
                        ClickActionWrapper(content.lnkdUrl) else null,
                    additionalLogic = { holderInfo, index ->
                        contentItemReactingLog(contentItem, holderInfo, index)
                    }
                )?.let {
                    val holderInfo = ItemViewFactory.create(ProdUnitImageSwipeHolder::class.java, it)
                    addHolder(
                        dataList,
                        ItemViewFactory.setReacting(holderInfo,
                            logProvider.makeDefaultReactBuilder(contentItem.tareaCd)?.get()),
                        contentItem
                    )
                }
            }
        }
    }

    /**
     * Always adds one DeptTitleUnitHolder with no reacting log. The mapper result is passed on
     * without a null check.
     */
    private fun addTitleUnit(titleUnit: TTitleUnitDiData, dataList: ArrayList<HolderInfo>) {
        val titleUnitItem = getTDeptTitleUnitUiData(titleUnit)
        val holderInfo = ItemViewFactory.create(DeptTitleUnitHolder::class.java, titleUnitItem)
        addHolder(dataList, holderInfo, titleUnit)
    }

    /**
     * Adds a HistoryCategoryViewHolder for the tab data, then one grid item per sub-item. The
     * sub-items are added even when the tab mapper returns null.
     */
    private fun addHistNCtgBestUnits(histNCtgBest: TDeptHistNCtgBestDiData, dataList: ArrayList<HolderInfo>, onDeptHistCtgBest: ParamFunction<in String, Unit>) {
        getTDeptHistNCtgUiData(histNCtgBest)?.run {
            var index: Int
            // The callback gets the selected item's id, or an empty string when nothing is
            // selected. It fires before tab logs are set and before the holder is added.
            onDeptHistCtgBest.invoke(this.selectedItem?.itemId ?: "")
            index = 0
            // Each tab is registered as an advert and gets an item-unit log with its position: the
            // first tab 0, the second 1, and so on. The holder itself is added without
            // setReacting.
            for (tabUiData in tabList) {
                addAdvertUnit(tabUiData, histNCtgBest.tareaCd)
                tabUiData.logData =
                    logProvider.makeItemUnitReactBuilder(histNCtgBest.tareaCd, tabUiData.getOrigin(), index)
                        ?.get()
                index++
            }
            addHolder(
                dataList,
                ItemViewFactory.create(
                    HistoryCategoryViewHolder::class.java,
                    this
                ),
                histNCtgBest
            )
        }
        //하위 상품 추가
        histNCtgBest.subItemList?.forEachIndexed { index, item ->
            ProductUnitHelper.getProductUnitData(item, bridgeCallback)?.let {
                // Indexes come from forEachIndexed over subItemList, so skipped items still use up
                // a position. For example, three items where the second maps to null give entries
                // logged with 0 and 2. Each entry uses NarrowGridSpan.
                addAdvertUnit(it, histNCtgBest.tareaCd)
                addHolder(
                    dataList,
                    ItemViewFactory.setReacting(holderInfo = ItemViewFactory.create(
                        UnitViewHolderFactory.getBasicImageItemViewHolder(bridgeCallback = bridgeCallback),
                        it,
                        NarrowGridSpan()
                    ), logProvider.makeItemUnitReactBuilder(histNCtgBest.tareaCd, item, index)
                        ?.setImpression(false, true)
                        ?.get()),
                    histNCtgBest
                )
            }
        }
    }

    /**
     * Mirrors the sub-item step of the history builder: one narrow-grid basic image holder per
     * mappable item, each registered as an advert. Here the item-unit log is built without an
     * index.
     */
    private fun addCmmItemUnits(cmmItem: TCmmItemDiData, dataList: ArrayList<HolderInfo>) {
        cmmItem.itemList?.forEach {
            ProductUnitHelper.getProductUnitData(it, bridgeCallback)?.let { item ->
                addAdvertUnit(item, cmmItem.tareaCd)
                addHolder(
                    dataList,
                    ItemViewFactory.setReacting(holderInfo = ItemViewFactory.create(
                        UnitViewHolderFactory.getBasicImageItemViewHolder(bridgeCallback = bridgeCallback),
                        item,
                        NarrowGridSpan()
                    ), logProvider.makeItemUnitReactBuilder(cmmItem.tareaCd, it)
                        ?.setImpression(false, true)
                        ?.get()),
                    cmmItem
                )
            }
        }
    }

    /**
     * Passed as processAd, so the selected banner is registered as an advert under the area's
     * tareaCd.
     */
    private fun onRollingBannerSelected(rollingBanner: TRollingBannerDiData.DeptMain, bannerList: BannerList) {
        addAdvertUnit(bannerList, rollingBanner.tareaCd)
    }

    /**
     * This is the only banner log here that calls setImpression(true, true); the others pass
     * (false, true) or skip the call.
     */
    private fun rollingBannerReactingLog(
        rollingBanner: TRollingBannerDiData.DeptMain,
        index: Int,
        bannerList: BannerList
    ): ReactingLogData? {
        return logProvider.makeBannerListReactBuilder(rollingBanner.tareaCd, bannerList, index)
            ?.setImpression(true, true)
            ?.get()
    }

    /**
     * No setImpression call is made, so the builder's defaults apply.
     */
    private fun quickSwipeReactingLog(
        quickSwipe: TDeptQuickSwipeDiData,
        index: Int,
        bannerList: BannerList
    ): ReactingLogData? {
        return logProvider.makeBannerListReactBuilder(quickSwipe.tareaCd, bannerList, index)
            ?.get()
    }

    /**
     * A missing itemId falls back to an empty string. The banner's position is recorded through
     * setUnitIndex, not passed to the builder.
     */
    private fun ssgLiveSwipeReactingLog(
        ssgLiveSwipe: TDeptSsgLiveDiData.Swipe,
        index: Int,
        bannerList: BannerList
    ): ReactingLogData? {
        return logProvider.makeDefaultReactBuilder(
            ssgLiveSwipe.tareaCd,
            ReactingLogData.DtlInfo("ssg_live", bannerList.itemId ?: "").setUnitIndex(index)
        )?.setImpression(false, true)?.get()
    }

    private fun onTogetherBannerSelected(togetherItem: TDeptTogetherItemDiData, bannerList: BannerList) {
        addAdvertUnit(bannerList, togetherItem.tareaCd)
    }

    /**
     * The item must be converted with toIAdvertise before addAdvertUnit, unlike banners, which are
     * passed directly.
     */
    private fun onTogetherItemSelected(togetherItem: TDeptTogetherItemDiData, itemUnit: ItemUnit) {
        addAdvertUnit(itemUnit.toIAdvertise(), togetherItem.tareaCd)
    }

    private fun togetherItemReactingLog(
        togetherItem: TDeptTogetherItemDiData,
        index: Int,
        itemUnit: ItemUnit
    ): ReactingLogData? {
        return logProvider.makeItemUnitReactBuilder(togetherItem.tareaCd, itemUnit, index)
            ?.get()
    }

    /**
     * Runs for each inner holder of the vertical swipe and writes holderInfo.logData in place
     * instead of returning it. A ProductUnit is registered as an advert and gets a product log
     * with its index. The ClickActionWrapper entry (an alias of LinkItem, the more link) gets a
     * default log carrying the fixed unit text and index. Any other data type is left untouched.
     */
    private fun vrtcItemSwipeReactingLog(
        vrtcItemSwipe: TDeptVrtcItemSwipeDiData,
        holderInfo: HolderInfo,
        index: Int
    ) {
        when (val uiData = holderInfo.data) {
            is ProductUnit -> {
                addAdvertUnit(uiData, vrtcItemSwipe.tareaCd)
                holderInfo.logData = logProvider
                    .makeProductUnitReactBuilder(vrtcItemSwipe.tareaCd, uiData, index)
                    ?.setImpression(false, true)
                    ?.get()
            }

            is ClickActionWrapper -> {
                val dtlInfo = ReactingLogData.DtlInfo("item")
                    .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                    .setUnitIndex(index)
                holderInfo.logData = logProvider.makeDefaultReactBuilder(
                    vrtcItemSwipe.tareaCd,
                    dtlInfo
                )
                    ?.setImpression(false, true)
                    ?.get()
            }
        }
    }

    /**
     * Only builds the log; advert registration for this swipe happens in onBannerSwipeSelected.
     */
    private fun banrSwipeReactingLog(
        banrSwipe: TDeptBanrSwipeDiData,
        index: Int,
        bannerList: BannerList
    ): ReactingLogData? {
        return logProvider.makeBannerListReactBuilder(banrSwipe.tareaCd, bannerList, index)
            ?.setImpression(false, true)?.get()
    }

    private fun onBannerSwipeSelected(banrSwipe: TDeptBanrSwipeDiData, bannerList: BannerList) {
        addAdvertUnit(bannerList, banrSwipe.tareaCd)
    }

    /**
     * Registers the advert each time it is called, so registration follows however often the
     * mapper invokes this callback. The detail info tags "banr" with the banner's itemId, attaches
     * the banner itself and records the index.
     */
    private fun banrSwipe02ReactingLog(
        banrSwipe: TDeptBanrSwipeDiData,
        bannerList: BannerList,
        index: Int
    ): ReactingLogData? {
        addAdvertUnit(bannerList, banrSwipe.tareaCd)
        return logProvider.makeDefaultReactBuilder(
            banrSwipe.tareaCd, ReactingLogData.DtlInfo(
                "banr",
                bannerList.itemId
            ).setAdvertise(bannerList)
                .setUnitIndex(index)
        )?.setImpression(false, true)?.get()
    }

    /**
     * Matches vrtcItemSwipeReactingLog except that tareaCd comes from the content item. It is
     * called for every inner holder of each content's product swipe, so all swipes in one content
     * area share that tareaCd.
     */
    private fun contentItemReactingLog(
        contentItem: TDeptContentItemDiData,
        holderInfo: HolderInfo,
        index: Int
    ) {
        when (val uiData = holderInfo.data) {
            is ProductUnit -> {
                addAdvertUnit(uiData, contentItem.tareaCd)
                holderInfo.logData = logProvider
                    .makeProductUnitReactBuilder(contentItem.tareaCd, uiData, index)
                    ?.setImpression(false, true)
                    ?.get()
            }

            is ClickActionWrapper -> {
                val dtlInfo = ReactingLogData.DtlInfo("item")
                    .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                    .setUnitIndex(index)
                holderInfo.logData = logProvider.makeDefaultReactBuilder(
                    contentItem.tareaCd,
                    dtlInfo
                )
                    ?.setImpression(false, true)
                    ?.get()
            }
        }
    }
}
