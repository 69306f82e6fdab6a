/*
 * Turns template area items into HolderInfo rows that are appended, in order, to a list the caller
 * owns, and sends popup and toast units out as channel events instead of rows. process reads an
 * area item's unitType, casts the item to the matching data class with as?, and hands it to one
 * add or create method. Each add method maps the data to UI data with a mapper function and wraps
 * the result in a holder through ItemViewFactory or HolderFactory. It attaches a reacting log
 * built by logProvider from the area's tareaCd, registers advert units through addAdvertUnit, and
 * then appends the holder. Swipe and scroll units cannot log each row up front, so they pass
 * lambdas, many of them companion functions taking the mapper explicitly, that set the log and
 * advert for a row when the mapper calls them. Rows for one area item are appended in the order of
 * its source list, so the calling order fixes the screen order.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.banner.data.entity.BannerList
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.brand.TBrandBanrItemDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankItemDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankSwipeDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankSwipeDiItem
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankRollingDiData
import com.minolio.feature.template.data.entity.unit.blank.TBlankUnitDiData
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData
import com.minolio.feature.template.data.entity.unit.event.TEventItemDiData
import com.minolio.feature.template.data.entity.unit.item.TImgItemSwipeDiData
import com.minolio.feature.template.data.entity.unit.item.TripleStackSwipeDiData
import com.minolio.feature.template.data.entity.unit.item.TCmmItemDiData
import com.minolio.feature.template.data.entity.unit.item.TReviewItemUnitDiData
import com.minolio.feature.template.data.entity.unit.item.TReviewSwipeUnitDiData
import com.minolio.feature.template.data.entity.unit.item.TBrandTripleItemDiData
import com.minolio.feature.template.data.entity.unit.item.TStackSwipeItemDiData
import com.minolio.feature.template.data.entity.unit.item.TTripleImgItemDiData
import com.minolio.feature.template.data.entity.unit.item.together._02.TTogetherItem02DiData
import com.minolio.feature.template.data.entity.unit.item.together._03.TTogetherItem03DiData
import com.minolio.feature.template.data.entity.unit.item.together._04.TTogetherItem04DiData
import com.minolio.feature.template.data.entity.unit.item.together._01.TTogetherItemDiData
import com.minolio.feature.template.data.entity.unit.imgtagitem.TImgTagItemDiData
import com.minolio.feature.template.data.entity.unit.imgtagurl.TImgTagUrlDiData
import com.minolio.feature.template.data.entity.unit.ssglive.TSsgLiveDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeInnerDiData
import com.minolio.feature.template.data.entity.unit.searchbar.TSearchBarDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkImgSwipeDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkVoteSwipeDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkListDiData
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneContentDiData
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneDiData
import com.minolio.feature.template.data.entity.unit.tryon.TTryOnUnitDiData
import com.minolio.feature.template.data.entity.unit.tryon.TTryOnVodDiData
import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData
import com.minolio.feature.template.data.entity.unit.tvbroadcast.TTvBroadcastDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoDiData
import com.minolio.feature.template.data.entity.unit.review.TReviewImgScrollDiData
import com.minolio.feature.template.data.entity.unit.review.TReviewListDiData
import com.minolio.feature.template.data.entity.unit.content.TContentDiData
import com.minolio.feature.template.data.entity.unit.countdown.TCountDown02DiData
import com.minolio.feature.template.data.entity.unit.countdown.TCountDownDiData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDiData
import com.minolio.feature.template.data.entity.unit.delivery.TDeliveryQuickTitleDiData
import com.minolio.feature.template.data.entity.unit.delivery.TDeliveryGuideTitleDiData
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidget02DiData
import com.minolio.feature.template.data.entity.unit.keyword.TKeywordDiData
import com.minolio.feature.template.data.entity.unit.kilrtimedeal.TKilrTimeDealDiData
import com.minolio.feature.template.data.entity.unit.more.TMoreLinkDiData
import com.minolio.feature.template.data.entity.unit.numberofsales.TNumberOfSalesDiData
import com.minolio.feature.template.data.entity.unit.popup.TPopupUnitDiData
import com.minolio.feature.template.data.entity.unit.popup.TQRsvtShppImpPopupDiData
import com.minolio.feature.template.data.entity.unit.popup.TRsvtShppImpPopupDiData
import com.minolio.feature.template.data.entity.unit.popup.TToastPopupUnitDiData
import com.minolio.feature.template.data.entity.TemplatePageOptionDiData
import com.minolio.feature.template.data.entity.TemplateDiData
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.presentation.unit.brand.rankrolling.TBrandRankRollingHolder
import com.minolio.feature.template.presentation.unit.content.item.TContentItemHolder
import com.minolio.feature.template.presentation.unit.item.stackswipe.TStackSwipeItemHolder
import com.minolio.feature.template.presentation.unit.keyword.TKeywordHolder
import java.util.ArrayList
import java.lang.ref.WeakReference
import unnamed.DealUnitDataMapper.getDealUnitData
import unnamed.ItemViewFactory.Companion.setReacting
import unnamed.ReactingBuilders.ItemUnitReactHelper.getDtlInfo
import unnamed.TTogetherItemContentUiData as TogetherItemContentUiData
import unnamed.UnitSetResolver
import unnamed.UnitSetResolver as UnitSetProvider
import unnamed.DeliveryUiMapper.getTDeliveryQuickTitleUiData
import unnamed.ItemViewFactory
import unnamed.ItemViewFactory as ITEM_VIEW_FACTORY
import unnamed.TReviewImgScrollUiMapper.getTReviewImgScrollUiData
import unnamed.ProductUnitHelper.getProductUnitData
import unnamed.ReviewUnitUtils.getReviewUnitData
import unnamed.LinkItem as ClickActionWrapper
import unnamed.TQRsvtShppImpPopupUiData as PopupUiData
import unnamed.CountDownViewHolder as TEmCountDownViewHolder
import unnamed.MoreLinkTextHolder as TMoreLinkTextHolder
import unnamed.UnitListViewHolder as TesterZoneSwipeHolder
import unnamed.TImgTagUrlTagItemUiData as ImageTagItemUiData
import unnamed.TImgTagItemContentTagUiData as ImgTagItemContentUiData
import unnamed.SsgLiveSwipeHolder as SwipeProductViewHolder
import unnamed.RollingCardViewHolder as TSsgTvCardHolder
import unnamed.SwipeViewHolder as TSsgTvSwipeHolder
import unnamed.TabPagerViewHolder
import unnamed.TabPagerViewHolder as TripleImgItemHolder
import unnamed.NestedListViewHolder as TContentSwipeHolder
import unnamed.ItemCardHolder as TalkListViewHolder
import unnamed.BrandItemViewHolder as TBrandRankSwipeHolder
import unnamed.CountdownViewHolder2 as TCountDownViewHolder
import unnamed.CountdownViewHolder as TCountDown02ViewHolder

/**
 * Only procBanr is kept as a property here; the other constructor parameters go to
 * AdvertUnitBuilder, and the bridgeCallback, logProvider, channelHelper and addAdvertUnit used in
 * the methods resolve to that base class's members, because plain constructor parameters are not
 * visible inside methods.
 */
