/*
 * Turns a list of module units from the data layer into the ordered HolderInfo list a screen
 * renders, attaching reacting log data and advertise items along the way. process walks the units
 * and dispatches on each unitType to a matching add method. Each add method maps the unit to UI
 * data, creates a holder through ITEM_VIEW_FACTORY, attaches logs built by logProvider and passes
 * the holder to addHolder. addHolder runs applyHolderSetup before appending, so logs and advertise
 * items must already be set when it is called. A floating filter unit yields no holder; it is kept
 * and published through workerAction after the loop, and getItemUnits separately collects raw item
 * units up to a limit.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.abcmm.data.entity.module.unit.balloonnotice.BalloonNoticeDiData
import com.minolio.feature.abcmm.data.entity.module.unit.filterdescription.FilterDescriptionDiData
import com.minolio.feature.abcmm.data.entity.module.unit.floatingfilter.FloatingFilterDiData
import com.minolio.feature.abcmm.data.entity.module.unit.imagecollection.ImageCollectionDiData
import com.minolio.feature.abcmm.data.entity.module.unit.imgitemswipe.ClientModuleImgItemSwipeDiData
import com.minolio.feature.abcmm.data.entity.module.unit.itemunit.ClientModuleItemUnitDiData
import com.minolio.feature.abcmm.data.entity.module.unit.lightprod.ClientModuleSingleLightProdDiData
import com.minolio.feature.abcmm.data.entity.module.unit.morebutton.MoreButtonDiData
import com.minolio.feature.abcmm.data.entity.module.unit.separatorunit.SeparatorUnitDiData
import com.minolio.feature.abcmm.data.entity.module.unit.titleunit.TitleUnitDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.abcmm.data.entity.unit.keywordswipe.KeywordSwipeDiData
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.result.data.entity.unit.collectionbanr.CollectionBanrDiData
import com.minolio.feature.search.result.data.entity.unit.collectionbanrswipe.CollectionBanrSwipeDiData
import com.minolio.feature.search.result.data.entity.unit.deliveryguide.DeliveryGuideTitleQuickSrchDiData
import com.minolio.feature.search.result.data.entity.unit.faqcollection.FaqCollectionDiData
import com.minolio.feature.search.result.data.entity.unit.flightquicksearch.FlightQuickSearchDiData
import com.minolio.feature.search.result.data.entity.unit.giftbanr.GiftBanrDiData
import com.minolio.feature.search.result.data.entity.unit.highlighttitleunit.HighlightTitleUnitDiData
import com.minolio.feature.search.result.data.entity.unit.miniitemswipe.MiniItemSwipeDiData
import com.minolio.feature.search.result.data.entity.unit.multibanr.MultiBanrDiData
import com.minolio.feature.search.result.data.entity.unit.searchkeyin.SearchKeyInDiData
import com.minolio.feature.search.result.data.entity.unit.searchpropertyfilter.SearchPropertyFilterDiData
import com.minolio.feature.search.result.data.entity.unit.sortviewfilter.SortViewFilterDiData
import com.minolio.feature.search.result.data.entity.unit.srchbanr.SrchBanrDiData
import com.minolio.feature.search.result.data.entity.unit.srchdescription.SrchDescriptionDiData
import com.minolio.feature.search.result.data.entity.unit.srchrelation.SrchRelationDiData
import com.minolio.feature.search.result.data.entity.unit.srchwdrl.SrchwdrlDiData
import com.minolio.feature.search.result.data.entity.unit.ssgtv.SsgTvUnitDiData
import com.minolio.feature.search.result.data.entity.unit.ssgtv.SsgTvUnitInnerDiData
import com.minolio.feature.search.result.data.entity.unit.storeheader.StoreHeaderDiData
import com.minolio.feature.search.result.data.entity.unit.swipefilter.SwipeFilterDiData
import com.minolio.feature.search.result.data.entity.unit.triplebanr.TripleBanrDiData
import com.minolio.feature.search.result.presentation.unit.searchpropertyfilter.SearchPropertyFilterHolder
import unnamed.ReactingBuilders.ItemUnitReactHelper
import unnamed.GridSpanItem.NarrowGridSpan as FlexRowOptions
import unnamed.FilterItem.ImageFilterItem
import unnamed.FilterItem.TextFilterItem
import unnamed.GridSpanHelper.getSpanCountFromViewType
import unnamed.ItemViewFactory as ITEM_VIEW_FACTORY
import unnamed.ResetButtonViewHolder as FilterDescriptionViewHolder
import unnamed.SearchBannerViewHolder as SrchBanrHolder
import unnamed.FlightQuickSearchUiMapper.getFlightQuickSearchUiData
import unnamed.KeywordSwipeUiMapper.getKeywordSwipeUiData
import unnamed.ProductUnitHelper.getProductUnitData

/**
 * Holds no state of its own between calls; every build result lives in the list passed to or
 * returned from each method. searchInfo supplies the query for the key-in unit, filterManager
 * supplies filter infos for logs and the initial setup of filter-aware data, workerAction receives
 * the floating filter event, bridgeCallback is handed to the mappers and the layer launcher, and
 * logProvider creates every reacting log builder used here.
 */
