package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import com.minolio.feature.template.data.entity.unit.blank.TBlankUnitDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandBanrItemDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankItemDiData
import com.minolio.feature.template.data.entity.unit.item.TCmmItemDiData
import com.minolio.feature.template.data.entity.unit.item.TReviewItemUnitDiData
import com.minolio.feature.template.data.entity.unit.item.TReviewSwipeUnitDiData
import com.minolio.feature.template.data.entity.unit.item.TripleStackSwipeDiData
import com.minolio.feature.template.data.entity.unit.review.TReviewImgScrollDiData
import com.minolio.feature.template.data.entity.unit.searchbar.TSearchBarDiData
import com.minolio.feature.template.data.entity.unit.ssglive.TSsgLiveDiData
import com.minolio.feature.template.data.entity.unit.tryon.TTryOnUnitDiData
import com.minolio.feature.template.data.entity.unit.tryon.TTryOnVodDiData

// Maps template unit data into holder infos together with their reacting logs.
public class TemplateUnitMapper public constructor() : AdvertUnitBuilder() {

    public companion object {

        /**
         * Returns null when the log provider gives no builder. The index i is stored as the unit
         * index of the vodc detail.
         */
        public fun createTryOnVodLog(mapper: TemplateUnitMapper, unitData: TTryOnUnitDiData, i: Int, data: TTryOnVodDiData): ReactingLogData? {
            return mapper.logProvider.makeDefaultReactBuilder(
                unitData.tareaCd, ReactingLogData.DtlInfo("disp_vodc", data.dispVodcId)
                    .setUnitIndex(i)
            )
                ?.setImpression(isImpression = true)
                ?.get()
        }

        /**
         * postngId is null when the item has no reviewAddtInfoData. The detail is still built with
         * that null id.
         */
        public fun createDtalkLog(mapper: TemplateUnitMapper, unitData: TReviewImgScrollDiData, i: Int, data: ItemUnit): ReactingLogData? {
            return mapper.logProvider.makeDefaultReactBuilder(
                unitData.tareaCd, ReactingLogData.DtlInfo("dtalk", data.reviewAddtInfoData?.postngId)
                    .setUnitIndex(i)
            )
                ?.setImpression(isImpression = true)
                ?.get()
        }

        /**
         * When the holder data is not a RecomItemUnit, nothing is registered and the holder's
         * existing logData is left as it was.
         */
        public fun bindReviewItemUnit(mapper: TemplateUnitMapper, data: TReviewItemUnitDiData, holderInfo: HolderInfo, i: Int) {
            val item = (holderInfo.data as? RecomItemUnit) ?: return
            mapper.addAdvertUnit(item, data.tareaCd)

            holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(data.tareaCd, item, i)
                ?.setImpression(isImpression = true)
                ?.get()
        }

        /**
         * This does the same steps as bindReviewItemUnit, but for the review swipe unit data type.
         */
        public fun bindReviewSwipeUnit(mapper: TemplateUnitMapper, data: TReviewSwipeUnitDiData, holderInfo: HolderInfo, i: Int) {
            val item = (holderInfo.data as? RecomItemUnit) ?: return
            mapper.addAdvertUnit(item, data.tareaCd)

            holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(data.tareaCd, item, i)
                ?.setImpression(isImpression = true)
                ?.get()
        }
    }


    public fun addTripleStackSwipe(
        data: TripleStackSwipeDiData.TReviewSwipeUnitDiData,
        dataList: ArrayList<HolderInfo?>
    ) {
        // The container holder is added without setReacting. Logging happens per unit, through the
        // makeReviewSwipeLog lambda.
        getTripleStackSwipeUiData(data, bridgeCallback) {i, unit ->
            makeReviewSwipeLog(this, data, i, unit)
        }?.let {
            addHolder(
                dataList,
                ITEM_VIEW_FACTORY.create(DeliveryPagerViewHolder::class.java, it),
                data
            )
        }
    }