class TemplateUnitMapper(procBanr: BannerTemplateProcessor,
                         advertInfo: AdvertiseItem,
                         sectionHelper: SectionHelper,
                         channelHelper: TemplateChannelHelper,
                         logProvider: ReactingLogProvider,
                         bridgeCallback: ScreenContext): AdvertUnitBuilder(advertInfo, sectionHelper, channelHelper, logProvider, bridgeCallback) {

    /**
     * Holds the banner processor that addTvOnAirVideo falls back to through the bannerProcessor
     * getter when no video UI data can be made.
     */
    val banrProc: BannerTemplateProcessor = procBanr

    /**
     * Review variant of the triple stack swipe, reached from process for REVIEW_SWIPE_UNIT_03. It
     * shares the name with the TListItemSwipeDiData extension further down but takes the data as a
     * parameter, so the two are separate overloads. The outer holder gets no reacting log; each
     * row's log comes from the lambda.
     */
    public fun addTripleStackSwipe(
        data: TripleStackSwipeDiData.TReviewSwipeUnitDiData,
        dataList: ArrayList<HolderInfo>
    ) {
        // The mapper calls this lambda with each row's index and ItemUnit, and makeReviewSwipeLog
        // returns that row's item-unit log. If the mapper returns null, the let block is skipped
        // and no holder is added.
        getTripleStackSwipeUiData(data, bridgeCallback) {i, unit ->
            makeReviewSwipeLog(this, data, i, unit)
        }?.let {
            // DeliveryPagerViewHolder is also the holder used by the list-item variant of
            // addTripleStackSwipe, so both triple stack swipes share one layout.
            addHolder(
                dataList,
                ITEM_VIEW_FACTORY.create(DeliveryPagerViewHolder::class.java, it),
                data
            )
        }
    }

    /**
     * Picks the search bar layout from the mall type and the unit type that process passes in.
     * Both branches attach a default log with no impression settings. Only the first branch copies
     * the page option onto the UI data.
     */
    public fun addSearchBar(
        data: TSearchBarDiData,
        pageOptn: TemplatePageOptionDiData?,
        dataList: ArrayList<HolderInfo>,
        unitType: String?
    ) {

        // True only for SEARCH_BAR_SPCSHOP. For SEARCH_BAR or a null unitType, equals returns
        // false, so the bar is drawn without the bottom border flag.
        val hasBorderBtm = PmUnitType.SEARCH_BAR_SPCSHOP.unitType.equals(unitType)

        // When displayMall.isEmartMallOrGrocery is set, the data goes through
        // getTEmSearchBarUiData and SearchBarViewHolder2; otherwise it goes through
        // getTSearchBarUiData and SearchBarViewHolder.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery) {
            getTEmSearchBarUiData(data, hasBorderBtm)?.let {
                // pageOptn comes from the TemplateDiData given to process. addAreaItem passes null
                // there, so in that path this field is always null.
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

    /**
     * Adds one wide deal holder per item whose getDealUnitData result is non-null. Items that map
     * to null are skipped, and a null itemList adds nothing. The holder class comes from
     * getDealItemViewHolder, so it depends on bridgeCallback.
     */
    public fun addDealItems(data: TCmmItemDiData, dataList: ArrayList<HolderInfo>) {
        data.itemList?.forEach { itemUnit ->
            getDealUnitData(itemUnit, data.hasUiKeyColor.isTrueY(), bridgeCallback)?.let {
                // The deal UI data is registered as an advert unit under the area's tareaCd before
                // its holder is created, so each shown deal row has a matching advert entry.
                addAdvertUnit(it, data.tareaCd)

                // The item-unit log is built from the raw ItemUnit rather than the mapped UI data,
                // with isAlwaysSend impression set.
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
                        )?.setImpression(isAlwaysSend = true)?.get()
                    ),
                    data
                )
            }
        }
    }

    /**
     * One LiveBigBannerViewHolder per mappable banner. The detail carries "ssg_live" and the
     * banner's itemId, and no unit index, unlike the dual and list variants below.
     */
    public fun addLiveBigBanners(data: TSsgLiveDiData.Big, dataList: ArrayList<HolderInfo>) {
        // banner is read with ?. because the list elements may be null; a null element gives a
        // null itemId in the detail if the mapper still returns data for it.
        data.banrList?.forEach { banner ->
            getTSsgLiveBigUiData(banner)?.let {
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(LiveBigBannerViewHolder::class.java, it),
                        logProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("ssg_live", banner?.itemId)
                        )?.setImpression(isAlwaysSend = true)?.get()
                    ),
                    data
                )
            }
        }
    }

    /**
     * Dual variant: each banner becomes a narrow-span holder, so two sit side by side in a grid.
     */
    public fun addLiveDualBanners(data: TSsgLiveDiData.Dual, dataList: ArrayList<HolderInfo>) {
        // i is the position in the raw banrList, not among the added holders. If banner 1 of [0,
        // 1, 2] maps to null, banner 2 still logs unit index 2.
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
                        )?.setImpression(isAlwaysSend = true)?.get()
                    ),
                    data
                )
            }
        }
    }

    /**
     * Same row per banner as the dual variant, but full width and laid out as a notice row.
     */
    public fun addLiveListBanners(data: TSsgLiveDiData.List, dataList: ArrayList<HolderInfo>) {
        // The holder class is chosen once before the loop: NoticeBannerViewHolder when
        // displayMall.isEmartMallOrGrocery is set, NoticeBannerViewHolder2 otherwise.
        val holderType = (
                if (bridgeCallback.displayMall.isEmartMallOrGrocery)
                    NoticeBannerViewHolder::class.java
                else
                    NoticeBannerViewHolder2::class.java
                )

        // As in the dual variant, the logged unit index i counts every banner in banrList,
        // including those the mapper drops.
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
                        )?.setImpression(isAlwaysSend = true)?.get()
                    ),
                    data
                )
            }
        }
    }

    /**
     * Chooses between one scrolling holder and one single-notice holder from the banner count.
     */
    public fun addLiveNotiScroll(
        data: TSsgLiveDiData.NotiScroll,
        dataList: ArrayList<HolderInfo>
    ) {
        // A null or empty banner list adds nothing; after this check the compiler treats banrList
        // as non-null below.
        if (data.banrList.isNullOrEmpty())
            return

        // With two or more banners the whole list becomes one HorizontalContentViewHolder, and
        // each banner gets its log when the mapper calls back with it and its index. For example,
        // three banners give one holder whose three entries log unit indexes 0, 1 and 2.
        if (data.banrList.size > 1) {
            // The unit set comes from UnitSetResolver for the current bridgeCallback, the same
            // lookup that addImgTagItem makes through the UnitSetProvider alias.
            data.banrList.getTSsgLiveNotiScrollUiData(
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
            // Exactly one banner remains here. safeGet(0) takes it, and
            // getTSsgLiveNotiScrollContentUiData builds its single-notice UI data.
            data.banrList.safeGet(0).getTSsgLiveNotiScrollContentUiData(
                UnitSetResolver.getUnitSet(bridgeCallback),
                false
            )?.let {
                // The holder's own log is attached here, not through a callback. It uses the
                // mapped UI data's itemId instead of the source banner's.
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
                            ReactingLogData.DtlInfo("ssg_live", it.itemId)
                        )?.setImpression(isAlwaysSend = true)?.get()
                    ),
                    data
                )
            }
        }
    }

    /**
     * Adds one spacer holder built from the unit's own data; nothing is added when the mapper
     * returns null. Compare the fixed-height spacers that addBrandBanner and addEmContentsList
     * build directly.
     */
    public fun addBlankUnit(
        data: TBlankUnitDiData,
        dataList: ArrayList<HolderInfo>
    ) {
        // The blank unit carries no reacting log, so it never reports impressions or clicks.
        getTBlankUnitUiData(data)?.let {
            addHolder(
                dataList,
                ITEM_VIEW_FACTORY.create(BlankUnitViewHolder::class.java, it),
                data
            )
        }
    }

    /**
     * banrList is passed as is, possibly null, and the mapper decides whether any UI data results.
     */
    public fun addLiveSwipe01(
        data: TSsgLiveDiData.Swipe01,
        dataList: ArrayList<HolderInfo>
    ) {
        // The mapper calls back with each banner's index and banner; makeSsgLiveSwipeLog turns
        // these into that entry's "ssg_live" log.
        getTSsgLiveSwipe01UiData(data.banrList) { i, banner ->
            makeSsgLiveSwipeLog(this@TemplateUnitMapper, data, i, banner)
        }?.let {
            // SwipeProductViewHolder is an import alias for SsgLiveSwipeHolder. Its outer log is
            // the plain default with no impression settings.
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

    /**
     * For every brand whose banner maps, this adds up to three rows in a fixed order: the brand
     * banner, a swipe of the brand's products, and a spacer 30 high. Two mapped brands with
     * non-null swipes give six holders.
     */
    public fun addBrandBanner(data: TBrandBanrItemDiData, dataList: ArrayList<HolderInfo>) {
        data.brandList?.forEach { brand ->
            getTBrandBanrItemUiData(brand, data.hasImgRounded.isTrueY())?.let {
                // VideoUnitViewHolder2 carries the brand banner with a "brand" detail holding
                // brandId and isAlwaysSend impression set.
                addHolder(
                    dataList,
                    ITEM_VIEW_FACTORY.setReacting(
                        ITEM_VIEW_FACTORY.create(VideoUnitViewHolder2::class.java, it),
                        logProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("brand", brand.brandId)
                        )?.setImpression(isAlwaysSend = true)?.get()
                    ),
                    data
                )
                // getSwipeProductUnitData builds the product row. When lnkdUrl is valid, a
                // ClickActionWrapper (the LinkItem alias) goes along as moreData for a "more"
                // entry. markType is "DEFAULT" when displayItemTopArea is Y and "COMPACT"
                // otherwise.
                getSwipeProductUnitData(
                    itemList = brand.itemList,
                    bridgeCallback = bridgeCallback,
                    markType = if (data.displayItemTopArea.isTrueY())
                        "DEFAULT"
                    else
                        "COMPACT",
                    moreData = if (StringUtils2.isValid(brand.lnkdUrl))
                        ClickActionWrapper(brand.lnkdUrl)
                    else
                        null,
                    additionalLogic = { holderInfo, i ->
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

                // The spacer is added even when the swipe above came back null, so a brand with no
                // product swipe still ends with a gap 30 high.
                addHolder(
                    dataList, ITEM_VIEW_FACTORY.create(BlankUnitViewHolder::class.java, BlankUnitUiData(height = 30)), data
                )
            }
        }
    }

    /**
     * Swipe02 writes each entry's log straight into the mapped UI data before creating the holder,
     * instead of passing a callback.
     */
    public fun addLiveSwipe02(
        data: TSsgLiveDiData.Swipe02,
        dataList: ArrayList<HolderInfo>
    ) {
        // The mapper receives bridgeCallback along with the banners. A null result adds nothing.
        getTSsgLiveSwipe02UiData(data.banrList, bridgeCallback)?.let {
            // i indexes the mapped dataList, not the source banrList. Unlike the dual variant,
            // dropped banners do not leave gaps in the logged unit indexes.
            it.dataList.forEachIndexed { i, unitData ->
                unitData.logData = logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("ssg_live", unitData.origin.itemId).setUnitIndex(i)
                )?.setImpression(isAlwaysSend = true)?.get()
            }
            // The outer VideoSwipeViewHolder has no reacting log of its own; only its entries
            // carry logs.
            addHolder(
                dataList,
                ITEM_VIEW_FACTORY.create(VideoSwipeViewHolder::class.java, it),
                data
            )
        }
    }

    /**
     * For each content entry this adds a title row and then an optional product swipe, so titles
     * and swipes alternate in content order.
     */
    public fun addBrandRank(
        data: TBrandRankItemDiData,
        dataList: ArrayList<HolderInfo>
    ) {
        // The title holder is created without a null check on getTBrandRankItemTitleUiData, so
        // every content entry adds a title even when its swipe is absent. Outside the grocery mall
        // the detail uses dataType in lower case, or null when dataType is null, with spcshopId.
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
                    )?.setImpression(isAlwaysSend = true
                    )?.get()
                ),
                data
            )

            // As in addBrandBanner, the swipe style here is decided with isTrueY().
            getSwipeProductUnitData(
                itemList = itemContent.itemList,
                bridgeCallback = bridgeCallback,
                markType = if (data.displayItemTopArea.isTrueY())
                    "DEFAULT"
                else
                    "COMPACT",
                moreData = if (StringUtils2.isValid(itemContent.lnkdUrl))
                    ClickActionWrapper(itemContent.lnkdUrl)
                else
                    null,
                additionalLogic = { holderInfo, i ->
                    TemplateUnitMapper.onBrandRankItemBind(
                        this@TemplateUnitMapper,
                        data,
                        holderInfo,
                        i
                    )
                }
            )?.let {
                // The swipe's row logs come from onBrandRankItemBind, which uses
                // setImpression(false, true) rather than the isAlwaysSend form that the brand
                // banner binder uses.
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

    /**
     * Declared as a member extension: inside, this is the swipe data, and the mapper must be named
     * as this@TemplateUnitMapper. makeSsgTvSwipeLog also registers each entry as an advert unit
     * when the mapper invokes it.
     */
    fun TSsgTvSwipeDiData.addSsgTvCard(
        dataList: ArrayList<HolderInfo>
    ) {
        getTSsgTvCardUiData(this) { index, swipeInnerData ->
            makeSsgTvSwipeLog(this@TemplateUnitMapper, this, index, swipeInnerData)
        }?.let {
            // The card holder gets no outer reacting log; only the entries produced through the
            // callback are logged.
            dataList.addHolder(ItemViewFactory.create(TSsgTvCardHolder::class.java, it), this)
        }
    }

    /**
     * The rolling ranking always adds a holder: the mapper's result is used with let, not ?.let,
     * and goes straight to TBrandRankRollingHolder with the area's default log.
     */
    fun TBrandRankRollingDiData.addBrandRankRolling(dataList: ArrayList<HolderInfo>) {
        getTBrandRankRollingUiData(this).let {
            dataList.addHolder(
                ItemViewFactory.setReacting(ItemViewFactory.create(TBrandRankRollingHolder::class.java, it), logProvider.makeDefaultReactBuilder(tareaCd)?.get()), this
            )
        }
    }


    /**
     * Each dual video becomes its own default-span holder. The log detail is "disp_vodc" with the
     * origin's dispVodcId, an empty third field, the origin attached through setAdvertise, and the
     * position in the mapped list.
     */
    fun TSsgTvSwipeDiData.addSsgTvDual(
        dataList: ArrayList<HolderInfo>
    ) {
        getTSsgTvDualUiData(this)?.forEachIndexed { index, dualUiData ->
            val dualLog = logProvider.makeDefaultReactBuilder(tareaCd, ReactingLogData.DtlInfo("disp_vodc", dualUiData.origin?.dispVodcId, "").setAdvertise(dualUiData.origin).setUnitIndex(index))?.setImpression(isAlwaysSend = true)?.get()
            dataList.addHolder(
                ItemViewFactory.setReacting(ItemViewFactory.create(VideoItemViewHolder3::class.java, dualUiData, GridSpanItem.DefaultGridSpan()), dualLog),
                this
            )
        }
    }

    /**
     * Handles each brand entry in order: the brand's banner is registered as an advert first, then
     * the brand swipe holder is added, then any expanded rows follow it directly.
     */
    fun TBrandRankSwipeDiData.addBrandRankSwipe(
        dataList: ArrayList<HolderInfo>
    ) {
        // Both brands and its elements may be null. A null item still reaches
        // getTBrandRankSwipeUiData, and its brandId shows as null in the logs.
        brands?.forEach { item ->
            item?.banr?.let { addAdvertUnit(it, tareaCd) }
            // The three lambdas are, in order, the row binder (onBrandRankSwipeBind), the text log
            // maker and the item log maker. The mapper decides when each one runs.
            getTBrandRankSwipeUiData(
                item,
                isHiddenOption(),
                hasImgRounded.isTrueY(),
                bridgeCallback,
                { holderInfo, index ->
                    onBrandRankSwipeBind(this@TemplateUnitMapper, this, item, holderInfo, index)
                },
                {
                    // makeBrandRankSwipeTextLog and makeBrandRankSwipeItemLog build the same
                    // "text" detail with the brand id, so these two callbacks currently produce
                    // equal logs.
                    makeBrandRankSwipeTextLog(this@TemplateUnitMapper, this, item)
                },
                {
                    makeBrandRankSwipeItemLog(this@TemplateUnitMapper, this, item)
                }
            )?.let {
                // The brand holder's log holds the brand id and the item through setAdvertise,
                // with isAlwaysSend impression set.
                dataList.addHolder(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(TBrandRankSwipeHolder::class.java, it),
                        logProvider.makeDefaultReactBuilder(
                            tareaCd,
                            ReactingLogData.DtlInfo("brand", item?.brandId).setAdvertise(item)
                        )?.setImpression(isAlwaysSend = true)?.get()
                    ), this
                )
                // Expanded rows are appended only when the brand is neither hidden nor collapsed,
                // and they go right after this brand's swipe holder, before the next brand. With
                // two brands where only the first is expanded with three rows, the order is
                // brand1, its three rows, brand2.
                if (!it.isHidden && !it.isCollapse) {
                    it.expandList.forEach { holderInfo ->
                        dataList.addHolder(holderInfo, this)
                    }
                }


            }
        }
    }

    /**
     * Same flow as addSsgTvCard, but with TSsgTvSwipeHolder (the SwipeViewHolder alias) and
     * makeSsgTvInnerLog, which builds the same "disp_vodc" detail and also registers each entry as
     * an advert.
     */
    fun TSsgTvSwipeDiData.addSsgTvSwipe(
        dataList: ArrayList<HolderInfo>
    ) {
        getTSsgTvSwipeUiData(this) { index, ssgTvInnerData ->
            makeSsgTvInnerLog(this@TemplateUnitMapper, this, index, ssgTvInnerData)
        }?.let {
            dataList.addHolder(ItemViewFactory.create(TSsgTvSwipeHolder::class.java, it), this)
        }
    }

    /**
     * Every mapped item gets its advert registration and an indexed product-unit log before the
     * single stack holder is created. The holder itself carries no outer log.
     */
    fun TStackSwipeItemDiData.addStackSwipeItem(
        dataList: ArrayList<HolderInfo>
    ) {
        getTStackSwipeItemUiData(this, bridgeCallback)?.let { swipeUiData ->
            swipeUiData.itemList.forEachIndexed { index, itemUiData ->
                addAdvertUnit(itemUiData, tareaCd)
                // index is the position in swipeUiData.itemList after mapping, so items the mapper
                // drops do not shift later indexes.
                itemUiData.logData = logProvider.makeProductUnitReactBuilder(tareaCd, itemUiData, index)?.setImpression(isAlwaysSend = true)?.get()
            }

            dataList.addHolder(
                ItemViewFactory.create(TStackSwipeItemHolder::class.java, swipeUiData), this
            )
        }
    }

    /**
     * A null UI data adds nothing. Otherwise the title gets the area's default log with
     * isAlwaysSend impression set.
     */
    fun TDeliveryQuickTitleDiData.addDeliveryQuickTitle(
        dataList: ArrayList<HolderInfo>
    ) {
        getTDeliveryQuickTitleUiData(this, bridgeCallback)?.let {
            dataList.addHolder(
                ItemViewFactory.setReacting(ItemViewFactory.create(TDeliveryQuickTitleHolder::class.java, it), logProvider.makeDefaultReactBuilder(tareaCd)?.setImpression(isAlwaysSend = true)?.get()), this
            )
        }
    }

    /**
     * For each non-null entry this adds a title unit, then the triple image pager, then a
     * more-link text row, always in that order. An entry whose list is null adds no rows.
     */
    fun TBrandTripleItemDiData.addBrandTriple(
        dataList: ArrayList<HolderInfo>
    ) {
        list?.filterNotNull()?.forEach { tripeItemData ->
            addTitleUnit(TTitleUnitDiData(tripeItemData.maiTitleNm1, tripeItemData.subtitlNm1).apply {
                // The title unit takes the parent's tareaCd and the title unit type before
                // addTitleUnit handles it.
                this.tareaCd = this@addBrandTriple.tareaCd
                // addTitleUnit picks its holder from the mall type and imgFileNm. The title built
                // here sets only the two title strings, tareaCd and unitType before the call.
                this.unitType = PmUnitType.TITLE_UNIT.unitType
            }, dataList)
            // getTripleImgItemUiData is used with plain let, so a pager holder is added for every
            // entry, even one whose item list yields no products.
            getTripleImgItemUiData(tripeItemData.itemList, hasDeptTextUi.isTrueY(), bridgeCallback).let { tripleItemData ->
                tripleItemData.pagerList.forEach { pager ->
                    pager.productList.forEachIndexed { index, item ->
                        //부서 텍스트 UI 사용 시 상품명의 스팬을 모두 제거
                        if (hasDeptTextUi.isTrueY())
                            // getSpans over the whole length with Any collects every span, and the
                            // returned array is separate from the text, so removing spans while
                            // looping over it skips none.
                            item.itemNm.let { itemNm ->
                                itemNm.getSpans(0, itemNm.length, Any::class.java).forEach { span ->
                                    itemNm.removeSpan(span)
                                }
                            }

                        // index restarts at 0 on every pager page. With three products per page,
                        // the first product of the second page logs unit index 0, not 3.
                        item.logData = logProvider.makeItemUnitReactBuilder(tareaCd, item.itemUnit, index)?.setImpression(isAlwaysSend = true)?.get()
                    }
                }
                dataList.addHolder(
                    ItemViewFactory.create(TripleImgItemHolder::class.java, tripleItemData), this
                )
            }
            // The more-link row is added for every entry whether or not linkText and linkUrl are
            // present. Its detail is "text" with a fixed unit text under "tarea_addt_val", and it
            // has no impression setting.
            ItemViewFactory.setReacting(
                ItemViewFactory.create(
                    TMoreLinkTextHolder::class.java,
                    getTMoreLinkTextUiData(tripeItemData.linkText, tripeItemData.linkUrl)
                ),
                logProvider.makeDefaultReactBuilder(
                    tareaCd,
                    ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                )?.get()
            ).let {
                dataList.addHolder(it, this)
            }
        }
    }

    /**
     * Reached from process for DELIVERY_WIDGET_03. The log, with isAlwaysSend impression set, is
     * handed to the mapper rather than attached to the holder, so InnerUnitViewHolder is created
     * without setReacting.
     */
    fun TEmDeliveryWidget02DiData.addDeliveryWidget02(
        dataList: ArrayList<HolderInfo>
    ) {
        //Data 타입은 Widget03 의 UI 데이터를 사용함
        getTDeliveryWidget03UiData(this, bridgeCallback, logProvider.makeDefaultReactBuilder(tareaCd)?.setImpression(isAlwaysSend = true)?.get())?.let {
            dataList.addHolder(
                ItemViewFactory.create(
                    InnerUnitViewHolder::class.java, it
                ), this
            )
        }
    }

    /**
     * The content unit becomes either one swipe holder or one holder per item, depending on which
     * SwipeEvent the mapper returns. The swipe flag passed in is true only for CONTENT_SWIPE.
     */
    fun TContentDiData.addContent(
        dataList: ArrayList<HolderInfo>
    ) {
        getTContentUiData(this, unitType == PmUnitType.CONTENT_SWIPE.unitType, bridgeCallback)?.let { dto ->
            when (dto) {
                is SwipeEvent.SwipeDataEvent -> {
                    // Each swipe page registers its banner's origin as an advert. It then stamps
                    // every product on the page with a log indexed within that page, and finally
                    // sets the page's swipeLogData, indexed by page.
                    dto.swipeData.dataList.forEachIndexed { index, uiData ->
                        addAdvertUnit(uiData.banr.origin, tareaCd)
                        uiData.productList.forEachIndexed { index2, item ->
                            item.apply {
                                // The label this@addContent is needed here: inside apply, this is
                                // the product, so a bare tareaCd could refer to the product
                                // instead of the content unit.
                                this.logData = logProvider.makeItemUnitReactBuilder(this@addContent.tareaCd, item.itemUnit, index2)?.get()
                            }
                        }
                        // The page detail holds dataType, the banner's itemId and mdlInfo, plus
                        // the page index. This is the only log in the swipe branch that sets
                        // isAlwaysSend impression; the product logs have no impression setting.
                        uiData.swipeLogData = logProvider.makeDefaultReactBuilder(tareaCd, ReactingLogData.DtlInfo(dataType, uiData.banr.origin.itemId, uiData.banr.origin.mdlInfo).setUnitIndex(index))?.setImpression(isAlwaysSend = true)?.get()
                    }
                    // The swipe holder (TContentSwipeHolder, the NestedListViewHolder alias)
                    // carries only the area's plain default log.
                    dataList.addHolder(
                        ItemViewFactory.setReacting(ItemViewFactory.create(TContentSwipeHolder::class.java, dto.swipeData), logProvider.makeDefaultReactBuilder(tareaCd)?.get()),
                        this
                    )
                }

                is SwipeEvent.ItemListEvent -> dto.itemList.forEach { item ->
                    addAdvertUnit(item.banr.origin, tareaCd)
                    // In the list branch, products are indexed within their own item, and they
                    // carry no impression setting, as in the swipe branch.
                    item.productList.forEachIndexed { index2, productUiData ->
                        productUiData.apply {
                            this.logData = logProvider.makeItemUnitReactBuilder(this@addContent.tareaCd, itemUnit, index2)?.get()
                        }
                    }
                    // Each list item's holder logs its banner with dataType, itemId and mdlInfo
                    // but no unit index, since each item is a separate row.
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(TContentItemHolder::class.java, item),
                        logProvider.makeDefaultReactBuilder(tareaCd, ReactingLogData.DtlInfo(dataType, item.banr.origin.itemId, item.banr.origin.mdlInfo))?.setImpression(isAlwaysSend = true)?.get()
                    ).let {
                        dataList.addHolder(it, this)
                    }
                }
            }

        }
    }

    /**
     * The mapper result is iterated without a null check, so it is treated as a list that may be
     * empty but is never null. Each entry logs its own origin banner through the banner-list
     * builder.
     */
    fun TBannerDiData.Text02.addTextBanner2(
        dataList: ArrayList<HolderInfo>
    ) {
        getTTextBanner2UiData(this).forEach {
            ItemViewFactory.setReacting(
                ItemViewFactory.create(TTextBanner2Holder::class.java, it),
                logProvider.makeBannerListReactBuilder(tareaCd, it.origin)?.get()
            ).let { holderInfo ->
                dataList.addHolder(holderInfo, this)
            }
        }
    }

    /**
     * 상품 분리 표출 객체
     */
    fun TCmmItemDiData.addCmmItem(
        dataList: ArrayList<HolderInfo>
    ) {
        // Each mappable item becomes one wide ProductUnitViewHolder. A null itemList, or items
        // that all map to null, add nothing.
        itemList?.forEach { item ->
            /**
             * [getProductUnitData] 는 null 로 반환될 수 있으므로 처리
             */
            val uiEntity = getProductUnitData(
                itemUnit = item,
                bridgeCallback = bridgeCallback
            )
            uiEntity?.let { uiData ->
                addAdvertUnit(
                    info = uiData,
                    tareaCd = tareaCd
                )
                // Built through the extension form of setReacting on the created holder, with the
                // log taken from the raw ItemUnit and isAlwaysSend impression set.
                val holderInfo = ItemViewFactory.create(
                    holderType = ProductUnitViewHolder::class.java,
                    data = uiData,
                    spanItem = GridSpanItem.WideGridSpan()
                ).setReacting(
                    logData = logProvider.makeItemUnitReactBuilder(
                        tareaCd = tareaCd,
                        itemUnit = item
                    )?.setImpression(isAlwaysSend = true)?.get()
                )
                addHolder(dataList, holderInfo, this)
            }
        }
    }

    /**
     * The mapper receives bridgeCallback and a per-talk callback; makeTalkImgSwipeLog logs each
     * talk as "dtalk" with its position.
     */
    fun TTalkImgSwipeDiData.addTalkImgSwipe(
        dataList: ArrayList<HolderInfo>
    ) {
        getTTalkImgSwipeUiData(this, bridgeCallback) { index, swipeData ->
            makeTalkImgSwipeLog(this@TemplateUnitMapper, this, index, swipeData)
        }?.let {
            // The outer holder uses setImpression() with no arguments, unlike most single holders
            // here, which pass isAlwaysSend = true.
            ItemViewFactory.setReacting(ItemViewFactory.create(GourmetMainViewHolder::class.java, it), logProvider.makeDefaultReactBuilder(tareaCd)?.setImpression()?.get()).let { holder ->
                dataList.addHolder(holder, this)
            }
        }
    }

    fun TCmmItemDiData.addEmContentsList(
        dataList: ArrayList<HolderInfo>
    ) {
        // Starts false and is set to true after the first item holder is added, so it ends up
        // meaning "at least one row was added".
        var isNullValue = false
        // Each mapped item becomes a ProductUnitViewHolder2 row with no grid span argument,
        // registered as an advert and logged from its raw ItemUnit.
        itemList?.forEach { dto ->
            getTEmContentsListItemUiData(dto, bridgeCallback)?.let { itemUnitData ->
                addAdvertUnit(itemUnitData, tareaCd)
                ItemViewFactory.setReacting(
                    ItemViewFactory.create(ProductUnitViewHolder2::class.java, itemUnitData),
                    logProvider.makeItemUnitReactBuilder(tareaCd, dto)?.setImpression(isAlwaysSend = true)?.get()
                ).let {
                    dataList.addHolder(it, this)
                    isNullValue = true
                }

            }

        }

        // The blank spacer 10 high is added only after at least one item holder
        // was added. An empty, null or fully unmapped item list adds nothing.
        if (isNullValue)
            dataList.addHolder(ItemViewFactory.create(BlankUnitViewHolder::class.java, BlankUnitUiData(height = 10)), this)
    }

    // region TCountDownDiData
    fun addCountDown(diData: TCountDownDiData, dataList: ArrayList<HolderInfo>) {
        // Chooses the countdown mapper and holder from the mall type. The aliases decide the
        // layout: TEmCountDownViewHolder is CountDownViewHolder and TCountDownViewHolder is
        // CountdownViewHolder2. Neither branch attaches a reacting log.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            val uiData = getTEmCountDownUiData(diData)
            if (uiData != null) {
                addHolder(dataList, HolderFactory.create(TEmCountDownViewHolder::class.java, uiData), diData)
            }
        } else {
            val uiData = diData.getTCountDownUiData()
            if (uiData != null) {
                addHolder(dataList, HolderFactory.create(TCountDownViewHolder::class.java, uiData), diData)
            }
        }
    }

    /**
     * COUNT_DOWN_02 always uses TCountDown02ViewHolder, an alias of CountdownViewHolder, whatever
     * the mall type.
     */
    fun addCountDown02(diData: TCountDown02DiData, dataList: ArrayList<HolderInfo>) {
        val uiData = diData.getTCountDown02UiData()
        if (uiData != null) {
            // isSticky is copied from the UI data onto the holder info before it is added.
            val holderInfo = HolderFactory.create(TCountDown02ViewHolder::class.java, uiData).apply {
                isSticky = uiData.isSticky
            }
            addHolder(dataList, holderInfo, diData)
        }
    }
    // endregion

    // region TTalkListDiData
    fun addTalkList(diData: TTalkListDiData, dataList: ArrayList<HolderInfo>) {
        // One TalkListViewHolder, an alias of ItemCardHolder, per talk returned by the mapper.
        // Each talk logs "dtalk" with its dispTalkId and its position in the mapped list, with
        // isAlwaysSend impression set.
        getTTalkListUiData(diData, bridgeCallback)?.forEachIndexed { i, data ->
            val holderInfo = HolderFactory.create(TalkListViewHolder::class.java, data)

            // region Reacting Log
            val dtlInfo = ReactingLogData.DtlInfo("dtalk", data.dispTalkId).setUnitIndex(i)
            val reactingLogBuilder = this.logProvider.makeDefaultReactBuilder(diData.tareaCd, dtlInfo)
            val impression = reactingLogBuilder?.setImpression(isAlwaysSend = true)
            // endregion
            addHolder(dataList, ItemViewFactory.setReacting(holderInfo, impression?.get()), diData)
        }
    }
    // endregion

    // region TTalkVoteSwipeDiData
    fun addTalkVoteSwipe(diData: TTalkVoteSwipeDiData, dataList: ArrayList<HolderInfo>) {
        // Inside this lambda this is the mapper itself, because addTalkVoteSwipe is a plain member
        // function, so it can be passed straight to makeTalkVoteSwipeLog.
        val uiData = getTTalkVoteSwipeUiData(
            diData,
            bridgeCallback
        ) { i, talkDetailDiData -> makeTalkVoteSwipeLog(this, diData, i, talkDetailDiData) }
        // Nothing is added when the mapper returns null. Otherwise one VoteCarouselViewHolder gets
        // the area log with setImpression() and no arguments.
        if (uiData != null) {
            // region Reacting Log
            val reactingLogBuilder =
                this.logProvider.makeDefaultReactBuilder(diData.tareaCd)
            val impression = reactingLogBuilder?.setImpression()
            // endregion

            val holderInfo =
                HolderFactory.create(VoteCarouselViewHolder::class.java, uiData)
            addHolder(dataList, ItemViewFactory.setReacting(holderInfo, impression?.get()), diData)
        }
    }
    // endregion

    // region TCouponUnitDiData
    fun addCouponUnit(diData: TCouponUnitDiData, dataList: ArrayList<HolderInfo>) {
        // Coupons are logged one by one: each coupon's log goes into its own reacting field, and
        // the CouponUnitHolder added below carries no log of its own.
        val uiData = getTCouponUnitUiData(diData)
        if (uiData != null) {
            // region Reacting Log
            uiData.couponList.forEachIndexed { i, data ->
                val dtlInfo =
                    ReactingLogData.DtlInfo("offer", data.origin.offerId).setUnitIndex(i)
                val reactingLogBuilder =
                    this.logProvider.makeDefaultReactBuilder(
                        diData.tareaCd,
                        dtlInfo
                    )
                val impression = reactingLogBuilder?.setImpression(isAlwaysSend = true)
                // The log detail is "offer" with the coupon's offerId and its index in couponList.
                // A null builder leaves reacting set to null.
                data.reacting = impression?.get()
            }
            // endregion

            val holderInfo =
                HolderFactory.create(CouponUnitHolder::class.java, uiData)
            addHolder(dataList, holderInfo, diData)
        }
    }
    // endregion

    // region TDeliveryGuideTitleDiData
    fun addDeliveryGuideTitle(
        diData: TDeliveryGuideTitleDiData,
        dataList: ArrayList<HolderInfo>
    ) {
        // The guide title is logged with a bare "text" detail and no impression setting. A null UI
        // data adds nothing.
        val uiData = DeliveryGuideTitleMapper.getTDeliveryGuideTitleUiData(diData)
        if (uiData != null) {
            // region Reacting Log
            val dtlInfo = ReactingLogData.DtlInfo("text")
            val reactingLogBuilder =
                this.logProvider.makeDefaultReactBuilder(
                    diData.tareaCd,
                    dtlInfo
                )
            // endregion

            val holderInfo =
                HolderFactory.create(ShopDeliveryViewHolder::class.java, uiData)
            addHolder(
                dataList,
                ItemViewFactory.setReacting(holderInfo, reactingLogBuilder?.get()),
                diData
            )
        }
    }

    // endregion

    // region TTesterZoneDiData
    fun addTesterZone(diData: TTesterZoneDiData, dataList: ArrayList<HolderInfo>) {
        // Chooses the mapper from the mall type and the layout from the UI data's isSwipe, giving
        // four outcomes. The swipe flag sent to both mappers is true only for TESTER_ZONE_SWIPE.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            // Swipe entries get their logs through makeTesterZoneBannerLog, called with each
            // entry's index.
            val uiData = getTEmTesterZoneUiData(diData,
                diData.unitType == PmUnitType.TESTER_ZONE_SWIPE.unitType,
                { index, data -> makeTesterZoneBannerLog(this, diData, index, data) })
            if (uiData != null) {
                // A swipe becomes one TesterZoneSwipeHolder (the UnitListViewHolder alias) with a
                // plain default log. The non-swipe case becomes one PromoItemViewHolder per unit,
                // logged "banr" with the unit's origin promId.
                if (uiData.isSwipe) {
                    val holderInfo =
                        HolderFactory.create(TesterZoneSwipeHolder::class.java, uiData)

                    val reactingLogBuilder =
                        this.logProvider.makeDefaultReactBuilder(
                            diData.tareaCd
                        )
                    addHolder(dataList, ItemViewFactory.setReacting(holderInfo, reactingLogBuilder?.get()), diData)
                } else {
                    uiData.unitList.forEach { data ->
                        val holderInfo = HolderFactory.create(PromoItemViewHolder::class.java, data)

                        // region Reacting Log
                        val dtlInfo = ReactingLogData.DtlInfo("banr", data.origin.promId)
                        val reactingLogBuilder = this.logProvider.makeDefaultReactBuilder(diData.tareaCd, dtlInfo)
                        val impression = reactingLogBuilder?.setImpression(isAlwaysSend = true)
                        // endregion
                        addHolder(dataList, ItemViewFactory.setReacting(holderInfo, impression?.get()), diData)
                    }
                }
            }
        } else {
            // The other mall path uses makeTesterZoneContentLog, which builds the same "banr"
            // detail with promId and index as the grocery callback.
            val uiData = getTTesterZoneUiData(diData,
                diData.unitType == PmUnitType.TESTER_ZONE_SWIPE.unitType,
                { index, data -> makeTesterZoneContentLog(this, diData, index, data) })
            if (uiData != null) {
                // Here a swipe becomes a NestedListViewHolder2, and each non-swipe unit becomes a
                // TesterZoneViewHolder. These units expose promId directly, not through origin.
                if (uiData.isSwipe) {
                    val holderInfo =
                        HolderFactory.create(NestedListViewHolder2::class.java, uiData)
                    // region Reacting Log
                    val reactingLogBuilder =
                        this.logProvider.makeDefaultReactBuilder(
                            diData.tareaCd
                        )
                    // endregion
                    addHolder(dataList, ItemViewFactory.setReacting(holderInfo, reactingLogBuilder?.get()), diData)
                } else {
                    uiData.unitList.forEach { data ->
                        val holderInfo =
                            HolderFactory.create(TesterZoneViewHolder::class.java, data)
                        // region Reacting Log
                        val reactingLogBuilder = this.logProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("banr", data.promId)
                        )
                        val impression = reactingLogBuilder?.setImpression(isAlwaysSend = true
                        )
                        // endregion
                        addHolder(dataList, ItemViewFactory.setReacting(holderInfo, impression?.get()), diData)
                    }
                }
            }
        }
    }
    // endregion

    // region TEmDeliveryWidget02DiData
    fun addEmDeliveryWidget02(
        diData: TEmDeliveryWidget02DiData,
        dataList: ArrayList<HolderInfo>
    ) {
        // region Reacting Log
        val reactingLogBuilder =
            this.logProvider.makeDefaultReactBuilder(
                diData.tareaCd
            )
        // endregion

        val uiData = getTEmDeliveryWidget02UiData(diData, reactingLogBuilder?.get())
        // Two builders are made for one widget: the first goes to the mapper with no impression
        // setting, and a second one with isAlwaysSend impression set is attached to
        // DeliveryWidgetHolder. When uiData is null, the first builder has been made but nothing
        // is added.
        if (uiData != null) {
            val holderInfo =
                HolderFactory.create(DeliveryWidgetHolder::class.java, uiData)

            // region Reacting Log
            val reactingLog = this.logProvider.makeDefaultReactBuilder(
                diData.tareaCd
            )
            val impression = reactingLog?.setImpression(isAlwaysSend = true
            )
            // endregion

            addHolder(dataList, ItemViewFactory.setReacting(holderInfo, impression?.get()), diData)
        }
    }
    // endregion

    // region TEventItemDiData
    fun addEventItemList(diData: TEventItemDiData.List, dataList: ArrayList<HolderInfo>) {
        // Each mappable event item becomes its own EventItemProductViewHolder, registered as an
        // advert and logged from the raw item. A null titleColrCdVal is passed on as an empty
        // string.
        diData.itemList?.forEach { item ->
            val uiData = EventItemUnitHelper.getEventItemListProductUnitData(
                item, bridgeCallback, diData.titleColrCdVal ?: ""
            )

            if (uiData != null) {
                addAdvertUnit(uiData, diData.tareaCd)

                val holderInfo =
                    HolderFactory.create(EventItemProductViewHolder::class.java, uiData)
                // region Reacting Log
                val reactingLog = this.logProvider.makeItemUnitReactBuilder(
                    diData.tareaCd,
                    item
                )
                val impression = reactingLog?.setImpression(isAlwaysSend = true
                )
                // endregion
                addHolder(
                    dataList,
                    ItemViewFactory.setReacting(holderInfo, impression?.get()),
                    diData
                )
            }
        }
    }

    fun addEventItemScroll(
        diData: TEventItemDiData.Scroll,
        dataList: ArrayList<HolderInfo>
    ) {
        // The whole item list goes into one ProductListViewHolder. onEventItemScroll registers and
        // logs each product row, using setImpression(false, true), when the mapper calls it.
        val uiData = EventItemUnitHelper.getEventItemScrollProductUnitData(
            diData.itemList, bridgeCallback,
            diData.titleColrCdVal ?: ""
        ) { holderInfo, i ->
            onEventItemScroll(this, diData, holderInfo, i)
        }

        if (uiData != null) {
            // region Reacting Log
            val reactingLogBuilder =
                this.logProvider.makeDefaultReactBuilder(
                    diData.tareaCd
                )
            // endregion

            val holderInfo =
                HolderFactory.create(ProductListViewHolder::class.java, uiData)
            addHolder(
                dataList,
                ItemViewFactory.setReacting(holderInfo, reactingLogBuilder?.get()),
                diData
            )
        }
    }
    // endregion

    // region TTitleUnitDiData
    fun addTitleUnit(diData: TTitleUnitDiData, dataList: ArrayList<HolderInfo>) {
        // Always adds exactly one holder: holderInfo is assigned in each of the three branches,
        // and none of the title mappers is null-checked.
        val holderInfo: HolderInfo

        // When displayMall.isEmartMallOrGrocery is set, the title is drawn as a BannerViewHolder.
        // Otherwise a valid imgFileNm selects the sticker title with TitleTextViewHolder, and the
        // plain title uses TitleUnitHolder2.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            val uiData = getTEmTitleUnitUiData(diData)
            holderInfo = HolderFactory.create(BannerViewHolder::class.java, uiData)
        } else {
            if (diData.imgFileNm.isValid()) {
                val uiData = getTStickerTitleUnitUiData(diData)
                holderInfo = HolderFactory.create(TitleTextViewHolder::class.java, uiData)
            } else {
                val uiData = getTTitleUnitUiData(diData)
                holderInfo = HolderFactory.create(TitleUnitHolder2::class.java, uiData)
            }
        }

        // region Reacting Log
        val reactingLogBuilder =
            this.logProvider.makeDefaultReactBuilder(
                diData.tareaCd
            )
        // endregion
        addHolder(
            dataList,
            ItemViewFactory.setReacting(holderInfo, reactingLogBuilder?.get()),
            diData
        )
    }
    // endregion

    // region TTitleUnit01DiData
    fun addTitleUnit01(diData: TTitleUnitDiData, dataList: ArrayList<HolderInfo>) {
        // TITLE_UNIT_01 uses the same data class as TITLE_UNIT but its own mapper and
        // TitleUnitHolder, and it adds nothing when the mapper returns null.
        val uiData = diData.getTTitleUnit01UiData()
        if (uiData != null) {
            // region Reacting Log
            val reactingLogBuilder =
                this.logProvider.makeDefaultReactBuilder(
                    diData.tareaCd
                )
            // endregion
            val holderInfo =
                HolderFactory.create(TitleUnitHolder::class.java, uiData)
            addHolder(
                dataList,
                ItemViewFactory.setReacting(holderInfo, reactingLogBuilder?.get()),
                diData
            )
        }
    }
    // endregion

    // region TCmmItemDiData
    fun addCmmItemList(diData: TCmmItemDiData, dataList: ArrayList<HolderInfo>) {
        // GIFT_PACK_ITEM rows: each item mapped by GiftPackUnitUtils becomes a
        // GiftPackItemViewHolder with no grid span argument. Items that map to null are skipped.
        diData.itemList?.forEach { item ->
            val product = GiftPackUnitUtils.getGiftPackItemProductUnit(
                item, bridgeCallback
            )

            if (product != null) {
                addAdvertUnit(product, diData.tareaCd)
                val holderInfo = HolderFactory.create(
                    GiftPackItemViewHolder::class.java,
                    product
                )
                // region Reacting Log
                val reactingLog = this.logProvider.makeItemUnitReactBuilder(
                    diData.tareaCd,
                    item
                )
                val impression = reactingLog?.setImpression(isAlwaysSend = true
                )
                // endregion
                addHolder(
                    dataList, ItemViewFactory.setReacting(holderInfo, impression?.get()),
                    diData
                )
            }
        }
    }
    // endregion

    // region TTogetherItemDiData
    fun addTogetherItem(diData: TTogetherItemDiData, dataList: ArrayList<HolderInfo>) {
        // Every product row in the together unit is registered and logged with its index. The
        // single BannerViewHolder28 then gets its log from the representative item.
        val uiData = getTTogetherItemUiData(diData, bridgeCallback)
        if (uiData != null) {
            // region Set Tracking
            uiData.itemList.forEachIndexed { index, data ->
                addAdvertUnit(data, diData.tareaCd)
                val reactingLogBuilder = this.logProvider.makeProductUnitReactBuilder(
                    diData.tareaCd,
                    data,
                    index
                )
                // The index is the position in the mapped uiData.itemList, with isAlwaysSend
                // impression set.
                data.logData = reactingLogBuilder?.setImpression(isAlwaysSend = true)?.get()
            }
            // endregion

            val holderInfo =
                HolderFactory.create(BannerViewHolder28::class.java, uiData)

            // repItem's runtime type chooses the log: a BannerList gets a banner-list log, a
            // TogetherItemContentUiData (the TTogetherItemContentUiData alias) gets a product-unit
            // log with no index, and any other type leaves the holder without a log from this
            // block.
            val adInfo = uiData.repItem
            when (adInfo) {
                is BannerList -> {
                    addAdvertUnit(adInfo, diData.tareaCd)
                    val reactingLog =
                        this.logProvider.makeBannerListReactBuilder(
                            diData.tareaCd,
                            adInfo
                        )
                    ItemViewFactory.setReacting(holderInfo, reactingLog?.setImpression(isAlwaysSend = true
                    )?.get())
                }
                is TogetherItemContentUiData -> {
                    addAdvertUnit(adInfo, diData.tareaCd)
                    val reactingLog = this.logProvider.makeProductUnitReactBuilder(
                        diData.tareaCd,
                        adInfo
                    )
                    ItemViewFactory.setReacting(holderInfo, reactingLog?.setImpression(isAlwaysSend = true
                    )?.get())
                }
            }

            // The holder is added after the when, so it is added even when repItem matched neither
            // branch.
            addHolder(dataList, holderInfo, diData)
        }
    }
    // endregion

    // region TCmmItemDiData With TabUnitUi
    fun addCmmItemListWithTab(
        diData: TCmmItemDiData,
        dataList: ArrayList<HolderInfo>,
        tabUiData: WeakReference<RequestItem>?
    ) {
        // Inside a tab, an empty or null item list is shown as the category-empty row instead of
        // nothing. Without a tab (tabUiData null) the same empty list simply adds no rows.
        if (tabUiData != null && diData.itemList.isNullOrEmpty()) {
            addCategoryEmpty(dataList, diData, tabUiData)
            return
        }

        diData.itemList?.forEach { item ->
            val uiData = ProductUnitHelper.getProductUnitData(
                item, bridgeCallback
            )

            if (uiData != null) {
                addAdvertUnit(uiData, diData.tareaCd)
                // getBasicImageItemViewHolder picks the image-item holder class for the current
                // bridgeCallback. NarrowGridSpan lets several products share a grid row.
                val productHolder =
                    getBasicImageItemViewHolder(bridgeCallback)
                val holderInfo = HolderFactory.create(
                    productHolder, uiData,
                    GridSpanItem.NarrowGridSpan()
                )

                // region Reacting Log
                val reactingLog = this.logProvider.makeItemUnitReactBuilder(
                    diData.tareaCd,
                    item
                )
                val impression = reactingLog?.setImpression(isAlwaysSend = true
                )
                // endregion
                addHolder(
                    dataList, ItemViewFactory.setReacting(
                        holderInfo, impression?.get()
                    ), diData
                )
            }
        }
    }
    // endregion

    // region TCmmItemDiData List
    fun addListItem(diData: TCmmItemDiData, dataList: ArrayList<HolderInfo>) {
        // One wide list-row holder per mappable item; items that map to null are skipped.
        diData.itemList?.forEach { item ->
            ProductUnitHelper.getProductUnitData(item, bridgeCallback)?.let { uiData ->
                addAdvertUnit(uiData, diData.tareaCd)
                // The list-row holder class comes from getMiniListItemViewHolder for the current
                // bridgeCallback and spans the full width.
                val holderInfo = HolderFactory.create(
                    getMiniListItemViewHolder(bridgeCallback), uiData,
                    GridSpanItem.WideGridSpan()
                )
                val impression = this.logProvider.makeItemUnitReactBuilder(
                    diData.tareaCd,
                    item
                )?.setImpression(isAlwaysSend = true)
                addHolder(dataList, ItemViewFactory.setReacting(holderInfo, impression?.get()), diData)
            }
        }
    }
    // endregion

    // region TTogetherItem02Di
    fun addTogetherItem02(diData: TTogetherItem02DiData, dataList: ArrayList<HolderInfo>) {
        // The unit depends on its banner: without banr nothing is registered or added. With it,
        // the banner is registered as an advert before mapping, so it stays registered even if the
        // mapper then returns null.
        if (diData.banr != null) {
            // region Set Tracking
            addAdvertUnit(diData.banr, diData.tareaCd)
            // endregion

            val uiData = getTTogetherItem02UiData(
                diData, bridgeCallback
            ) { holderInfo, index -> onTogetherItem02Bind(this, diData, holderInfo, index) }
            if (uiData != null) {
                // region Reacting Log
                val reactingLogBuilder =
                    this.logProvider.makeBannerListReactBuilder(
                        diData.tareaCd,
                        diData.banr
                    )
                // endregion
                val holderInfo =
                    HolderFactory.create(SwipeBannerViewHolder2::class.java, uiData)
                // The banner log uses setImpression(false, true); product and "more" rows inside
                // the swipe are logged by onTogetherItem02Bind with the same setting.
                addHolder(
                    dataList,
                    ItemViewFactory.setReacting(holderInfo, reactingLogBuilder?.setImpression(false, true)?.get()),
                    diData
                )
            }
        }
    }
    // endregion

    fun TImgItemSwipeDiData.addImgItemSwipe(
        dataList: ArrayList<HolderInfo>,
        tabUiData: WeakReference<RequestItem>?
    ) {
        // As in addCmmItemListWithTab, an empty list inside a tab shows the category-empty row and
        // stops. Outside a tab the call continues and the mapper decides.
        if (tabUiData != null && itemList.isNullOrEmpty()) {
            addCategoryEmpty(dataList, this, tabUiData)
            return
        }

        // Builds the product row; each row is logged by onImgItemSwipeBind. markType is "DEFAULT"
        // when displayItemTopArea is Y, otherwise "COMPACT", and a valid linkUrl adds a
        // ClickActionWrapper for the "more" entry.
        val uiData = getSwipeProductUnitData(
            itemList = itemList,
            bridgeCallback = bridgeCallback,
            markType = if (displayItemTopArea.isTrueY()) "DEFAULT" else "COMPACT",
            moreData = if (linkUrl.isValid()) ClickActionWrapper(
                lnkdUrl = linkUrl
            ) else null,
            additionalLogic = { holderInfo, position ->
                onImgItemSwipeBind(this@TemplateUnitMapper, this, holderInfo, position)
            }
        )

        uiData?.let {
            val holderInfo =
                ItemViewFactory.create(holderType = ProdUnitImageSwipeHolder::class.java, data = it)
            // The swipe holder gets the area's plain default log; the row logs come from the bind
            // callback.
            addHolder(
                dataList,
                holderInfo.setReacting(
                    logProvider.makeDefaultReactBuilder(
                        tareaCd = tareaCd
                    )?.get()
                ), this
            )
        }
    }

    fun TTogetherItem03DiData.addTogetherItem03(
        dataList: ArrayList<HolderInfo>
    ) {

        // A null contentList adds nothing.
        val contentList = this.contentList ?: return
        // The horizontal layout needs both more than one content and hasHoriScroll set to Y. A
        // single content with scrolling enabled still takes the vertical path below.
        val hasMoreScroll = (contentList.size > 1 && hasHoriScroll.isTrueY())
        if (hasMoreScroll) {

            // The swipe mapper gets three callbacks: banner logs with their position, advert
            // registration for each product, and product logs with their position.
            val horizontalData = getTTogetherItem03SwipeUiData(
                diData = this,
                bridgeCallback = bridgeCallback,
                bannerReactingLogData = { position, banner ->
                    makeTogetherBannerLog(this@TemplateUnitMapper, this, position, banner)
                },
                itemProcessAd = {
                    sendTogetherItem03Advert(this@TemplateUnitMapper, this, it)
                },
                itemReactingLogData = { position, item ->
                    makeTogetherItem03Log(this@TemplateUnitMapper, this, position, item)
                }
            )
            horizontalData?.let {
                val holderInfo = ItemViewFactory.create(
                    holderType = HorizontalItemListViewHolder::class.java,
                    data = it
                )
                addHolder(dataList, holderInfo, this)
            }
        } else {
            // Both flags come from the first content only and are applied to every content. If its
            // itemList is [] then hasOneDepth is true, if it is [x] then isOnlyOne is true, and if
            // it is null both are false, since null never equals 0 or 1.
            val hasOneDepth = contentList.firstOrNull()?.itemList?.size == 0
            val isOnlyOne = contentList.firstOrNull()?.itemList?.size == 1

            // Each content becomes its own BannerViewHolder6 row, mapped with isSwipe false.
            contentList.forEach { innerData ->
                val content = getTTogetherItem03UiData(
                    data = innerData,
                    bridgeCallback = bridgeCallback,
                    hasDeptTextUi = hasDeptTextUi,
                    hasEngBrandNm = hasEngBrandNm,
                    textColorCdVal = textColorCdVal,
                    isFirstProdEmpty = hasOneDepth,
                    isFirstProdOne = isOnlyOne,
                    isSwipe = false,
                    itemProcessAd = {
                        trackTogetherItem03Advert(this@TemplateUnitMapper, this, it)
                    },
                    itemReactingLogData = { position, item ->
                        makeTogetherItem03ItemLog(this@TemplateUnitMapper, this, position, item)
                    }
                )
                content?.let {
                    val banner = innerData.banr
                    // Only a banner with a valid maiTitleNm1 replaces the content's logData.
                    // Otherwise whatever log the mapper left there is attached below.
                    if (banner != null && banner.maiTitleNm1.isValid()) {
                        val logData = logProvider.makeBannerListReactBuilder(
                            tareaCd = tareaCd,
                            banner = banner
                        )?.setImpression(isAlwaysSend = true)
                        it.logData = logData?.get()
                    }

                    // The holder reuses it.logData, so the banner log set just above, if any,
                    // serves as the row's reacting log.
                    val holderInfo = ItemViewFactory.create(
                        holderType = BannerViewHolder6::class.java,
                        data = it
                    ).setReacting(logData = it.logData)
                    addHolder(dataList, holderInfo, this)
                }
            }
        }
    }

    fun TImgTagItemDiData.addImgTagItem(
        dataList: ArrayList<HolderInfo>
    ) {
        // The unit set comes from UnitSetProvider, an alias of UnitSetResolver, and the key text
        // color from the product theme's discount text color for this bridgeCallback. Margins and
        // font size read the flags through isTrue rather than isTrueY.
        val uiEntity = getTImgTagItemUiData(
            bannerLists = banrList,
            unitSet = UnitSetProvider.getUnitSet(bridgeCallback),
            hasMargin = hasUiMargin.isTrue(),
            hasUiFontSize = hasUiFontSize.isTrue(),
            keyTextColor = ProductThemeSelector.getProduct(bridgeCallback).priceSet.dcInfo.textColor
        )

        uiEntity?.let {

            // parentIndex is the banner's position in the mapped itemList; it is used as the unit
            // index of the banner's log.
            it.itemList.forEachIndexed { parentIndex, uiData ->
                val banner = uiData.origin
                addAdvertUnit(
                    info = banner,
                    tareaCd = tareaCd
                )

                val logData = logProvider.makeBannerListReactBuilder(
                    tareaCd = tareaCd,
                    banner = banner,
                    unitIndex = parentIndex
                )?.setImpression(isAlwaysSend = true)
                uiData.logData = logData?.get()


                // Only tags that are ImgTagItemContentUiData, the TImgTagItemContentTagUiData
                // alias, get a log. It holds an "item" detail with the tag's itemId, comm type
                // BANR and the parent banner's itemId as comm id, with no impression setting.
                // Other tag types are left unchanged.
                uiData.draweeMapperData.mapperData?.dataList?.forEach { content ->
                    if (content is ImgTagItemContentUiData) {
                        val log = logProvider.makeDefaultReactBuilder(
                            tareaCd = tareaCd,
                            dtlInfo = ReactingLogData.DtlInfo(
                                unit_type = "item",
                                unit_id = content.origin.itemId
                            )
                        )?.setCommType(
                            commType = CommType.BANR
                        )?.setCommId(commId = banner.itemId)
                            ?.get()
                        content.logData = log
                    }
                }
            }


            // All banners share one BannerViewHolder29. Inside apply, this is the holder info, so
            // the area data has to be named as this@addImgTagItem.
            ItemViewFactory.create(
                holderType = BannerViewHolder29::class.java,
                data = it
            ).setReacting(
                logData = logProvider.makeDefaultReactBuilder(
                    tareaCd = tareaCd
                )?.get()
            ).apply {
                addHolder(dataList, this, this@addImgTagItem)
            }
        }
    }

    fun TImgTagUrlDiData.addImgTagUrl(
        dataList: ArrayList<HolderInfo>
    ) {
        // The extension mapper builds one UI entry per tagged banner. A null result adds nothing.
        val uiEntity = getTImgTagUrlUiData()
        uiEntity?.let { list ->
            list.forEachIndexed { index, uiData ->
                addAdvertUnit(
                    info = uiData.origin,
                    tareaCd = tareaCd
                )

                // The lambda parameter reuses the name uiData, hiding the banner entry. Inside it,
                // uiData.origin is the tag's own origin, and only ImageTagItemUiData tags (the
                // TImgTagUrlTagItemUiData alias) get a "text" log with banrTagTgtDispNm.
                uiData.draweeMapperData.mapperData?.dataList?.forEach { uiData ->
                    if (uiData is ImageTagItemUiData) {
                        uiData.logData = logProvider.makeDefaultReactBuilder(
                            tareaCd = tareaCd,
                            dtlInfo = ReactingLogData.DtlInfo("text")
                                .setUnitText(
                                    UnitTextInfo(
                                        type = "text",
                                        value = uiData.origin.banrTagTgtDispNm
                                    )
                                )
                        )?.get()
                    }
                }

                // Each banner becomes its own AdUnitViewHolder, logged as a banner list with its
                // index and isAlwaysSend impression set.
                val holderInfo = ItemViewFactory.create(
                    holderType = AdUnitViewHolder::class.java,
                    data = uiData
                ).setReacting(
                    logData = logProvider.makeBannerListReactBuilder(
                        tareaCd = tareaCd,
                        banner = uiData.origin,
                        unitIndex = index
                    )?.setImpression(isAlwaysSend = true)?.get()
                )

                addHolder(dataList, holderInfo, this)
            }
        }
    }

    fun TKeywordDiData.addKeyword(
        dataList: ArrayList<HolderInfo>
    ) {
        // The keyword holder carries no reacting log. A null mapper result adds nothing.
        val keywordData = getTKeywordUiData(this)
        keywordData?.let {
            val holderInfo =
                ItemViewFactory.create(holderType = TKeywordHolder::class.java, data = it)
            addHolder(dataList, holderInfo, this)
        }
    }

    fun TKilrTimeDealDiData.addKilrTimeDeal(
        dataList: ArrayList<HolderInfo>
    ) {
        // Horizontal scrolling is requested when hasHoriScroll is Y or the unit type is
        // KILR_TIMEDEAL_SWIPE. The layout below still follows the entity's useScrollUi, which the
        // mapper sets.
        val uiEntity = getTKilrTimeDealUiData(
            data = this,
            hasHoriScroll = hasHoriScroll.isTrueY() ||
                    unitType == PmUnitType.KILR_TIMEDEAL_SWIPE.unitType,
            bridgeCallback = bridgeCallback
        )

        // With useScrollUi, all deals share one KilrTimeDealViewHolder and each item carries its
        // own indexed log. Otherwise each deal is a separate TimedealViewHolder whose holder log
        // has no index.
        uiEntity?.let { entity ->
            if (entity.useScrollUi) {
                entity.itemList.forEachIndexed { index, uiData ->
                    addAdvertUnit(uiData, tareaCd)
                    uiData.logData = logProvider.makeItemUnitReactBuilder(
                        tareaCd = tareaCd,
                        itemUnit = uiData.itemUnit, unitIndex = index
                    )?.setImpression(isAlwaysSend = true)?.get()
                }
                val holderInfo = ItemViewFactory.create(
                    holderType = KilrTimeDealViewHolder::class.java,
                    data = entity
                )
                addHolder(dataList, holderInfo, this)
            } else {
                entity.itemList.forEach { uiData ->
                    addAdvertUnit(uiData, tareaCd)
                    val holderInfo = ItemViewFactory.create(
                        holderType = TimedealViewHolder::class.java,
                        data = uiData
                    ).setReacting(
                        logData = logProvider.makeItemUnitReactBuilder(
                            tareaCd = tareaCd,
                            itemUnit = uiData.itemUnit
                        )?.setImpression(isAlwaysSend = true)?.get()
                    )
                    addHolder(dataList, holderInfo, this)
                }
            }
        }
    }

    fun TripleStackSwipeDiData.TListItemSwipeDiData.addTripleStackSwipe(
        dataList: ArrayList<HolderInfo>,
        tabUiData: WeakReference<RequestItem>?
    ) {
        // Same tab rule as the other list units: inside a tab, an empty item list becomes the
        // category-empty row.
        if (tabUiData != null && itemList.isNullOrEmpty()) {
            addCategoryEmpty(dataList, this, tabUiData)
            return
        }

        // makeListItemSwipeLog logs each row with setImpression(false, true). The outer
        // DeliveryPagerViewHolder gets no log.
        val uiEntity = getTripleStackSwipeUiData(
            data = this,
            bridgeCallback = bridgeCallback,
            reactingLogData = { position, item ->
                makeListItemSwipeLog(this@TemplateUnitMapper, this, position, item)
            }
        )
        uiEntity?.let {
            val holderInfo = ItemViewFactory.create(
                holderType = DeliveryPagerViewHolder::class.java,
                data = it
            )
            addHolder(dataList, holderInfo, this)
        }
    }

    fun TTogetherItem04DiData.addTogetherItem04(
        dataList: ArrayList<HolderInfo>,
        tabUiData: WeakReference<RequestItem>?
    ) {

        // The banner counts only when it exists and has a valid maiTitleNm1.
        val bannerRequired = (banr != null && banr?.maiTitleNm1.isValid())
        val productEmpty = itemList.isNullOrEmpty()
        // Inside a tab, a missing banner title or an empty product list each lead to the
        // category-empty row. For example, a titled banner with itemList [] still shows as empty.
        // Outside a tab neither condition stops the mapping.
        if (tabUiData != null && (!bannerRequired || productEmpty)) {
            addCategoryEmpty(dataList, this, tabUiData)
            return
        }

        // sendTogetherItem04Advert registers each ProductUnit, and makeTogetherItem04Log logs its
        // ItemUnit with the position and isAlwaysSend impression set.
        val uiEntity = getTTogetherItem04UiData(
            data = this,
            bridgeCallback = bridgeCallback,
            itemProcessAd = {
                sendTogetherItem04Advert(this@TemplateUnitMapper, this, it)
            },
            itemReactingLogData = { position, item ->
                makeTogetherItem04Log(this@TemplateUnitMapper, this, position, item)
            }
        )
        uiEntity?.let {
            // The single ProductBannerViewHolder logs the mapped entity's origin banner through
            // the banner-list builder.
            val holderInfo = ItemViewFactory.create(
                holderType = ProductBannerViewHolder::class.java,
                data = it
            ).setReacting(
                logData = logProvider.makeBannerListReactBuilder(
                    tareaCd = tareaCd,
                    banner = it.origin
                )?.setImpression(isAlwaysSend = true)?.get()
            )
            addHolder(dataList, holderInfo, this)
        }
    }

    /**
     * Sends one area item to its handler by unitType. A unit type with no branch, or an item whose
     * class does not match the branch's cast, adds nothing and sends nothing. data is read only
     * for the search bar's page option.
     */
    fun process(
        data: TemplateDiData?,
        areaItem: BaseTemplateItemDiData,
        dataList: ArrayList<HolderInfo>,
        tabUiData: WeakReference<RequestItem>?,
    ) {

        // unitType is compared with PmUnitType values one by one. Several types share one handler,
        // so the data class and holders can be the same for different unit types.
        when (areaItem.unitType) {
            PmUnitType.IMG_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let {
                    this@TemplateUnitMapper.addCmmItemListWithTab(it, dataList, tabUiData)
                }
            }

            PmUnitType.LIST_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let { this@TemplateUnitMapper.addListItem(it, dataList) }
            }

            // LIST_ITEM_SWIPE goes to the TListItemSwipeDiData extension overload of
            // addTripleStackSwipe, which applies the tab empty rule. REVIEW_SWIPE_UNIT_03 below
            // goes to the member overload, which has no tab handling.
            PmUnitType.LIST_ITEM_SWIPE.unitType -> {
                (areaItem as? TripleStackSwipeDiData.TListItemSwipeDiData)?.let { it.addTripleStackSwipe(dataList, tabUiData)
                }
            }

            PmUnitType.SPECIALDEAL_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let { addDealItems(it, dataList) }
            }

            // CONTENTS_ITEM and SPECIALDEAL_ITEM, GIFT_PACK_ITEM, IMG_ITEM, LIST_ITEM and
            // EM_CONTENTS_ITEM_LST all cast to TCmmItemDiData. The unit type alone decides which
            // row layout the items get.
            PmUnitType.CONTENTS_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let { it.addCmmItem(dataList) }
            }

            PmUnitType.GIFT_PACK_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let { this@TemplateUnitMapper.addCmmItemList(it, dataList) }
            }

            PmUnitType.REVIEW_ITEM_UNIT.unitType -> {
                (areaItem as? TReviewItemUnitDiData)?.let {
                    this@TemplateUnitMapper.addReviewItemUnit(it, dataList, tabUiData)
                }
            }

            PmUnitType.REVIEW_SWIPE_UNIT_03.unitType -> {
                (areaItem as? TripleStackSwipeDiData.TReviewSwipeUnitDiData)?.let {
                    addTripleStackSwipe(it, dataList)
                }
            }

            PmUnitType.IMG_ITEM_SWIPE.unitType -> {
                (areaItem as? TImgItemSwipeDiData)?.let { it.addImgItemSwipe(dataList, tabUiData)
                }
            }

            PmUnitType.REVIEW_SWIPE_UNIT.unitType -> {
                (areaItem as? TReviewSwipeUnitDiData)?.let {
                    this@TemplateUnitMapper.addReviewSwipeUnit(it, dataList, tabUiData)
                }
            }

            PmUnitType.KEYWORD.unitType -> {
                (areaItem as? TKeywordDiData)?.let { it.addKeyword(dataList) }
            }

            PmUnitType.DELIVERY_GUIDE_TITLE.unitType -> {
                (areaItem as? TDeliveryGuideTitleDiData)?.let {
                    this@TemplateUnitMapper.addDeliveryGuideTitle(it, dataList)
                }
            }

            PmUnitType.TITLE_UNIT.unitType -> {
                (areaItem as? TTitleUnitDiData)?.let { this@TemplateUnitMapper.addTitleUnit(it, dataList) }
            }

            // CONTENT_ITEM and CONTENT_SWIPE share addContent, which reads unitType again to
            // choose the swipe mapping.
            PmUnitType.CONTENT_ITEM.unitType, PmUnitType.CONTENT_SWIPE.unitType -> {
                (areaItem as? TContentDiData)?.let { it.addContent(dataList) }
            }

            PmUnitType.SEARCH_BAR.unitType, PmUnitType.SEARCH_BAR_SPCSHOP.unitType -> {
                (areaItem as? TSearchBarDiData)?.let { searchBar ->
                    val pageOpt = data?.pageOptn
                    // The original areaItem.unitType is passed on so that addSearchBar can tell
                    // SEARCH_BAR from SEARCH_BAR_SPCSHOP.
                    this@TemplateUnitMapper.addSearchBar(searchBar, pageOpt, dataList, areaItem.unitType)
                }
            }

            PmUnitType.BRAND_RANK_ROLLING.unitType -> {
                (areaItem as? TBrandRankRollingDiData)?.let {
                    it.addBrandRankRolling(dataList
                    )
                }
            }

            PmUnitType.BRAND_RANK_ITEM.unitType -> {
                (areaItem as? TBrandRankItemDiData)?.let {
                    this@TemplateUnitMapper.addBrandRank(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.BRAND_RANK_SWIPE.unitType -> {
                (areaItem as? TBrandRankSwipeDiData)?.let {
                    it.addBrandRankSwipe(dataList
                    )
                }
            }

            PmUnitType.BRAND_TRIPLE_ITEM.unitType -> {
                (areaItem as? TBrandTripleItemDiData)?.let {
                    it.addBrandTriple(dataList
                    )
                }
            }

            PmUnitType.BRAND_BANR_ITEM.unitType -> {
                (areaItem as? TBrandBanrItemDiData)?.let {
                    this@TemplateUnitMapper.addBrandBanner(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.MORE_LINK_TEXT.unitType -> {
                (areaItem as? TMoreLinkDiData.Text)?.let {
                    this@TemplateUnitMapper.addMoreLinkText(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.MORE_LINK_BOX.unitType -> {
                (areaItem as? TMoreLinkDiData.Box)?.let {
                    this@TemplateUnitMapper.addMoreLinkBox(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.KILR_TIMEDEAL_ITEM.unitType, PmUnitType.KILR_TIMEDEAL_SWIPE.unitType -> {
                (areaItem as? TKilrTimeDealDiData)?.let {
                    it.addKilrTimeDeal(dataList
                    )
                }
            }

            PmUnitType.COUNT_DOWN.unitType -> {
                (areaItem as? TCountDownDiData)?.let {
                    this@TemplateUnitMapper.addCountDown(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.COUNT_DOWN_02.unitType -> {
                (areaItem as? TCountDown02DiData)?.let {
                    this@TemplateUnitMapper.addCountDown02(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.TOGETHER_ITEM.unitType -> {
                (areaItem as? TTogetherItemDiData)?.let {
                    this@TemplateUnitMapper.addTogetherItem(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.TOGETHER_ITEM_02.unitType -> {
                (areaItem as? TTogetherItem02DiData)?.let {
                    this@TemplateUnitMapper.addTogetherItem02(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.TOGETHER_ITEM_03.unitType -> {
                (areaItem as? TTogetherItem03DiData)?.let {
                    it.addTogetherItem03(dataList
                    )
                }
            }

            PmUnitType.TOGETHER_ITEM_04.unitType -> {
                (areaItem as? TTogetherItem04DiData)?.let {
                    it.addTogetherItem04(dataList,
                        tabUiData
                    )
                }
            }

            PmUnitType.TESTER_ZONE.unitType, PmUnitType.TESTER_ZONE_SWIPE.unitType -> {
                (areaItem as? TTesterZoneDiData)?.let {
                    addTesterZone(
                        it, dataList
                    )
                }
            }

            PmUnitType.IMG_TAG_ITEM.unitType -> {
                (areaItem as? TImgTagItemDiData)?.let {
                    it.addImgTagItem(dataList
                    )
                }
            }

            PmUnitType.IMG_TAG_URL.unitType -> {
                (areaItem as? TImgTagUrlDiData)?.let {
                    it.addImgTagUrl(dataList
                    )
                }
            }

            PmUnitType.COUPON_UNIT.unitType -> {
                (areaItem as? TCouponUnitDiData)?.let {
                    this@TemplateUnitMapper.addCouponUnit(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.STACK_SWIPE_ITEM.unitType -> {
                (areaItem as? TStackSwipeItemDiData)?.let {
                    it.addStackSwipeItem(dataList
                    )
                }
            }

            PmUnitType.BLANK_UNIT.unitType -> {
                (areaItem as? TBlankUnitDiData)?.let {
                    this@TemplateUnitMapper.addBlankUnit(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.TRIPLE_IMG_ITEM.unitType -> {
                (areaItem as? TTripleImgItemDiData)?.let {
                    this@TemplateUnitMapper.addTripleImgItems(
                        it, dataList, tabUiData
                    )
                }
            }

            PmUnitType.TV_ON_AIR_VIDEO.unitType -> {
                (areaItem as? TTvOnAirVideoDiData)?.let {
                    this@TemplateUnitMapper.addTvOnAirVideo(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.TV_BROADCAST_ITEM.unitType -> {
                (areaItem as? TTvBroadcastDiData)?.let {
                    this@TemplateUnitMapper.addTvBroadcast(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.NUMBER_OF_SALES.unitType -> {
                (areaItem as? TNumberOfSalesDiData)?.let {
                    this@TemplateUnitMapper.addNumberOfSales(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.TRY_ON_UNIT.unitType -> {
                (areaItem as? TTryOnUnitDiData)?.let {
                    this@TemplateUnitMapper.addTryOnUnits(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.EVENT_ITEM_LIST.unitType -> {
                (areaItem as? TEventItemDiData.List)?.let {
                    this@TemplateUnitMapper.addEventItemList(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.EVENT_ITEM_SCROLL.unitType -> {
                (areaItem as? TEventItemDiData.Scroll)?.let {
                    this@TemplateUnitMapper.addEventItemScroll(
                        it,
                        dataList
                    )
                }
            }

            // Popup units add no rows. A non-null popup is sent as an ItemDataAction through
            // channelHelper; a null result sends nothing.
            PmUnitType.POPUP_UNIT.unitType -> {
                (areaItem as? TPopupUnitDiData)?.let {
                    val item = this@TemplateUnitMapper.createPopupUnitData(it)
                    if (item != null) {
                        channelHelper.sendEvents(TemplateAction.ItemDataAction(item))
                    }
                }
            }

            // Same pattern as POPUP_UNIT, with the reservation popup data sent as an
            // ItemDataAction.
            PmUnitType.RSVT_SHPP_IMP_POPUP.unitType -> {
                (areaItem as? TRsvtShppImpPopupDiData)?.let {
                    val item = this@TemplateUnitMapper.createRsvtShppImpPopupData(it)
                    if (item != null) {
                        channelHelper.sendEvents(TemplateAction.ItemDataAction(item))
                    }
                }
            }

            // The event is sent even when the area item is not a quick reservation popup, then with no data
            PmUnitType.Q_RSVT_SHPP_IMP_POP.unitType -> {
                val popupData = (areaItem as? TQRsvtShppImpPopupDiData)?.let {
                    createQRsvtShppImpPopupData(it)
                }

                channelHelper.sendEvents(TemplateAction.DataAction(popupData))
            }

            // The toast data is sent as is, without mapping or a reacting log.
            PmUnitType.TOAST_POPUP_UNIT.unitType -> {
                (areaItem as? TToastPopupUnitDiData)?.let {
                    channelHelper.sendEvents(TemplateAction.ToastPopupAction(it))
                }
            }

            PmUnitType.EM_CONTENTS_ITEM_LST.unitType -> {
                (areaItem as? TCmmItemDiData)?.let {
                    it.addEmContentsList(dataList
                    )
                }
            }

            // EM_DELIVERY_WIDGET_02 uses the two-log addEmDeliveryWidget02. DELIVERY_WIDGET_03
            // further down casts to the same data class but goes to the extension
            // addDeliveryWidget02.
            PmUnitType.EM_DELIVERY_WIDGET_02.unitType -> {
                (areaItem as? TEmDeliveryWidget02DiData)?.let {
                    this@TemplateUnitMapper.addEmDeliveryWidget02(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.SSG_LIVE_SWIPE_01.unitType -> {
                (areaItem as? TSsgLiveDiData.Swipe01)?.let {
                    this@TemplateUnitMapper.addLiveSwipe01(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.SSG_LIVE_SWIPE_02.unitType -> {
                (areaItem as? TSsgLiveDiData.Swipe02)?.let {
                    this@TemplateUnitMapper.addLiveSwipe02(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.SSG_LIVE_DUAL.unitType -> {
                (areaItem as? TSsgLiveDiData.Dual)?.let {
                    this@TemplateUnitMapper.addLiveDualBanners(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.SSG_LIVE_BIG.unitType -> {
                (areaItem as? TSsgLiveDiData.Big)?.let {
                    this@TemplateUnitMapper.addLiveBigBanners(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.SSG_LIVE_LIST.unitType -> {
                (areaItem as? TSsgLiveDiData.List)?.let {
                    this@TemplateUnitMapper.addLiveListBanners(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.SSG_LIVE_NOTI_SCROLL.unitType -> {
                (areaItem as? TSsgLiveDiData.NotiScroll)?.let {
                    this@TemplateUnitMapper.addLiveNotiScroll(
                        it,
                        dataList
                    )
                }
            }

            // SSG_TV_DUAL, SSG_TV_SWIPE and SSG_TV_CARD all cast to TSsgTvSwipeDiData; the unit
            // type alone picks the dual, swipe or card layout.
            PmUnitType.SSG_TV_DUAL.unitType -> {
                (areaItem as? TSsgTvSwipeDiData)?.let {
                    it.addSsgTvDual(dataList
                    )
                }
            }

            PmUnitType.SSG_TV_SWIPE.unitType -> {
                (areaItem as? TSsgTvSwipeDiData)?.let {
                    it.addSsgTvSwipe(dataList
                    )
                }
            }

            PmUnitType.SSG_TV_CARD.unitType -> {
                (areaItem as? TSsgTvSwipeDiData)?.let {
                    it.addSsgTvCard(dataList
                    )
                }
            }

            PmUnitType.TITLE_UNIT_01.unitType -> {
                (areaItem as? TTitleUnitDiData)?.let {
                    this@TemplateUnitMapper.addTitleUnit01(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.TALK_IMG_SWIPE.unitType -> {
                (areaItem as? TTalkImgSwipeDiData)?.let {
                    it.addTalkImgSwipe(dataList
                    )
                }
            }

            PmUnitType.TALK_LIST.unitType -> {
                (areaItem as? TTalkListDiData)?.let {
                    this@TemplateUnitMapper.addTalkList(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.TALK_VOTE_SWIPE.unitType -> {
                (areaItem as? TTalkVoteSwipeDiData)?.let {
                    this@TemplateUnitMapper.addTalkVoteSwipe(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.REVIEW_IMG_SCROLL.unitType -> {
                (areaItem as? TReviewImgScrollDiData)?.let {
                    this@TemplateUnitMapper.addReviewImgScroll(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.REVIEW_LIST.unitType -> {
                (areaItem as? TReviewListDiData)?.let {
                    this@TemplateUnitMapper.addReviewList(
                        it,
                        dataList
                    )
                }
            }

            // DELIVERY_WIDGET_03 is cast to TEmDeliveryWidget02DiData, and addDeliveryWidget02
            // maps it with the Widget03 UI mapper.
            PmUnitType.DELIVERY_WIDGET_03.unitType -> {
                (areaItem as? TEmDeliveryWidget02DiData)?.let {
                    it.addDeliveryWidget02(dataList)
                }
            }

            PmUnitType.DELIVERY_QUICK_TITLE.unitType -> {
                (areaItem as? TDeliveryQuickTitleDiData)?.let {
                    it.addDeliveryQuickTitle(dataList
                    )
                }
            }

            PmUnitType.TEXT_BANNER_02.unitType -> {
                (areaItem as? TBannerDiData.Text02)?.let {
                    it.addTextBanner2(dataList)
                }
            }
        }
    }

    /**
     * The banner processor the section manager shares with this mapper.
     */
    val bannerProcessor: BannerTemplateProcessor get() = banrProc

    //더보기
    fun addMoreLinkBox(moreLinkData: TMoreLinkDiData.Box, dataList: ArrayList<HolderInfo>) {
        // The box UI data is used without a null check, so a MORE_LINK_BOX unit always adds one
        // MoreLinkBoxHolder with the area's plain default log.
        val moreLinkBoxUiData = getTMoreLinkBoxUiData(moreLinkData)
        dataList.addHolder(
            ItemViewFactory.create(MoreLinkBoxHolder::class.java, moreLinkBoxUiData)
                .setReacting(
                    logProvider.makeDefaultReactBuilder(moreLinkData.tareaCd)?.get()
                ), moreLinkData
        )
    }

    fun addMoreLinkText(moreLinkData: TMoreLinkDiData.Text, dataList: ArrayList<HolderInfo>) {
        // Like the box, the text link always adds a holder. Its detail is "text" with dispTxt as
        // the unit text under "tarea_addt_val".
        val moreLinkTextUiData = getTMoreLinkTextUiData(moreLinkData)
        dataList.addHolder(
            ItemViewFactory.create(TMoreLinkTextHolder::class.java, moreLinkTextUiData)
                .setReacting(
                    logProvider.makeDefaultReactBuilder(
                        moreLinkData.tareaCd, ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("tarea_addt_val", moreLinkTextUiData.dispTxt))
                    )?.get()
                ), moreLinkData
        )
    }

    //3단 이미지 아이템 유닛
    fun addTripleImgItems(tripleImgItemData: TTripleImgItemDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?) {
        // Unlike addBrandTriple, this adds one TabPagerViewHolder for the whole unit, with no
        // title or more-link row. Product logs carry isAlwaysSend impression set.
        val itemData = getTripleImgItemUiData(
            tripleImgItemData.itemList,
            tripleImgItemData.hasDeptTextUi.isTrueY(),
            bridgeCallback
        )
        // The tab is kept as a weak reference on the UI data, so the UI data does not keep the tab
        // object alive.
        itemData.tabDataRef = tabUiData
        // Each page's tabNm is the selected tab's dispCtgNm at the time of mapping, or an empty
        // string when there is no tab, the reference has been cleared, or nothing is selected.
        itemData.pagerList.forEach { tabProduct->
            tabProduct.tabNm = tabUiData?.get()?.selectedItem?.getOrigin()?.dispCtgNm ?: ""

            tabProduct.productList.forEachIndexed { index, uiData ->
                if (tripleImgItemData.hasDeptTextUi.isTrueY()) {
                    uiData.itemNm.getSpans(0, uiData.itemNm.length, Any::class.java).forEach {
                        uiData.itemNm.removeSpan(it)
                    }
                }
                // As in addBrandTriple, index counts within one page, so every page's first
                // product logs unit index 0.
                uiData.logData = logProvider.makeItemUnitReactBuilder(
                    tripleImgItemData.tareaCd,
                    uiData.itemUnit,
                    index
                )?.setImpression(isAlwaysSend = true)?.get()
            }
        }
        dataList.addHolder(
            ItemViewFactory.create(TabPagerViewHolder::class.java, itemData), tripleImgItemData
        )
    }

    fun addNumberOfSales(numberOfSales: TNumberOfSalesDiData, dataList: ArrayList<HolderInfo>) {
        // The sales count holder has no reacting log; a null mapper result adds nothing.
        getTNumberOfSalesUiData(numberOfSales)?.let {
            dataList.addHolder(
                ItemViewFactory.create(NumberOfSalesHolder::class.java, it), numberOfSales
            )
        }
    }

    fun addTryOnUnits(tryOnUnit: TTryOnUnitDiData, dataList: ArrayList<HolderInfo>) {
        // A null or empty video list adds nothing.
        if (!tryOnUnit.dispVodcList.isNullOrEmpty()) {
            // Horizontal scrolling needs isHorizontalScroll and more than one video. A single
            // video with scrolling enabled falls to the per-video branch and gets a
            // VideoBannerHolder.
            if (tryOnUnit.isHorizontalScroll && tryOnUnit.dispVodcList.size > 1) {
                // The whole list becomes one ContentRowViewHolder with no outer log; each video's
                // log comes from makeTryOnVodLogData with its position.
                getTTryOnUnitUiData(
                    tryOnUnit.dispVodcList,
                    true,
                    tryOnUnit.hasViewMoreUi.isTrueY()
                ) { position, item ->
                    makeTryOnVodLogData(tryOnUnit, position, item)
                }?.let { unit ->
                    dataList.addHolder(
                        ItemViewFactory.create(ContentRowViewHolder::class.java, unit), tryOnUnit
                    )
                }
            } else {
                // Each video is its own VideoBannerHolder with SupportGridSpan. Its "disp_vodc"
                // log has no unit index because each video is a separate row.
                tryOnUnit.dispVodcList.forEach {
                    getTTryOnUnitInnerUiData(
                        it,
                        false,
                        tryOnUnit.hasViewMoreUi.isTrueY()
                    )?.let { unit ->
                        dataList.addHolder(
                            ItemViewFactory.create(
                                VideoBannerHolder::class.java,
                                unit,
                                GridSpanItem.SupportGridSpan()
                            ).setReacting(
                                logProvider.makeDefaultReactBuilder(
                                    tryOnUnit.tareaCd, ReactingLogData.DtlInfo("disp_vodc", it.dispVodcId)
                                )?.setImpression(isAlwaysSend = true)?.get()
                            ), tryOnUnit
                        )
                    }
                }
            }

        }
    }

    /**
     * A scrolled video's log: the video id as "disp_vodc" detail with its position in the row,
     * sent once per impression like the single-video holders.
     */
    private fun makeTryOnVodLogData(tryOnUnit: TTryOnUnitDiData, position: Int, item: TTryOnVodDiData): ReactingLogData? =
        logProvider.makeDefaultReactBuilder(
            tryOnUnit.tareaCd,
            ReactingLogData.DtlInfo("disp_vodc", item.dispVodcId).setUnitIndex(position)
        )?.setImpression(isAlwaysSend = true)?.get()

    fun addReviewImgScroll(reviewItem: TReviewImgScrollDiData, dataList: ArrayList<HolderInfo>) {
        // Each review image is logged through makeReviewImgLogData as an item-unit log with its
        // position. The scroll holder's own log uses setImpression() with no arguments.
        getTReviewImgScrollUiData(reviewItem, bridgeCallback) { position, item ->
            makeReviewImgLogData(reviewItem, position, item)
        }?.let { unit ->
            dataList.addHolder(
                ItemViewFactory.create(ReviewImgScrollHolder::class.java, unit)
                    .setReacting(logProvider.makeDefaultReactBuilder(
                        reviewItem.tareaCd
                    )?.setImpression()?.get()), reviewItem
            )

        }
    }

    /**
     * A review image's log: the reviewed item at its position in the scroll.
     */
    private fun makeReviewImgLogData(reviewItem: TReviewImgScrollDiData, position: Int, item: ItemUnit): ReactingLogData? =
        logProvider.makeItemUnitReactBuilder(reviewItem.tareaCd, item, position)
            ?.setImpression(isAlwaysSend = true)?.get()

    fun addTvBroadcast(tvBroadcastData: TTvBroadcastDiData, dataList: ArrayList<HolderInfo>) {
        // For each broadcast, the broadcast row comes first and its product row follows. Each is
        // added independently, so either can be missing while the other is shown.
        tvBroadcastData.brocItemList?.forEach {
            getTTvBroadcastUiData(it)?.let { item ->
                dataList.addHolder(
                    ItemViewFactory.create(BroadcastViewHolder::class.java, item),
                    tvBroadcastData
                )
            }

            // The product is registered under the broadcast area through applyTareaCd, and
            // isCollapseTopBenefit is set before the wide ProductUnitViewHolder is created.
            getProductUnitData(it.itemUnit, bridgeCallback)
                ?.let { unitData ->
                    unitData.applyTareaCd(tvBroadcastData.tareaCd)
                    unitData.isCollapseTopBenefit = true
                    dataList.addHolder(
                        ItemViewFactory.create(ProductUnitViewHolder::class.java, unitData, GridSpanItem.WideGridSpan())
                            .setReacting(
                                logProvider.makeItemUnitReactBuilder(
                                    tvBroadcastData.tareaCd, it.itemUnit
                                )?.setImpression(isAlwaysSend = true)?.get()
                            ),
                        tvBroadcastData
                    )
                }
        }
    }

    //리뷰 유닛
    fun addReviewItemUnit(reviewItemUnitData: TReviewItemUnitDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?) {
        // Inside a tab, an empty item list becomes the category-empty row; otherwise the items are
        // shown as a swipe or as a list.
        if (tabUiData != null && reviewItemUnitData.itemList.isNullOrEmpty()) {
            addCategoryEmpty(dataList, reviewItemUnitData, tabUiData)
        } else {
            // The swipe needs hasHoriScroll set to Y and at least two items; (itemList?.size ?: 0)
            // treats a null list as size 0. With one item and scrolling on, the item is shown as a
            // single list row.
            if (reviewItemUnitData.hasHoriScroll.isTrueY() && (reviewItemUnitData.itemList?.size ?: 0) > 1) {
                // markType is "DEFAULT" when displayItemTopArea is Y, else "COMPACT". Rows are
                // registered and logged through onReviewItemUnitHolder.
                getSwipeReviewUnitData(
                    reviewItemUnitData.itemList,
                    bridgeCallback,
                    if (reviewItemUnitData.displayItemTopArea.isTrueY()) "DEFAULT" else "COMPACT"
                ) { holderInfo, position ->
                    onReviewItemUnitHolder(reviewItemUnitData, holderInfo, position)
                }?.let { swipeReviewUnitData ->
                    dataList.addHolder(
                        ItemViewFactory.create(ReviewSwipeHolder::class.java, swipeReviewUnitData)
                            .setReacting(
                                logProvider.makeDefaultReactBuilder(
                                    reviewItemUnitData.tareaCd
                                )?.get()
                            ),
                        reviewItemUnitData
                    )
                }
            } else {

                // List path: each mappable review becomes a wide holder whose class comes from
                // getReviewItemViewHolder, is registered under the area through applyTareaCd, and
                // is logged from its raw ItemUnit.
                reviewItemUnitData.itemList?.forEach {
                    getReviewUnitData(it, bridgeCallback)?.let { unitData ->
                        unitData.applyTareaCd(reviewItemUnitData.tareaCd)
                        dataList.addHolder(
                            ItemViewFactory.create(
                                getReviewItemViewHolder(bridgeCallback),
                                unitData,
                                GridSpanItem.WideGridSpan(true)
                            )
                                .setReacting(
                                    logProvider.makeItemUnitReactBuilder(
                                        reviewItemUnitData.tareaCd, it
                                    )?.setImpression(isAlwaysSend = true)?.get()
                                ),
                            reviewItemUnitData
                        )
                    }
                }

            }
        }
    }

    fun addTvOnAirVideo(tvOnAirVideoData: TTvOnAirVideoDiData, dataList: ArrayList<HolderInfo>) {
        // The video mapper takes the site number of the current display mall.
        val tvOnAirVideoUiData =
            getTTvOnAirVideoUiData(tvOnAirVideoData, bridgeCallback.displayMall.siteNo)
        // When a video can be mapped, one TvOnAirVideoHolder is added with the area's plain
        // default log.
        if (tvOnAirVideoUiData != null) {
            dataList.addHolder(
                ItemViewFactory.create(TvOnAirVideoHolder::class.java, tvOnAirVideoUiData)
                    .setReacting(
                        logProvider.makeDefaultReactBuilder(
                            tvOnAirVideoData.tareaCd
                        )?.get()
                    ),
                tvOnAirVideoData
            )
        } else if (tvOnAirVideoData.banrList != null) {
            // Fallback: only the first banner is used. It is wrapped as an ImageHorizontal banner
            // carrying this unit's tareaCd and IMAGE_HORI_BANNER as unit type, and the banner
            // processor adds its rows to the same dataList. An empty banrList adds nothing.
            tvOnAirVideoData.banrList.firstOrNull()?.let {
                bannerProcessor.process(TBannerDiData.ImageHorizontal(arrayListOf(it)).apply {
                    tareaCd = tvOnAirVideoData.tareaCd
                    unitType = PmUnitType.IMAGE_HORI_BANNER.unitType
                }, dataList)
            }
        }
    }

    fun createPopupUnitData(popupData: TPopupUnitDiData): ItemData.PopupUnit? {
        // Builds the popup's UI data with a default log using setImpression() and no arguments.
        // process sends a non-null result as an ItemDataAction.
        return getTPopupUnitUiData(
            popupData, logProvider.makeDefaultReactBuilder(
                popupData.tareaCd
            )?.setImpression()?.get()
        )
    }

    fun addReviewList(reviewListData: TReviewListDiData, dataList: ArrayList<HolderInfo>) {
        // Each review row is a ReviewViewHolder3 logged as "dtalk" with its postngId and its index
        // in the mapped list, with isAlwaysSend impression set.
        reviewListData.getTReviewListUiData(bridgeCallback)
            ?.forEachIndexed { index, data ->
                dataList.addHolder(
                    ItemViewFactory.create(ReviewViewHolder3::class.java, data)
                        .setReacting(
                            logProvider.makeDefaultReactBuilder(
                                reviewListData.tareaCd, ReactingLogData.DtlInfo("dtalk", data.postngId).setUnitIndex(index)
                            )?.setImpression(isAlwaysSend = true)?.get()
                        ),
                    reviewListData
                )
            }
    }

    fun createQRsvtShppImpPopupData(popupData: TQRsvtShppImpPopupDiData, ): PopupUiData {
        // Unlike the other popup builders, this one returns a non-null PopupUiData, the
        // TQRsvtShppImpPopupUiData alias.
        return getTQRsvtShppImpPopupUiData(
            popupData, logProvider.makeDefaultReactBuilder(
                popupData.tareaCd
            )?.setImpression()?.get()
        )
    }

    /**
     * Puts a product unit under the given area: it is registered as that area's advert unit, as
     * the other units' rows are through addAdvertUnit.
     */
    private fun AdvertInfo.applyTareaCd(tareaCd: String?) = addAdvertUnit(tareaCd)

    /**
     * Each review row of a swipe is registered as an advert unit and logged with its position in
     * the swipe, as the brand units' rows are.
     */
    private fun onReviewItemUnitHolder(data: TReviewItemUnitDiData, holderInfo: HolderInfo, index: Int) {
        // Review-unit rows and review-swipe rows use the same registration and log through
        // onReviewRowBind.
        onReviewRowBind(data.tareaCd, holderInfo, index)
    }

    private fun onReviewSwipeUnitHolder(data: TReviewSwipeUnitDiData, holderInfo: HolderInfo, index: Int) {
        // Only the unit's tareaCd is passed on; nothing else of the review swipe data affects the
        // row log.
        onReviewRowBind(data.tareaCd, holderInfo, index)
    }

    /**
     * Only rows whose data is a ProductUnit are registered and logged. Any other row is left
     * unchanged, because as? gives null and the method returns early.
     */
    private fun onReviewRowBind(tareaCd: String?, holderInfo: HolderInfo, index: Int) {
        val unitInfo = holderInfo.data as? ProductUnit ?: return
        addAdvertUnit(unitInfo, tareaCd)
        // Product rows get an indexed product-unit log with isAlwaysSend impression set, written
        // onto the holder info the swipe is binding.
        holderInfo.logData = logProvider.makeProductUnitReactBuilder(
            tareaCd,
            unitInfo,
            index
        )?.setImpression(isAlwaysSend = true)?.get()
    }

    fun addReviewSwipeUnit(reviewSwipeUnitData: TReviewSwipeUnitDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?) {
        // Same tab rule as addReviewItemUnit. Outside a tab, or with items, the swipe is always
        // used, even for a single item, since this unit has no size or scroll check.
        if (tabUiData != null && reviewSwipeUnitData.itemList.isNullOrEmpty()) {
            addCategoryEmpty(dataList, reviewSwipeUnitData, tabUiData)
        } else {
            getSwipeReviewUnitData(
                reviewSwipeUnitData.itemList,
                bridgeCallback,
                if (reviewSwipeUnitData.displayItemTopArea.isTrueY()) "DEFAULT" else "COMPACT"
            ) { holderInfo, position ->
                onReviewSwipeUnitHolder(reviewSwipeUnitData, holderInfo, position)
            }?.let { swipeReviewUnitData ->
                dataList.addHolder(
                    ItemViewFactory.create(ReviewSwipeHolder::class.java, swipeReviewUnitData)
                        .setReacting(
                            logProvider.makeDefaultReactBuilder(
                                reviewSwipeUnitData.tareaCd
                            )?.get()
                        ),
                    reviewSwipeUnitData
                )
            }
        }
    }

    fun createRsvtShppImpPopupData(popupData: TRsvtShppImpPopupDiData): ItemData.RsvtPopup? {
        // Builds the reservation popup's UI data with a default log using setImpression(),
        // returning null when the mapper does.
        return getTRsvtShppImpPopupUiData(
            popupData, logProvider.makeDefaultReactBuilder(
                popupData.tareaCd
            )?.setImpression()?.get()
        )
    }

    fun addAreaItem(areaItemData: BaseTemplateItemDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?) {
        // Passes null as the TemplateDiData, so a search bar added through this path gets no page
        // option.
        process(null, areaItemData, dataList, tabUiData)
    }

    /**
     * Functions the add methods hand to mappers as callbacks. Each takes the mapper explicitly, so
     * it can use logProvider and addAdvertUnit from outside an instance.
     */
    companion object {

        internal fun makeReviewSwipeLog(
            mapper: TemplateUnitMapper,
            swipeData: TripleStackSwipeDiData.TReviewSwipeUnitDiData,
            unitIndex: Int,
            itemUnit: ItemUnit
        ): ReactingLogData? {
            // The row log is an item-unit log with the row's index and setImpression(false, true).
            return mapper.logProvider.makeItemUnitReactBuilder(
                swipeData.tareaCd,
                itemUnit,
                unitIndex
            )?.setImpression(false, true)?.get()
        }

        internal fun makeSsgLiveScrollLog(
            mapper: TemplateUnitMapper,
            innerData: TSsgLiveDiData.NotiScroll,
            recentCountLabelUnit: BannerList,
            index: Int
        ): ReactingLogData? {
            // run { this?.get() } gives the same result as ?.get(): null when no builder was made.
            return mapper.logProvider.makeDefaultReactBuilder(
                innerData.tareaCd,
                ReactingLogData.DtlInfo("ssg_live", recentCountLabelUnit.itemId)
                    .setUnitIndex(index)
            )
                ?.setImpression(isAlwaysSend = true).run { this?.get() }
        }

        internal fun makeSsgLiveSwipeLog(
            mapper: TemplateUnitMapper,
            headerData: TSsgLiveDiData.Swipe01,
            unitIndex: Int,
            bannerList: BannerList
        ) : ReactingLogData? {
            // A null itemId is written into the "ssg_live" detail as an empty string.
            return mapper.logProvider.makeDefaultReactBuilder(
                headerData.tareaCd,
                ReactingLogData.DtlInfo("ssg_live", bannerList.itemId ?: "")
                    .setUnitIndex(unitIndex)
            )?.setImpression(isAlwaysSend = true)?.get()
        }

        internal fun onBrandBanrBind(
            mapper: TemplateUnitMapper,
            data: TBrandBanrItemDiData,
            holderInfo: HolderInfo,
            index: Int
        ){
            // The row's data type decides the log. For example, a binding at index 3 holding a
            // ProductUnit is registered and gets a product log at index 3, while a
            // ClickActionWrapper at index 3 gets the "item" detail with the fixed unit text and
            // index 3.
            val unitInfo = holderInfo.data
            if(unitInfo is ProductUnit) {
                // Product rows are registered as adverts only when they bind, so the registration
                // follows the rows the swipe actually creates.
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index
                )?.setImpression(isAlwaysSend = true)?.get()
            }else if(unitInfo is ClickActionWrapper){
                // The "more" entry's log has no impression setting, unlike the product rows beside
                // it, which have isAlwaysSend set.
                holderInfo.logData = mapper.logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("item")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                        .setUnitIndex(index)
                )?.get()
            }
        }

        internal fun onBrandRankItemBind(
            mapper: TemplateUnitMapper,
            data: TBrandRankItemDiData,
            holderInfo: HolderInfo,
            index: Int
        ){
            // Same split as onBrandBanrBind, but both the product log and the "more" log use
            // setImpression(false, true).
            val unitInfo = holderInfo.data
            if(unitInfo is ProductUnit) {
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index
                )?.setImpression(false, true)?.get()
            }else if(unitInfo is ClickActionWrapper){
                holderInfo.logData = mapper.logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("item")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                        .setUnitIndex(index)
                )?.setImpression(false, true)?.get()
            }
        }

        internal fun makeSsgTvSwipeLog(
            mapper: TemplateUnitMapper,
            dispatchData: TSsgTvSwipeDiData,
            unitIndex: Int,
            swipeData: TSsgTvSwipeInnerDiData
        ): ReactingLogData? {
            // Besides returning the log, this registers the swipe entry as an advert unit, once
            // for each time the mapper calls it.
            mapper.addAdvertUnit(swipeData, dispatchData.tareaCd)
            return mapper.logProvider.makeDefaultReactBuilder(
                dispatchData.tareaCd,
                ReactingLogData.DtlInfo("disp_vodc", swipeData.dispVodcId, "")
                    .setAdvertise(swipeData)
                    .setUnitIndex(unitIndex)
            )?.setImpression(isAlwaysSend = true)?.get()
        }

        internal fun onBrandRankSwipeBind(
            mapper: TemplateUnitMapper,
            data: TBrandRankSwipeDiData,
            itemData: TBrandRankSwipeDiItem?,
            holderInfo: HolderInfo,
            index: Int
        ){
            // Product rows get the brand id added to the log after it is built; "more" rows get a
            // "text" detail holding both the fixed unit text and the brand id.
            val unitInfo = holderInfo.data
            if(unitInfo is ProductUnit) {
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index
                )?.setImpression(isAlwaysSend = true)?.get()?.apply {
                    // The brand unit text is added only when the built log has a tarea_dtl_info;
                    // if that is null, the log keeps no brand id.
                    this.tarea_dtl_info?.addUnitText(UnitTextInfo("brand", itemData?.brandId))
                }
            }else if(unitInfo is ClickActionWrapper){
                holderInfo.logData = mapper.logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("text")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"), UnitTextInfo("brand", itemData?.brandId))
                        .setUnitIndex(index)
                )?.get()
            }
        }

        internal fun makeSsgTvInnerLog(
            mapper: TemplateUnitMapper,
            data: TSsgTvSwipeDiData,
            unitIndex: Int,
            innerData: TSsgTvSwipeInnerDiData
        ): ReactingLogData? {
            // Same as makeSsgTvSwipeLog: the entry is registered as an advert, then logged as
            // "disp_vodc" with an empty third field and the entry as advert data.
            mapper.addAdvertUnit(innerData, data.tareaCd)
            return mapper.logProvider.makeDefaultReactBuilder(
                data.tareaCd,
                ReactingLogData.DtlInfo("disp_vodc", innerData.dispVodcId, "")
                    .setAdvertise(innerData)
                    .setUnitIndex(unitIndex)
            )?.setImpression(isAlwaysSend = true)?.get()
        }

        internal fun makeBrandRankSwipeTextLog(
            mapper: TemplateUnitMapper,
            data: TBrandRankSwipeDiData,
            itemData: TBrandRankSwipeDiItem?
        ): ReactingLogData? {
            // "text" detail carrying only the brand id, with no impression setting.
            return mapper.logProvider.makeDefaultReactBuilder(
                data.tareaCd,
                ReactingLogData.DtlInfo("text")
                    .setUnitText(UnitTextInfo("brand", itemData?.brandId))
            )?.get()
        }

        internal fun makeBrandRankSwipeItemLog(
            mapper: TemplateUnitMapper,
            data: TBrandRankSwipeDiData,
            itemData: TBrandRankSwipeDiItem?
        ): ReactingLogData? {
            // Builds the same detail as makeBrandRankSwipeTextLog; addBrandRankSwipe passes this
            // one as its third callback.
            return mapper.logProvider.makeDefaultReactBuilder(
                data.tareaCd,
                ReactingLogData.DtlInfo("text")
                    .setUnitText(UnitTextInfo("brand", itemData?.brandId))
            )?.get()
        }

        internal fun makeTalkImgSwipeLog(
            mapper: TemplateUnitMapper,
            swipeData: TTalkImgSwipeDiData,
            unitIndex: Int,
            data: TalkDetailDiData
        ): ReactingLogData? {
            // Each talk in an image swipe is logged as "dtalk" with its dispTalkId and position,
            // with isAlwaysSend impression set.
            return mapper.logProvider.makeDefaultReactBuilder(
                swipeData.tareaCd,
                ReactingLogData.DtlInfo("dtalk", data.dispTalkId)
                    .setUnitIndex(unitIndex)
            )?.setImpression(isAlwaysSend = true)?.get()
        }

        internal fun makeTalkVoteSwipeLog(
            mapper: TemplateUnitMapper,
            swipeData: TTalkVoteSwipeDiData,
            unitIndex: Int,
            data: TalkDetailDiData
        ): ReactingLogData? {
            // Same "dtalk" detail as the image swipe, for the entries of a vote swipe.
            return mapper.logProvider.makeDefaultReactBuilder(
                swipeData.tareaCd,
                ReactingLogData.DtlInfo("dtalk", data.dispTalkId)
                    .setUnitIndex(unitIndex)
            )?.setImpression(isAlwaysSend = true)?.get()
        }

        internal fun makeTesterZoneBannerLog(
            mapper: TemplateUnitMapper,
            swipeData: TTesterZoneDiData,
            unitIndex: Int,
            data: TTesterZoneContentDiData
        ): ReactingLogData? {
            // Grocery tester-zone swipe entries are logged as "banr" with promId and position,
            // with isAlwaysSend impression set.
            return mapper.logProvider.makeDefaultReactBuilder(
                swipeData.tareaCd,
                ReactingLogData.DtlInfo("banr", data.promId)
                    .setUnitIndex(unitIndex)
            )?.setImpression(isAlwaysSend = true)?.get()
        }

        internal fun makeTesterZoneContentLog(
            mapper: TemplateUnitMapper,
            swipeData: TTesterZoneDiData,
            unitIndex: Int,
            data: TTesterZoneContentDiData
        ): ReactingLogData? {
            // Builds the same "banr" detail as makeTesterZoneBannerLog for the other mall path.
            return mapper.logProvider.makeDefaultReactBuilder(
                swipeData.tareaCd,
                ReactingLogData.DtlInfo("banr", data.promId)
                    .setUnitIndex(unitIndex)
            )?.setImpression(isAlwaysSend = true)?.get()
        }

        internal fun onEventItemScroll(
            mapper: TemplateUnitMapper,
            data: TEventItemDiData.Scroll,
            holderInfo: HolderInfo,
            index: Int
        ) {
            // Only ProductUnit rows are registered and logged; any other row in the event scroll
            // gets no log from here.
            val unitInfo = holderInfo.data
            if (unitInfo is ProductUnit) {
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index
                )?.setImpression(false, true)?.get()
            }
        }

        internal fun onTogetherItem02Bind(
            mapper: TemplateUnitMapper,
            data: TTogetherItem02DiData,
            holderInfo: HolderInfo,
            index: Int
        ){
            val unitInfo = holderInfo.data
            // Product rows are registered and get an indexed product log. A ClickActionWrapper
            // gets the "item" detail with the fixed unit text. Both use setImpression(false,
            // true).
            if(unitInfo is ProductUnit) {
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index
                )?.setImpression(false, true)?.get()
            }else if(unitInfo is ClickActionWrapper){
                holderInfo.logData = mapper.logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("item")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                        .setUnitIndex(index)
                )?.setImpression(false, true)?.get()
            }
        }

        internal fun onImgItemSwipeBind(
            mapper: TemplateUnitMapper,
            data: TImgItemSwipeDiData,
            holderInfo: HolderInfo,
            index: Int
        ){
            val unitInfo = holderInfo.data
            if(unitInfo is ProductUnit) {
                mapper.addAdvertUnit(unitInfo, data.tareaCd)
                // The comm type is the CommType entry whose value equals data.commType, or null
                // when none matches. The detail is then replaced by the item unit's own detail for
                // this index, extended with its benefit and query as two "text" unit texts.
                holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(
                    data.tareaCd,
                    unitInfo,
                    index)
                    ?.setCommType(CommType.entries.firstOrNull { it.value == data.commType })
                    ?.setCommId(data.commId)
                    ?.setDtlInfo(
                        unitInfo.itemUnit.getDtlInfo(index).addUnitTexts(
                            UnitTextInfo("text", unitInfo.itemUnit.benefit),
                            UnitTextInfo("text", unitInfo.itemUnit.query)
                        )
                    )
                    ?.setImpression(isAlwaysSend = true)?.get()
            }else if(unitInfo is ClickActionWrapper){
                // The "more" entry of an image item swipe does set isAlwaysSend impression, unlike
                // the brand banner's "more" entry.
                holderInfo.logData = mapper.logProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("item")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기"))
                        .setUnitIndex(index)
                )?.setImpression(isAlwaysSend = true)?.get()
            }
        }

        internal fun makeTogetherBannerLog(
            mapper: TemplateUnitMapper,
            data: TTogetherItem03DiData,
            unitIndex: Int,
            bannerList: BannerList
        ): ReactingLogData? {
            // Banner-list log for a together-03 banner at its swipe position, with isAlwaysSend
            // impression set.
            return mapper.logProvider.makeBannerListReactBuilder(
                data.tareaCd,
                bannerList,
                unitIndex
            )?.setImpression(isAlwaysSend = true)?.get()
        }

        internal fun sendTogetherItem03Advert(
            mapper: TemplateUnitMapper,
            data: TTogetherItem03DiData,
            itemUnit: ItemUnit
        ) {
            // The ItemUnit is turned into advert data with toIAdvertise before registration.
            mapper.addAdvertUnit(itemUnit.toIAdvertise(), data.tareaCd)
        }

        internal fun makeTogetherItem03Log(
            mapper: TemplateUnitMapper,
            dispatchData: TTogetherItem03DiData,
            unitIndex: Int,
            itemUnit: ItemUnit
        ): ReactingLogData? {
            // Item-unit log with the position and no impression setting, used for swipe products.
            return mapper.logProvider.makeItemUnitReactBuilder(
                dispatchData.tareaCd,
                itemUnit,
                unitIndex
            )?.get()
        }

        internal fun trackTogetherItem03Advert(
            mapper: TemplateUnitMapper,
            data: TTogetherItem03DiData,
            itemUnit: ItemUnit
        ) {
            // Same registration as sendTogetherItem03Advert; this one is passed for the vertical
            // layout.
            mapper.addAdvertUnit(itemUnit.toIAdvertise(), data.tareaCd)
        }

        internal fun makeTogetherItem03ItemLog(
            mapper: TemplateUnitMapper,
            dispatchData: TTogetherItem03DiData,
            unitIndex: Int,
            itemUnit: ItemUnit
        ): ReactingLogData? {
            // Same log as makeTogetherItem03Log; this one is passed for the vertical layout.
            return mapper.logProvider.makeItemUnitReactBuilder(
                dispatchData.tareaCd,
                itemUnit,
                unitIndex
            )?.get()
        }

        internal fun makeListItemSwipeLog(
            mapper: TemplateUnitMapper,
            swipeData: TripleStackSwipeDiData.TListItemSwipeDiData,
            unitIndex: Int,
            swipeItem: ItemUnit
        ) : ReactingLogData? {
            // List-item swipe rows are logged from their ItemUnit with the position and
            // setImpression(false, true).
            return mapper.logProvider.makeItemUnitReactBuilder(
                swipeData.tareaCd,
                swipeItem,
                unitIndex
            )?.setImpression(false, true)?.get()
        }

        internal fun sendTogetherItem04Advert(
            mapper: TemplateUnitMapper,
            data: TTogetherItem04DiData,
            itemUnit: ProductUnit
        ) {
            // Together-04 products arrive already as ProductUnit, so they are registered without
            // conversion.
            mapper.addAdvertUnit(itemUnit, data.tareaCd)
        }

        internal fun makeTogetherItem04Log(
            mapper: TemplateUnitMapper,
            dispatchData: TTogetherItem04DiData,
            unitIndex: Int,
            productUnit: ProductUnit
        ): ReactingLogData? {
            // The log is built from the product's inner itemUnit, not from the ProductUnit itself,
            // with isAlwaysSend impression set.
            return mapper.logProvider.makeItemUnitReactBuilder(
                dispatchData.tareaCd,
                productUnit.itemUnit,
                unitIndex
            )?.setImpression(isAlwaysSend = true)?.get()
        }

        public fun createTryOnVodLog(mapper: TemplateUnitMapper, unitData: TTryOnUnitDiData, i: Int, data: TTryOnVodDiData): ReactingLogData? {
            // Builds the same "disp_vodc" detail, with index and isAlwaysSend impression, as the
            // private makeTryOnVodLogData.
            return mapper.logProvider.makeDefaultReactBuilder(
                unitData.tareaCd, ReactingLogData.DtlInfo("disp_vodc", data.dispVodcId)
                    .setUnitIndex(i)
            )
                ?.setImpression(isAlwaysSend = true)
                ?.get()
        }

        public fun createDtalkLog(mapper: TemplateUnitMapper, unitData: TReviewImgScrollDiData, i: Int, data: ItemUnit): ReactingLogData? {
            // The "dtalk" id comes from the item's reviewAddtInfoData; when that is null, the
            // detail carries a null postngId.
            return mapper.logProvider.makeDefaultReactBuilder(
                unitData.tareaCd, ReactingLogData.DtlInfo("dtalk", data.reviewAddtInfoData?.postngId)
                    .setUnitIndex(i)
            )
                ?.setImpression(isAlwaysSend = true)
                ?.get()
        }

        public fun bindReviewItemUnit(mapper: TemplateUnitMapper, data: TReviewItemUnitDiData, holderInfo: HolderInfo, i: Int) {
            // Only rows holding a RecomItemUnit are registered and logged; any other row returns
            // at once.
            val item = (holderInfo.data as? RecomItemUnit) ?: return
            mapper.addAdvertUnit(item, data.tareaCd)

            holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(data.tareaCd, item, i)
                ?.setImpression(isAlwaysSend = true)
                ?.get()
        }

        public fun bindReviewSwipeUnit(mapper: TemplateUnitMapper, data: TReviewSwipeUnitDiData, holderInfo: HolderInfo, i: Int) {
            // Same as bindReviewItemUnit, but takes the review swipe unit's data for its tareaCd.
            val item = (holderInfo.data as? RecomItemUnit) ?: return
            mapper.addAdvertUnit(item, data.tareaCd)

            holderInfo.logData = mapper.logProvider.makeProductUnitReactBuilder(data.tareaCd, item, i)
                ?.setImpression(isAlwaysSend = true)
                ?.get()
        }

    }
}