class UnitHolderBuilder(
    val searchInfo: SearchInfo,
    val filterManager: FilterManager,
    val workerAction: MutableLiveData<GnbEvent>,
    val bridgeCallback: ScreenContext,
    private val logProvider: ReactingLogHandler
) {

    /**
     * The mapper receives a callback instead of finished logs, so the log for each inner item is
     * built on demand with that item's position and data. A null mapper result adds nothing.
     */
    private fun addSsgTvUnit(ssgTvData: SsgTvUnitDiData, holderInfoList: MutableList<HolderInfo>) {
        val uiData = getSsgTvUnitUiData(ssgTvData) { position, data ->
           buildSsgTvInnerLog(ssgTvData, position, data)
        }
        if (uiData != null) {
            addHolder(holderInfoList, ssgTvData, ITEM_VIEW_FACTORY.create(SwipeViewHolder::class.java, uiData))
        }
    }

    private fun buildSsgTvInnerLog(ssgTvData: SsgTvUnitDiData, position: Int, data: SsgTvUnitInnerDiData): ReactingLogData? {
        // The inner item's dispVodcId is the log id, and the swipe position becomes the unit
        // index, so each inner card logs separately under the same parent unit.
        val dtlInfo = ReactingLogData.DtlInfo("disp_vodc", data.dispVodcId, "").setUnitIndex(position)
        // Returns null when logProvider gives no builder; otherwise the impression is always sent.
        return logProvider.getReactBuilder(ssgTvData, dtlInfo)?.setImpression(isAlwaysSend = true)?.get()
    }

    /**
     * Passed as the "more" callback in addImgItemSwipe; it opens the collection layer for the
     * unit's moreData with a text-type log for the unit.
     */
    private fun buildImgSwipeMoreLayer(data: ClientModuleImgItemSwipeDiData) {
        CollectionLayerLauncher.addCollectionLayer(data.moreData, logProvider.getReactBuilder(data, ReactingLogData.DtlInfo("text"))?.get(), bridgeCallback)
    }

    /**
     * Adds one holder per banner in banrList, not one per unit, so a unit with three banners
     * yields three consecutive holders and a null banrList yields none.
     */
    fun addSrchBanr(srchBanrData: SrchBanrDiData, holderInfoList: MutableList<HolderInfo>) {
        srchBanrData.banrList?.forEach { bannerInfo ->
            val uiData = getSrchBanrUiData(bannerInfo, srchBanrData.hasUiMargin) ?: return@forEach
            val holder = ITEM_VIEW_FACTORY.create(SrchBanrHolder::class.java, uiData)
            val reactingHoler = ITEM_VIEW_FACTORY.setReacting(
                holder,
                logProvider.getReactBuilder(
                    srchBanrData,
                    ReactingLogData.DtlInfo("banr", uiData.origin.advertBidId.ifEmpty { uiData.origin.srchCritnId },uiData.origin.mdlInfo).setUnitIndex(uiData.origin.unitInx?.toInt() ?: -1).setAdvertise(uiData.origin))?.setImpression(isAlwaysSend = true)?.get()
            )
            // The advertise item carries the log just attached; allowToSendPV follows the banner's
            // own advert-PV flag.
            reactingHoler.advertiseItem = uiData.origin.getAdvertiseItem(reactingHoler.logData)?.apply { allowToSendPV = uiData.origin.isAdvertPvYn() }
            addHolder(holderInfoList, srchBanrData, reactingHoler)
        }
    }

    /**
     * Returns without adding anything when the notice has no UI data; no reacting log is attached
     * to this holder.
     */
    private fun addBalloonNotice(balloonNoticeData: BalloonNoticeDiData, holderInfoList: MutableList<HolderInfo>) {
        val bnUiData = getBalloonNoticeUiData(balloonNoticeData) ?: return
        addHolder(holderInfoList, balloonNoticeData, ITEM_VIEW_FACTORY.create(NoticeViewHolder3::class.java, bnUiData))
    }

    /**
     * Logs are built per filter chip before the holder is created, so each chip carries its own
     * impression log and a missing unitInx becomes -1.
     */
    fun addSwipeFilter(swipeFilterData: SwipeFilterDiData, holderInfoList: MutableList<HolderInfo>) {
        val uiData = getSwipeFilterUiData(swipeFilterData)
        uiData.upperFilterList.forEach {
            it.logData = logProvider.getReactBuilder(swipeFilterData, it.origin.getDtlInfo("text").setUnitIndex(it.origin.unitInx ?: -1))?.setImpression(isAlwaysSend = true)?.get()
        }
        uiData.lowerFilterList.forEach {
            // Image filters log from their origin's detail info, while text filters log a plain
            // text entry with their title as unit text; the when has no else, so it must cover
            // every subtype of the filter item.
            val logBuilder = when (it) {
                is ImageFilterItem -> it.origin.getDtlInfo("text").setUnitIndex(it.origin.unitInx ?: -1)
                is TextFilterItem -> DtlInfo("text").setUnitText(UnitTextInfo("text", it.origin.title)).setUnitIndex(it.origin.unitInx ?: -1)
            }
            it.logData = logProvider.getReactBuilder(swipeFilterData, logBuilder)?.setImpression(isAlwaysSend = true)?.get()
        }
        addHolder(
            holderInfoList,
            swipeFilterData,
            ITEM_VIEW_FACTORY.create(FilterViewHolder4::class.java, uiData).apply {
                // A null isSticky counts as not sticky; only an explicit true pins the holder.
                isSticky = swipeFilterData.isSticky == true
                // The holder's own unit-level text log is attached inside apply, so it is in place
                // before addHolder runs setup.
                ITEM_VIEW_FACTORY.setReacting(this, logProvider.getReactBuilder(swipeFilterData, DtlInfo("text"))?.setImpression(isAlwaysSend = true)?.get())
            })
    }

    fun addSearchKeyIn(searchKeyInData: SearchKeyInDiData, holderInfoList: MutableList<HolderInfo>) {
        // A null query is passed on as an empty string.
        val uiData = getSearchKeyInUiData(searchInfo.query.orEmpty(), searchKeyInData.isBaroQuick.isTrueY())
        addHolder(holderInfoList, searchKeyInData, ITEM_VIEW_FACTORY.create(SearchViewHolder::class.java, uiData))
    }

    /**
     * A null mapper result adds nothing. The log uses an empty type with the unit's itemId and
     * mdlInfo.
     */
    private fun addCollectionBanr(collectionBanrData: CollectionBanrDiData, holderInfoList: MutableList<HolderInfo>) {
        getCollectionBanrUiData(collectionBanrData)?.let { uiData ->
            ITEM_VIEW_FACTORY.create(CollectionBanrHolder::class.java, uiData).also { holder ->
                ITEM_VIEW_FACTORY.setReacting(holder, logProvider.getReactBuilder(collectionBanrData, DtlInfo("", uiData.origin.itemId, uiData.origin.mdlInfo))?.setImpression(isAlwaysSend = true)?.get())
                addHolder(holderInfoList, collectionBanrData, holder)
            }
        }
    }

    /**
     * Merges the advertise data of every advert banner into one item on the holder. The first
     * advert banner's item becomes the base and each later advert banner's unitinfolist is
     * appended to it. For banners A (advert), B (not advert), C (advert) the holder gets A's item
     * with A's and C's unit infos; with no advert banner it stays null.
     */
    private fun addTripleBanr(tripleBanrData: TripleBanrDiData, holderInfoList: MutableList<HolderInfo>) {
        getTripleBanrUiData(tripleBanrData)?.let { uiData ->
            ITEM_VIEW_FACTORY.create(TripleBannerViewHolder::class.java, uiData).also { holder ->
                var advertiseItem: AdvertiseItem? = null
                // The holder log is attached first because getAdvertiseItem reads holder.logData;
                // unlike most units, no setImpression call is made on it.
                ITEM_VIEW_FACTORY.setReacting(holder, logProvider.getReactBuilder(tripleBanrData, DtlInfo("banr"))?.get())
                uiData.banrList.forEach { bannerInfo ->
                    if (bannerInfo.isAdvertPvYn()) {
                        if (advertiseItem == null) {
                            advertiseItem = bannerInfo.getAdvertiseItem(holder.logData)
                        } else {
                            // When a later banner yields no advertise item, an empty list is
                            // appended, so the merged item is left unchanged.
                            advertiseItem?.unitinfolist?.addAll(bannerInfo.getAdvertiseItem(holder.logData)?.unitinfolist ?: arrayListOf())
                        }
                    }
                }
                // Set before addHolder so applyHolderSetup can stamp the area id on the merged
                // item.
                holder.advertiseItem = advertiseItem
                addHolder(holderInfoList, tripleBanrData, holder)
            }
        }
    }

    /**
     * Always adds one holder; the text log here is attached without a setImpression call.
     */
    private fun addHighlightTitleUnit(highlightData: HighlightTitleUnitDiData, holderInfoList: MutableList<HolderInfo>) {
        getHighlightTitleUnitUiData(highlightData).let { uiData ->
            ITEM_VIEW_FACTORY.create(MoreTextViewHolder::class.java, uiData).also { holder ->
                ITEM_VIEW_FACTORY.setReacting(holder, logProvider.getReactBuilder(highlightData, DtlInfo("text"))?.get())
                addHolder(holderInfoList, highlightData, holder)
            }
        }
    }

    fun addTitleUnit(titleUnitData: TitleUnitDiData, holderInfoList: MutableList<HolderInfo>) {
        getTitleUnitUiData(titleUnitData).let { uiData ->
            ITEM_VIEW_FACTORY.create(UnitLinkViewHolder::class.java, uiData).also { holder ->
                ITEM_VIEW_FACTORY.setReacting(holder, logProvider.getReactBuilder(titleUnitData, DtlInfo("text", titleUnitData.advertBidId).setAdvertise(titleUnitData))?.setImpression(isAlwaysSend = true)?.get())
                // allowToSendPV follows the unit's isAdvertPvYn flag; a null advertise item leaves
                // the holder without one.
                holder.advertiseItem = titleUnitData.getAdvertiseItem(holder.logData)?.apply { this.allowToSendPV = titleUnitData.isAdvertPvYn }
                addHolder(holderInfoList, titleUnitData, holder)
            }
        }
    }

    /**
     * Only the header unit gets no reacting log; a null mapper result adds nothing.
     */
    fun addStoreHeader(headerData: StoreHeaderDiData, holderInfoList: MutableList<HolderInfo>) {
        getGlobalTitleBarUiData(headerData)?.let { uiData ->
            ITEM_VIEW_FACTORY.create(SearchTitleBarHolder::class.java, uiData).also { holder ->
                addHolder(holderInfoList, headerData, holder)
            }
        }
    }

    /**
     * The log marks the button with a fixed label under the tarea_addt_val unit text, and its
     * impression is always sent.
     */
    fun addMoreButton(moreButtonData: MoreButtonDiData, holderInfoList: MutableList<HolderInfo>) {
        getMoreButtonUiData(moreButtonData).let { uiData ->
            val logData = logProvider.getReactBuilder(moreButtonData, DtlInfo("text").setUnitText(UnitTextInfo("tarea_addt_val", "더보기")))?.setImpression(isAlwaysSend = true)?.get()
            ITEM_VIEW_FACTORY.create(MoreButtonViewHolder::class.java, uiData).also { addHolder(holderInfoList, moreButtonData, ITEM_VIEW_FACTORY.setReacting(it, logData)) }
        }
    }

    /**
     * Separators get no log; one spacer holder is always added.
     */
    private fun addSeparatorUnit(separatorUnitData: SeparatorUnitDiData, holderInfoList: MutableList<HolderInfo>) {
        getSeparatorUnitUiData(separatorUnitData).let { uiData -> addHolder(holderInfoList, separatorUnitData, ITEM_VIEW_FACTORY.create(SpacerViewHolder::class.java, uiData)) }
    }

    /**
     * Created with FlexRowOptions as its span setting, and the log's unit text is the unit's
     * typeInfoText.
     */
    fun addImageCollection(imageCollectionData: ImageCollectionDiData, holderInfoList: MutableList<HolderInfo>) {
        getImageCollectionUiData(imageCollectionData).let { uiData ->
            ITEM_VIEW_FACTORY.create(UnitTypeViewHolder::class.java, uiData, FlexRowOptions()).also { holder ->
                ITEM_VIEW_FACTORY.setReacting(holder, logProvider.getReactBuilder(imageCollectionData, DtlInfo("text").setUnitText(UnitTextInfo("text", imageCollectionData.typeInfoText)))?.setImpression(isAlwaysSend = true)?.get())
                addHolder(holderInfoList, imageCollectionData, holder)
            }
        }
    }

    /**
     * Returns without adding anything when the mapper gives null. Each filter group gets an
     * impression log, while the nested items inside a group get click logs without setImpression.
     */
    private fun addSearchPropertyFilter(searchPropertyFilterData: SearchPropertyFilterDiData, holderInfoList: MutableList<HolderInfo>) {
        val uiData = getSearchPropertyFilterUiData(searchPropertyFilterData) ?: return
        uiData.filterList.forEach { holderInfo ->
            holderInfo.logData = logProvider.getReactBuilder(searchPropertyFilterData, holderInfo.origin.getDtlInfo("text").setUnitIndex(holderInfo.origin.unitInx ?: -1))?.setImpression(isAlwaysSend = true)?.get()
            holderInfo.filterList.forEach { item ->
                item.logData = logProvider.getReactBuilder(searchPropertyFilterData, item.origin.getDtlInfo("text").setUnitIndex(item.origin.unitInx ?: -1))?.get()
            }
        }
        addHolder(holderInfoList, searchPropertyFilterData, ITEM_VIEW_FACTORY.create(SearchPropertyFilterHolder::class.java, uiData))
    }

    /**
     * Each sort option logs with its unit index, or -1 when missing; an option's child logs
     * without a unit index.
     */
    private fun addSortViewFilter(sortViewFilterData: SortViewFilterDiData, holderInfoList: MutableList<HolderInfo>) {
        val uiData = getSortViewFilterUiData(sortViewFilterData)
        uiData.sortViewFilterList.forEach { item ->
            item.logData = logProvider.getReactBuilder(sortViewFilterData, item.origin.getDtlInfo("text").setUnitIndex(item.origin.unitInx ?: -1))?.get()
            item.child?.let {
                it.logData = logProvider.getReactBuilder(sortViewFilterData, it.origin.getDtlInfo("text"))?.get()
            }
        }
        // The holder-level log is the one with an always-sent impression; the per-option logs
        // above have none.
        ITEM_VIEW_FACTORY.create(SortFilterViewHolder::class.java, uiData).also { holder ->
            ITEM_VIEW_FACTORY.setReacting(holder, logProvider.getReactBuilder(sortViewFilterData, DtlInfo("text"))?.setImpression(isAlwaysSend = true)?.get())
            addHolder(holderInfoList, sortViewFilterData, holder)
        }
    }

    /**
     * Always adds one holder with a search-word type log.
     */
    private fun addSrchDescription(srchDescriptionData: SrchDescriptionDiData, holderInfoList: MutableList<HolderInfo>) {
        getSrchDescriptionUiData(srchDescriptionData).let { uiData ->
            ITEM_VIEW_FACTORY.create(SrchDescriptionHolder::class.java, uiData).also { holder ->
                ITEM_VIEW_FACTORY.setReacting(holder, logProvider.getReactBuilder(srchDescriptionData, DtlInfo("srchwd"))?.setImpression(isAlwaysSend = true)?.get())
                addHolder(holderInfoList, srchDescriptionData, holder)
            }
        }
    }

    /**
     * Each gift banner gets its own log keyed by dispNm with its unit index, or -1; the holder
     * itself gets none. A null mapper result adds nothing.
     */
    private fun addGiftBanr(giftBanrData: GiftBanrDiData, holderInfoList: MutableList<HolderInfo>) {
        getGiftBanrUiData(giftBanrData)?.let { uiData ->
            uiData.giftBanrList.forEach { bannerInfo ->
                bannerInfo.reacting = logProvider.getReactBuilder(giftBanrData, DtlInfo("banr", bannerInfo.origin.dispNm).setUnitIndex(bannerInfo.origin.unitInx?.toInt() ?: -1))?.setImpression(isAlwaysSend = true)?.get()
            }
            addHolder(holderInfoList, giftBanrData, ITEM_VIEW_FACTORY.create(GiftBanrHolder::class.java, uiData))
        }
    }

    /**
     * Each related keyword logs its text and modelInfo as a search-word entry with its own unit
     * index, or -1.
     */
    private fun addSrchRelation(srchRelationData: SrchRelationDiData, holderInfoList: MutableList<HolderInfo>) {
        getSrchRelationUiData(srchRelationData)?.let { uiData ->
            uiData.srchRelationList.forEach { bannerInfo ->
                bannerInfo.logData = logProvider.getReactBuilder(srchRelationData, DtlInfo("srchwd", bannerInfo.origin.text, bannerInfo.origin.modelInfo).setUnitIndex(bannerInfo.origin.unitInx?.toInt() ?: -1))?.setImpression(isAlwaysSend = true)?.get()
            }
            addHolder(holderInfoList, srchRelationData, ITEM_VIEW_FACTORY.create(RelationTagHolder::class.java, uiData))
        }
    }

    /**
     * Inside apply, this is the mapped UI data, and inside the first run it is the created holder.
     * The result of setReacting is what gets added.
     */
    private fun addDeliveryGuideTitle(deliveryGuideTitleQuickSrchData: DeliveryGuideTitleQuickSrchDiData, holderInfoList: MutableList<HolderInfo>) {
        getDeliveryGuideTitleQuickSrchUiData(deliveryGuideTitleQuickSrchData).apply {
            ITEM_VIEW_FACTORY
                .create(DeliveryGuideTitleQuickSrchHolder::class.java, this)
                .run {
                    ITEM_VIEW_FACTORY.setReacting(this, logProvider.getReactBuilder(deliveryGuideTitleQuickSrchData, DtlInfo("text"))?.setImpression(isAlwaysSend = true)?.get())
                }?.run {
                    // Reached only when setReacting's result is non-null, because of the safe-call
                    // chain.
                    addHolder(holderInfoList, deliveryGuideTitleQuickSrchData, this)
                }
        }
    }

    /**
     * Always adds one holder with a text log sent without setImpression.
     */
    private fun addFlightQuickSearch(flightQuickSearchData: FlightQuickSearchDiData, holderInfoList: MutableList<HolderInfo>) {
        getFlightQuickSearchUiData(flightQuickSearchData).let { uiData ->
            ITEM_VIEW_FACTORY.create(TopInfoViewHolder::class.java, uiData).also { holder ->
                ITEM_VIEW_FACTORY.setReacting(holder, logProvider.getReactBuilder(flightQuickSearchData, DtlInfo("text"))?.get())
                addHolder(holderInfoList, flightQuickSearchData, holder)
            }
        }
    }

    /**
     * A null mapper result adds nothing. The banner log carries the unit's itemId and mdlInfo.
     */
    private fun addMultiBanr(multiBanrData: MultiBanrDiData, holderInfoList: MutableList<HolderInfo>) {
        getMultiBanrUiData(multiBanrData)?.let { uiData ->
            ITEM_VIEW_FACTORY.create(MallViewHolder::class.java, uiData).also { holder ->
                ITEM_VIEW_FACTORY.setReacting(holder, logProvider.getReactBuilder(multiBanrData, DtlInfo("banr", uiData.origin.itemId, uiData.origin.mdlInfo))?.setImpression(isAlwaysSend = true)?.get())
                addHolder(holderInfoList, multiBanrData, holder)
            }
        }
    }

    /**
     * The current filter state from filterManager is added to the log's detail info before
     * setReacting is given the entity, so the description log records which filters were active.
     */
    fun addFilterDescription(descriptionData: FilterDescriptionDiData, holderInfoList: MutableList<HolderInfo>) {
        val uiData = getFilterDescriptionUiData(descriptionData)
        val nsLoggingEntity = logProvider.getReactBuilder(descriptionData, DtlInfo("text"))?.setImpression(isAlwaysSend = true)?.get()
        // Skipped when no log was built or it has no detail info.
        nsLoggingEntity?.tarea_dtl_info?.addFilInfos(filterManager.makeReactingFilInfo())
        addHolder(holderInfoList, descriptionData, ITEM_VIEW_FACTORY.create(FilterDescriptionViewHolder::class.java, uiData).apply {
            ITEM_VIEW_FACTORY.setReacting(this, nsLoggingEntity)
        })
    }

    /**
     * Produces UI data only and adds no holder; process keeps the result and publishes it after
     * the loop.
     */
    fun toFloatingFilter(floatingFilterData: FloatingFilterDiData): FloatingFilterUiData? = getFloatingFilterUiData(floatingFilterData)

    /**
     * Same per-keyword logging as addSrchRelation, but rendered with a keyword holder.
     */
    private fun addSrchwdrl(srchwdrlData: SrchwdrlDiData, holderInfoList: MutableList<HolderInfo>) {
        getSrchwdrlUiData(srchwdrlData)?.let { uiData ->
            uiData.srchwdrlList.forEach { bannerInfo ->
                bannerInfo.logData = logProvider.getReactBuilder(srchwdrlData, DtlInfo("srchwd", bannerInfo.origin.text, bannerInfo.origin.modelInfo).setUnitIndex(bannerInfo.origin.unitInx?.toInt() ?: -1))?.setImpression(isAlwaysSend = true)?.get()
            }
            addHolder(holderInfoList, srchwdrlData, ITEM_VIEW_FACTORY.create(SearchKeywordViewHolder::class.java, uiData))
        }
    }


    private fun addSingleLightProd(lightProdData: ClientModuleSingleLightProdDiData, holderInfoList: MutableList<HolderInfo>) {
        // Only ProductUnit entries get logs and advertise items; other entries pass through
        // untouched. A null mapper result adds nothing.
        getMiniListUnitData(lightProdData.dataList, bridgeCallback, true)?.let { miniListUnitData ->
            miniListUnitData.dataList.forEach {
                val data = it.data
                if (data is ProductUnit) {
                    // Assumes every product in this unit wraps a ClientModuleItemUnit; any other
                    // type throws ClassCastException here.
                    val unit = data.itemUnit as ClientModuleItemUnit
                    // The detail info uses the unit's own index plus the current filter infos,
                    // then ItemUnitReactHelper adds item fields before the impression flag is set
                    // and the log is built.
                    it.logData = logProvider.getReactBuilder(lightProdData, unit.getDtlInfo(unit.unitInx)
                        .addFilInfos(filterManager.makeReactingFilInfo()))?.let { reactBuilder ->
                        ItemUnitReactHelper.setReactBuilder(reactBuilder, unit)
                        reactBuilder.setImpression(isAlwaysSend = true)
                        reactBuilder.get()
                    }
                    // Built after logData so the advertise item carries the product's log.
                    it.advertiseItem = data.getAdvertiseItem(it.logData)
                }
            }
            addHolder(holderInfoList, lightProdData, ITEM_VIEW_FACTORY.create(MiniListSwipeHolder::class.java, miniListUnitData))
        }
    }

    /**
     * The same log object is passed to the FAQ mapper and to the holder, so both refer to one log.
     */
    fun addFaqCollection(faqCollectionData: FaqCollectionDiData, holderInfoList: MutableList<HolderInfo>) {
        val reacting = logProvider.getReactBuilder(faqCollectionData, DtlInfo("text"))?.setImpression(isAlwaysSend = true)?.get()
        val uiData = getFaqCollectionUiData(faqCollectionData, reacting)
        if (null != uiData) {
            ITEM_VIEW_FACTORY.create(FaqCollectionHolder::class.java, uiData).also { holder ->
                ITEM_VIEW_FACTORY.setReacting(holder, reacting)
                addHolder(holderInfoList, faqCollectionData, holder)
            }
        }
    }

    fun addImgItemSwipe(swipeData: ClientModuleImgItemSwipeDiData, holderInfoList: MutableList<HolderInfo>) {
        // The lambda opens the collection layer through buildImgSwipeMoreLayer for this unit. A
        // null mapper result adds nothing.
        getClientModuleImgItemSwipeUiData(bridgeCallback, swipeData, true) { this@UnitHolderBuilder.buildImgSwipeMoreLayer(swipeData) }?.let { uiData ->
            uiData.dataList.forEach { holderInfo ->
                when (val data = holderInfo.data) {
                    is ProductUnit -> {
                        // Product entries get an impression log built like the one in
                        // addSingleLightProd and throw ClassCastException if the item isn't a
                        // ClientModuleItemUnit.
                        holderInfo.logData = (data.itemUnit as ClientModuleItemUnit).let {
                            logProvider.getReactBuilder(swipeData, it.getDtlInfo(it.unitInx).addFilInfos(filterManager.makeReactingFilInfo()))?.let { reactBuilder ->
                                ItemUnitReactHelper.setReactBuilder(reactBuilder, it)
                                reactBuilder.setImpression(isAlwaysSend = true)
                                reactBuilder.get()
                            }
                        }
                        holderInfo.advertiseItem = (data as ProductUnit).getAdvertiseItem(holderInfo.logData)
                    }
                    else -> {
                        // Any non-product entry gets the fixed "more" text log, sent without
                        // setImpression.
                        holderInfo.logData = logProvider.getReactBuilder(swipeData, DtlInfo("text").setUnitText(UnitTextInfo("tarea_addt_val", "더보기")))?.get()
                    }
                }
            }
            addHolder(holderInfoList, swipeData, ITEM_VIEW_FACTORY.create(ProdUnitImageSwipeHolder::class.java, uiData))
        }
    }

    /**
     * Adds only while the list is below limitCount. With a limit of 3, a list of size 3 stays
     * unchanged, and a limit of 0 or less never adds.
     */
    private fun addItemUnitLimited(units: ArrayList<ItemUnit>, itemUnit: ItemUnit, limitCount: Int) {
        if (units.size < limitCount) units.add(itemUnit)
    }

    /**
     * Per-product logging matches addSingleLightProd, but the products sit in
     * uiData.swipeData.dataList.
     */
    private fun addMiniItemSwipe(miniItemSwipeData: MiniItemSwipeDiData, holderInfoList: MutableList<HolderInfo>) {
        getMiniItemSwipeUiData(miniItemSwipeData.dataList, bridgeCallback)?.let { uiData ->
            uiData.swipeData.dataList.forEach {
                val data = it.data
                if (data is ProductUnit) {
                    val unit = data.itemUnit as ClientModuleItemUnit
                    it.logData = logProvider.getReactBuilder(miniItemSwipeData, unit.getDtlInfo(unit.unitInx)
                        .addFilInfos(filterManager.makeReactingFilInfo()))?.let { reactBuilder ->
                        ItemUnitReactHelper.setReactBuilder(reactBuilder, unit)
                        reactBuilder.setImpression(isAlwaysSend = true)
                        reactBuilder.get()
                    }
                    it.advertiseItem = data.getAdvertiseItem(it.logData)
                }
            }
            addHolder(holderInfoList, miniItemSwipeData, ITEM_VIEW_FACTORY.create(AdvertSwipeViewHolder::class.java, uiData).apply {
                // The holder-level log has a null type, and isAlwaysSend is false, unlike the item
                // logs inside it.
                ITEM_VIEW_FACTORY.setReacting(this, logProvider.getReactBuilder(miniItemSwipeData, DtlInfo(null))?.setImpression(isAlwaysSend = false)?.get())
            })
        }
    }

    /**
     * A null product from getProductUnitData adds nothing. The span count comes from
     * getSpanCountFromViewType(1), and the holder class from getBasicImageItemViewHolder.
     */
    private fun addItemUnit(itemUnitData: ClientModuleItemUnitDiData, holderInfoList: MutableList<HolderInfo>) {
        getProductUnitData(itemUnitData.item, bridgeCallback)?.let { productUnit ->
            ITEM_VIEW_FACTORY.create(getBasicImageItemViewHolder(bridgeCallback), productUnit, getSpanCountFromViewType(1)).also { holder ->
                ITEM_VIEW_FACTORY.setReacting(
                    holder,
                    logProvider.getReactBuilder(itemUnitData, itemUnitData.item.getDtlInfo(itemUnitData.unitInx?.toInt() ?: -1)
                        .apply { if (itemUnitData.isMetaData) addUnitText(UnitTextInfo("metaYn", "Y")) }
                        .addFilInfos(filterManager.makeReactingFilInfo()))
                        ?.apply {
                            // Item fields are added to the builder before the impression flag, and
                            // get() at the end builds the log passed to setReacting.
                            ItemUnitReactHelper.setReactBuilder(this, itemUnitData.item)
                            setImpression(isAlwaysSend = true)
                        }
                        ?.get()
                )
                // Must follow setReacting, since getAdvertiseItem reads the holder's logData.
                holder.advertiseItem = productUnit.getAdvertiseItem(holder.logData)
                addHolder(holderInfoList, itemUnitData, holder)
            }
        }
    }

    /**
     * Runs once per holder from addHolder. It wraps the origin unit as extraData, copies tareaCd
     * into an advertise item if one was already set, and lets data implementing
     * FilterChangeListener2 read the current filters.
     */
    private fun applyHolderSetup(origin: BaseClientModuleItemDiData, holderInfo: HolderInfo) {
        holderInfo.extraData = ClientModuleUnitInfo(origin)
        holderInfo.advertiseItem?.areaid = origin.tareaCd
        (holderInfo.data as? FilterChangeListener2)?.onInitialSetup(filterManager)
    }

    /**
     * The only path by which holders enter the list, so every holder gets setup before it is
     * appended.
     */
    private fun addHolder(copiedList: MutableList<HolderInfo>, origin: BaseClientModuleItemDiData, holderInfo: HolderInfo) {
        applyHolderSetup(origin, holderInfo)
        copiedList.add(holderInfo)
    }

    /**
     * Returns a new list in input order; a null dataList returns an empty list. A unit may add no
     * holder (null UI data), one, or several (one per search banner). An unknown unitType, or a
     * unit whose class doesn't match its unitType, adds nothing.
     */
    fun process(
        dataList: ArrayList<out BaseClientModuleItemDiData>?,
        isRequestAll: Boolean,
        _swipeData: KeywordSwipeUiData? = null
    ): ArrayList<HolderInfo> {
        val holderInfoList: ArrayList<HolderInfo> = ArrayList()
        var floatingFilterUiData: FloatingFilterUiData? = null
        var keywordSwipeUiData: KeywordSwipeUiData? = _swipeData
        dataList?.forEach {
            // Dispatch uses the unitType value, and the safe cast below then drops units whose
            // class doesn't match it.
            when (it.unitType) {
                ClientModuleUnitType.SRCHWDRL.unitType -> {
                    (it as? SrchwdrlDiData)?.let { data -> addSrchwdrl(data, holderInfoList) }
                }
                ClientModuleUnitType.SRCH_BANR.unitType -> {
                    (it as? SrchBanrDiData)?.let { data -> addSrchBanr(data, holderInfoList) }
                }
                ClientModuleUnitType.GIFT_BANR.unitType -> {
                    (it as? GiftBanrDiData)?.let { data -> addGiftBanr(data, holderInfoList) }
                }
                ClientModuleUnitType.SRCH_DESCRIPTION.unitType -> {
                    (it as? SrchDescriptionDiData)?.let { data -> addSrchDescription(data, holderInfoList) }
                }
                ClientModuleUnitType.FLIGHT_QUICK_SEARCH.unitType -> {
                    (it as? FlightQuickSearchDiData)?.let { data -> addFlightQuickSearch(data, holderInfoList) }
                }
                ClientModuleUnitType.STORE_HEADER.unitType -> {
                    (it as? StoreHeaderDiData)?.let { data -> addStoreHeader(data, holderInfoList) }
                }
                ClientModuleUnitType.SEARCH_KEYIN.unitType -> {
                    (it as? SearchKeyInDiData)?.let { data -> addSearchKeyIn(data, holderInfoList) }
                }
                ClientModuleUnitType.SWIPE_FILTER.unitType -> {
                    (it as? SwipeFilterDiData)?.let { data -> addSwipeFilter(data, holderInfoList) }
                }
                ClientModuleUnitType.SEARCH_PROPERTY_FILTER.unitType -> {
                    (it as? SearchPropertyFilterDiData)?.let { data -> addSearchPropertyFilter(data, holderInfoList) }
                }
                ClientModuleUnitType.SORT_VIEW_FILTER.unitType -> {
                    (it as? SortViewFilterDiData)?.let { data -> addSortViewFilter(data, holderInfoList) }
                }
                ClientModuleUnitType.BALLOON_NOTICE.unitType -> {
                    (it as? BalloonNoticeDiData)?.let { data -> addBalloonNotice(data, holderInfoList) }
                }
                ClientModuleUnitType.ITEM_UNIT.unitType -> {
                    (it as? ClientModuleItemUnitDiData)?.let { data -> addItemUnit(data, holderInfoList) }
                }
                ClientModuleUnitType.IMAGE_COLLECTION.unitType -> {
                    (it as? ImageCollectionDiData)?.let { data -> addImageCollection(data, holderInfoList) }
                }
                ClientModuleUnitType.IMG_ITEM_SWIPE.unitType -> {
                    (it as? ClientModuleImgItemSwipeDiData)?.let { data -> addImgItemSwipe(data, holderInfoList) }
                }
                ClientModuleUnitType.MINI_ITEM_SWIPE.unitType -> {
                    (it as? MiniItemSwipeDiData)?.let { data -> addMiniItemSwipe(data, holderInfoList) }
                }
                ClientModuleUnitType.SINGLE_LIGHT_PROD.unitType -> {
                    (it as? ClientModuleSingleLightProdDiData)?.let { data -> addSingleLightProd(data, holderInfoList) }
                }
                ClientModuleUnitType.FAQ_COLLECTION.unitType -> {
                    (it as? FaqCollectionDiData)?.let { data -> addFaqCollection(data, holderInfoList) }
                }
                ClientModuleUnitType.MORE_BUTTON.unitType -> {
                    (it as? MoreButtonDiData)?.let { data -> addMoreButton(data, holderInfoList) }
                }
                ClientModuleUnitType.TITLE_UNIT.unitType -> {
                    (it as? TitleUnitDiData)?.let { data -> addTitleUnit(data, holderInfoList) }
                }
                ClientModuleUnitType.FILTER_DESCRIPTION.unitType -> {
                    (it as? FilterDescriptionDiData)?.let { data -> addFilterDescription(data, holderInfoList) }
                }
                ClientModuleUnitType.SEPARATOR_UNIT.unitType -> {
                    (it as? SeparatorUnitDiData)?.let { data -> addSeparatorUnit(data, holderInfoList) }
                }
                ClientModuleUnitType.TRIPLE_BANR.unitType -> {
                    (it as? TripleBanrDiData)?.let { data -> addTripleBanr(data, holderInfoList) }
                }
                ClientModuleUnitType.HIGHLIGHT_TITLE_UNIT.unitType -> {
                    (it as? HighlightTitleUnitDiData)?.let { data -> addHighlightTitleUnit(data, holderInfoList) }
                }
                ClientModuleUnitType.SRCH_RELATION.unitType -> {
                    (it as? SrchRelationDiData)?.let { data -> addSrchRelation(data, holderInfoList) }
                }
                ClientModuleUnitType.COLLECTION_BANR.unitType -> {
                    (it as? CollectionBanrDiData)?.let { data -> addCollectionBanr(data, holderInfoList) }
                }
                ClientModuleUnitType.COLLECTION_BANR_SWIPE.unitType -> {
                    (it as? CollectionBanrSwipeDiData)?.let { data -> addCollectionBanrSwipe(data, holderInfoList) }
                }
                ClientModuleUnitType.MULTI_BANR.unitType -> {
                    (it as? MultiBanrDiData)?.let { data -> addMultiBanr(data, holderInfoList) }
                }
                ClientModuleUnitType.KEYWORD_SWIPE.unitType -> {
                    (it as? KeywordSwipeDiData)?.let { data -> addKeywordSwipe(data, holderInfoList) }.let { convertedItem ->
                        if (keywordSwipeUiData == null) keywordSwipeUiData = convertedItem
                    }
                }
                ClientModuleUnitType.FLOATING_FILTER.unitType -> {
                    // Reassigned on each floating filter unit, so the last such unit decides the
                    // value, including null when its cast fails.
                    floatingFilterUiData = (it as? FloatingFilterDiData)?.let { floatingFilterData -> toFloatingFilter(floatingFilterData) }
                }
                ClientModuleUnitType.SSGTV_UNIT.unitType -> {
                    (it as? SsgTvUnitDiData)?.let { data -> addSsgTvUnit(data, holderInfoList) }
                }
                ClientModuleUnitType.DELIVERY_GUIDE_TITLE_QUICK_SRCH.unitType -> {
                    (it as? DeliveryGuideTitleQuickSrchDiData)?.let { data -> addDeliveryGuideTitle(data, holderInfoList) }
                }
                else -> {}
            }

        }
        // Published only when isRequestAll is true, and only after every holder is built; setup
        // with filterManager happens before the event is sent.
        if (floatingFilterUiData != null && isRequestAll) {
            floatingFilterUiData!!.onInitialSetup(filterManager)
            workerAction.setOrPostValue(GnbEvent.DataEvent(floatingFilterUiData!!))
        }
        return holderInfoList
    }

    /**
     * Returns the mapped UI data so process can keep it, or null when the mapper gives none, in
     * which case nothing is added. Each tab logs its keyword both as the id and as unit text, with
     * its unit index or -1.
     */
    private fun addKeywordSwipe(keywordSwipeData: KeywordSwipeDiData, holderInfoList: MutableList<HolderInfo>): KeywordSwipeUiData? = getKeywordSwipeUiData(keywordSwipeData)?.let { uiData ->

        uiData.tabList.forEach {
            it.logData = logProvider.getReactBuilder(keywordSwipeData, DtlInfo("srchwd", it.getOrigin().keyword).setUnitText(UnitTextInfo("text", it.getOrigin().keyword)).setUnitIndex(it.getOrigin().unitInx ?: -1))?.setImpression(isAlwaysSend = true)?.get()
        }
        addHolder(holderInfoList, keywordSwipeData, ITEM_VIEW_FACTORY.create(KeywordTabsHolder::class.java, uiData).apply {
            // The holder-level log is text-typed and sent without setImpression; the tab logs
            // above always send.
            ITEM_VIEW_FACTORY.setReacting(this, logProvider.getReactBuilder(keywordSwipeData, DtlInfo("text"))?.get())
        })
        uiData
    }

    /**
     * A null mapper result adds nothing. Each banner logs with an empty type, its itemId and
     * mdlInfo, and its unit index or -1.
     */
    private fun addCollectionBanrSwipe(collectionBanrSwipeData: CollectionBanrSwipeDiData, holderInfoList: MutableList<HolderInfo>) {
        val uiData = getCollectionBanrSwipeUiData(collectionBanrSwipeData)
        uiData?.let {
            uiData.banrList.forEach { bannerInfo ->
                bannerInfo.reacting =
                    logProvider.getReactBuilder(collectionBanrSwipeData, DtlInfo("", bannerInfo.origin.itemId, bannerInfo.origin.mdlInfo).setUnitIndex(bannerInfo.origin.unitInx?.toInt() ?: -1))?.setImpression(isAlwaysSend = true)?.get()
            }
            addHolder(holderInfoList, collectionBanrSwipeData, ITEM_VIEW_FACTORY.create(CollectionBanrSwipeHolder::class.java, uiData))
        }
    }

    // Collects item units from the data list until the given count is reached
    fun getItemUnits(dataList: ArrayList<out BaseClientModuleItemDiData>?, count: Int): ArrayList<ItemUnit> = ArrayList<ItemUnit>().also {
        // A null dataList gives an empty list. Only the three item-bearing unit types contribute,
        // and null entries inside the swipe lists are skipped.
        dataList?.forEach { itData ->
            when (itData.unitType) {
                ClientModuleUnitType.ITEM_UNIT.unitType -> {
                    (itData as? ClientModuleItemUnitDiData)?.item?.let { itemUnit -> addItemUnitLimited(it, itemUnit, count) }
                }
                ClientModuleUnitType.IMG_ITEM_SWIPE.unitType -> {
                    (itData as? ClientModuleImgItemSwipeDiData)?.dataList?.forEach { item ->
                        item?.let { item2 -> addItemUnitLimited(it, item2, count) }
                    }
                }
                ClientModuleUnitType.SINGLE_LIGHT_PROD.unitType -> {
                    (itData as? ClientModuleSingleLightProdDiData)?.dataList?.forEach { item ->
                        item?.let { item2 -> addItemUnitLimited(it, item2, count) }
                    }
                }
                else -> {}
            }
            // Checked after each unit, and the return leaves getItemUnits itself. With a count of
            // 3 and a swipe of 5 items, addItemUnitLimited keeps 3, and the list is returned
            // before the next unit is read.
            if (it.size >= count) return it
        }
    }
}