    public fun addSearchBar(
        data: TSearchBarDiData,
        pageOptn: TemplatePageOptionDiData?,
        dataList: ArrayList<HolderInfo?>,
        unitType: String?
    ) {

        // This is true only for the special-shop search bar unit type. A null unitType gives
        // false.
        val hasBorderBtm = PmUnitType.SEARCH_BAR_SPCSHOP.unitType.equals(unitType)

        // Emart mall and grocery use SearchBarViewHolder2, and only that variant receives
        // pageOptn. The other malls use SearchBarViewHolder, which has no page option.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery) {
            getTEmSearchBarUiData(data, hasBorderBtm)?.let {
                it.pageOptn = pageOptn
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(SearchBarViewHolder2::class.java, it),
                        logProvider.makeDefaultReactBuilder(data.tareaCd)?.get()
                    ),
                    data
                )
            }
        } else {
            getTSearchBarUiData(data, hasBorderBtm)?.let {
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(SearchBarViewHolder::class.java, it),
                        logProvider.makeDefaultReactBuilder(data.tareaCd)?.get()
                    ),
                    data
                )
            }
        }
    }

    public fun addDealItems(data: TCmmItemDiData, dataList: ArrayList<HolderInfo?>) {
        // A null itemList adds nothing. Items that getDealUnitData cannot map are skipped. The log
        // is built from the raw itemUnit, not from the mapped data.
        data.itemList?.forEach { itemUnit ->
            getDealUnitData(itemUnit, data.hasUiKeyColor.isTrueY(), bridgeCallback)?.let {
                // The mapped unit is registered as an advert unit before its holder is added to
                // dataList.
                addAdvertUnit(it, data.tareaCd)

                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(
                            getDealItemViewHolder(bridgeCallback),
                            it,
                            GridSpanItem.WideGridSpan()
                        ),
                        logProvider.makeItemUnitReactBuilder(
                            data.tareaCd,
                            itemUnit
                        )?.setImpression(isImpression = true)?.get()
                    ),
                    data
                )
            }
        }
    }

    /**
     * Big banners log no unit index, unlike the dual and list variants, which pass the banner
     * position.
     */
    public fun addLiveBigBanners(data: TSsgLiveDiData.Big, dataList: ArrayList<HolderInfo?>) {
        data.banrList?.forEach { banner ->
            getTSsgLiveBigUiData(banner)?.let {
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(LiveScheduleViewHolder::class.java, it),
                        logProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("ssg_live", banner?.itemId)
                        )?.setImpression(isImpression = true)?.get()
                    ),
                    data
                )
            }
        }
    }

    public fun addLiveDualBanners(data: TSsgLiveDiData.Dual, dataList: ArrayList<HolderInfo?>) {
        // The index i counts every entry in banrList, including entries skipped by a null mapping.
        // Logged indexes can therefore have gaps.
        data.banrList?.forEachIndexed { i, banner ->
            getTSsgLiveDualUiData(banner)?.let {
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(
                            LiveDualViewHolder::class.java,
                            it,
                            GridSpanItem.NarrowGridSpan()
                        ),
                        logProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("ssg_live", banner?.itemId).setUnitIndex(i)
                        )?.setImpression(isImpression = true)?.get()
                    ),
                    data
                )
            }
        }
    }

    public fun addLiveListBanners(data: TSsgLiveDiData.List, dataList: ArrayList<HolderInfo?>) {
        // The holder type is picked once for the whole list, so every banner in the unit uses the
        // same holder class.
        val holderType = (
                if (bridgeCallback.displayMall.isEmartMallOrGrocery)
                    NoticeBannerViewHolder::class.java
                else
                    NoticeBannerViewHolder2::class.java
                )

        data.banrList?.forEachIndexed { i, banner ->
            getTSsgLiveListUiData(banner, bridgeCallback)?.let {
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(
                            holderType,
                            it
                        ),
                        logProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("ssg_live", banner?.itemId).setUnitIndex(i)
                        )?.setImpression(isImpression = true)?.get()
                    ),
                    data
                )
            }
        }
    }

    public fun addLiveNotiScroll(
        data: TSsgLiveDiData.NotiScroll,
        dataList: ArrayList<HolderInfo?>
    ) {
        if (data.banrList.isNullOrEmpty())
            return

        // Two or more banners become one horizontal scroll, and each banner gets its own log
        // through the lambda. Exactly one banner becomes a single holder instead. The early return
        // above covers a null or empty list, so nothing is added then.
        if (data.banrList.size > 1) {
            getTSsgLiveNotiScrollUiData(
                data.banrList,
                UnitSetResolver.getUnitSet(bridgeCallback)
            ) { banner, i ->
                TemplateUnitMapper.makeSsgLiveScrollLog(
                    this@TemplateUnitMapper,
                    data, banner, i
                )
            }?.let {
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.create(HorizontalContentViewHolder::class.java, it),
                    data
                )
            }
        } else if (data.banrList.size == 1) {
            // This branch runs only when the size is 1, so index 0 is always present here.
            getTSsgLiveNotiScrollContentUiData(
                data.banrList.safeGet(0),
                UnitSetResolver.getUnitSet(bridgeCallback),
                false
            )?.let {
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(
                            if (it.playAnim)
                                LiveNotiAnimator::class.java
                            else
                                LiveNotiViewHolder::class.java,
                            it
                        ),
                        logProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("ssg_live", it.id)
                        )?.setImpression(isImpression = true)?.get()
                    ),
                    data
                )
            }
        }
    }

    public fun addBlankUnit(
        data: TBlankUnitDiData,
        dataList: ArrayList<HolderInfo?>
    ) {
        // The blank unit has no reacting log. It is added only when getTBlankUnitUiData returns
        // data.
        getTBlankUnitUiData(data)?.let {
            addHolder(
                dataList,
                ITEM_VIEW_FACTORY.create(BlankUnitViewHolder::class.java, it),
                data
            )
        }
    }

    public fun addLiveSwipe01(
        data: TSsgLiveDiData.Swipe01,
        dataList: ArrayList<HolderInfo?>
    ) {
        // The container log carries only the area code. Per-banner logs with their index come from
        // makeSsgLiveSwipeLog.
        getTSsgLiveSwipe01UiData(data.banrList) { i, banner ->
            makeSsgLiveSwipeLog(this@TemplateUnitMapper, data, i, banner)
        }?.let {
            addHolder(
                dataList,
                ITEM_VIEW_FACTORY.setReacting(
                    ITEM_VIEW_FACTORY.create(SwipeProductViewHolder::class.java, it),
                    logProvider.makeDefaultReactBuilder(data.tareaCd)?.get()
                ),
                data
            )
        }
    }

    public fun addBrandBanner(data: TBrandBanrItemDiData, dataList: ArrayList<HolderInfo?>) {
        data.brandList?.forEach { brand ->
            getTBrandBanrItemUiData(brand, data.hasImgRounded.isTrueY())?.let {
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(VideoUnitViewHolder2::class.java, it),
                        logProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("brand", brand.brandId)
                        )?.setImpression(isImpression = true)?.get()
                    ),
                    data
                )
                // Each brand adds up to three holders in this order: banner, product swipe, then a
                // 30-height blank. The swipe is skipped when getSwipeProductUnitData returns null.
                // The blank is still added, because it depends only on the banner data being
                // non-null.
                getSwipeProductUnitData(
                    items = brand.itemList,
                    callback = bridgeCallback,
                    swipeStyle = if (data.displayItemTopArea == "true")
                        "DEFAULT"
                    else
                        "COMPACT",
                    actionWrapper = if (isValid(brand.lnkdUrl))
                        ClickActionWrapper(brand.lnkdUrl)
                    else
                        null,
                    listener = { holderInfo, i ->
                        onBrandBanrBind(this@TemplateUnitMapper, data, holderInfo, i)
                    }
                )?.let { swipe ->
                    addHolder(
                        dataList,
                        ITEM_VIEW_FACTORY.setReacting(
                            ITEM_VIEW_FACTORY.create(
                                ProdUnitImageSwipeHolder::class.java,
                                swipe
                            ),
                            logProvider.makeDefaultReactBuilder(data.tareaCd)?.get()
                        ),
                        data
                    )
                }

                // This spacer is added inside the banner's let block. A brand whose banner data
                // maps to null adds no holders at all.
                addHolder(
                    dataList, ITEM_VIEW_FACTORY.create(BlankUnitViewHolder::class.java, BlankUnitUiData(height = 30)), data
                )
            }
        }
    }

    public fun addLiveSwipe02(
        data: TSsgLiveDiData.Swipe02,
        dataList: ArrayList<HolderInfo?>
    ) {
        getTSsgLiveSwipe02UiData(data.banrList, bridgeCallback)?.let {
            // Each inner unit carries its own impression log with its list index. The outer
            // VideoSwipeViewHolder gets no reacting log of its own.
            it.dataList.forEachIndexed { i, unitData ->
                unitData.logData = logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("ssg_live", unitData.origin.itemId).setUnitIndex(i)
                )?.setImpression(isImpression = true)?.get()
            }
            addHolder(
                dataList,
                ITEM_VIEW_FACTORY.create(VideoSwipeViewHolder::class.java, it),
                data
            )
        }
    }

    public fun addBrandRank(
        data: TBrandRankItemDiData,
        dataList: ArrayList<HolderInfo?>
    ) {
        // For each content entry, the title holder is always added, even when its swipe below maps
        // to null.
        data.contentList?.forEach { itemContent ->

            // Emart mall and grocery log the title without unit detail
            addHolder(
                dataList,
                ITEM_VIEW_FACTORY.setReacting(
                    ITEM_VIEW_FACTORY.create(
                        BrandViewHolder::class.java,
                        getTBrandRankItemTitleUiData(itemContent)
                    ),
                    logProvider.makeDefaultReactBuilder(
                        data.tareaCd,
                        if (bridgeCallback.displayMall.isEmartMallOrGrocery)
                            null
                        else
                            ReactingLogData.DtlInfo(
                                data.dataType?.lowercase(),
                                itemContent.spcshopId
                            )
                    )?.setImpression(
                        isImpression = true
                    )?.get()
                ),
                data
            )

            // Unlike addBrandBanner, the swipe style here is decided with isTrueY().
            getSwipeProductUnitData(
                items = itemContent.itemList,
                callback = bridgeCallback,
                swipeStyle = if (data.displayItemTopArea.isTrueY())
                    "DEFAULT"
                else
                    "COMPACT",
                actionWrapper = if (isValid(itemContent.lnkdUrl))
                    ClickActionWrapper(itemContent.lnkdUrl)
                else
                    null,
                listener = { holderInfo, i ->
                    TemplateUnitMapper.onBrandRankItemBind(
                        this@TemplateUnitMapper,
                        data,
                        holderInfo,
                        i
                    )
                }
            )?.let {
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(
                            ProdUnitImageSwipeHolder::class.java,
                            it
                        ),
                        logProvider.makeDefaultReactBuilder(data.tareaCd)?.get()
                    ),
                    data
                )
            }
        }
    }
}
