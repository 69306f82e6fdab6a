package unnamed

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.TemplateDiData
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData
import com.minolio.feature.template.data.entity.unit.blank.TBlankUnitDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandBanrItemDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankItemDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankRollingDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankSwipeDiData
import com.minolio.feature.template.data.entity.unit.content.TContentDiData
import com.minolio.feature.template.data.entity.unit.countdown.TCountDown02DiData
import com.minolio.feature.template.data.entity.unit.countdown.TCountDownDiData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDiData
import com.minolio.feature.template.data.entity.unit.delivery.TDeliveryGuideTitleDiData
import com.minolio.feature.template.data.entity.unit.delivery.TDeliveryQuickTitleDiData
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidget02DiData
import com.minolio.feature.template.data.entity.unit.event.TEventItemDiData
import com.minolio.feature.template.data.entity.unit.imgtagitem.TImgTagItemDiData
import com.minolio.feature.template.data.entity.unit.imgtagurl.TImgTagUrlDiData
import com.minolio.feature.template.data.entity.unit.item.TBrandTripleItemDiData
import com.minolio.feature.template.data.entity.unit.item.TCmmItemDiData
import com.minolio.feature.template.data.entity.unit.item.TImgItemSwipeDiData
import com.minolio.feature.template.data.entity.unit.item.TReviewItemUnitDiData
import com.minolio.feature.template.data.entity.unit.item.TReviewSwipeUnitDiData
import com.minolio.feature.template.data.entity.unit.item.TStackSwipeItemDiData
import com.minolio.feature.template.data.entity.unit.item.TTripleImgItemDiData
import com.minolio.feature.template.data.entity.unit.item.TripleStackSwipeDiData
import com.minolio.feature.template.data.entity.unit.item.together._01.TTogetherItemDiData
import com.minolio.feature.template.data.entity.unit.item.together._02.TTogetherItem02DiData
import com.minolio.feature.template.data.entity.unit.item.together._03.TTogetherItem03DiData
import com.minolio.feature.template.data.entity.unit.item.together._04.TTogetherItem04DiData
import com.minolio.feature.template.data.entity.unit.keyword.TKeywordDiData
import com.minolio.feature.template.data.entity.unit.kilrtimedeal.TKilrTimeDealDiData
import com.minolio.feature.template.data.entity.unit.more.TMoreLinkDiData
import com.minolio.feature.template.data.entity.unit.numberofsales.TNumberOfSalesDiData
import com.minolio.feature.template.data.entity.unit.popup.TPopupUnitDiData
import com.minolio.feature.template.data.entity.unit.popup.TQRsvtShppImpPopupDiData
import com.minolio.feature.template.data.entity.unit.popup.TRsvtShppImpPopupDiData
import com.minolio.feature.template.data.entity.unit.popup.TToastPopupUnitDiData
import com.minolio.feature.template.data.entity.unit.review.TReviewImgScrollDiData
import com.minolio.feature.template.data.entity.unit.review.TReviewListDiData
import com.minolio.feature.template.data.entity.unit.searchbar.TSearchBarDiData
import com.minolio.feature.template.data.entity.unit.ssglive.TSsgLiveDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkImgSwipeDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkListDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkVoteSwipeDiData
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneDiData
import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData
import com.minolio.feature.template.data.entity.unit.tryon.TTryOnUnitDiData
import com.minolio.feature.template.data.entity.unit.tvbroadcast.TTvBroadcastDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoDiData

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Routes each unit type of an area item to the matching add function, which fills the holder list for that unit.
 */
class TemplateUnitMapper : IUnitBuilder() {

    /**
     * This appends the holder rows for one area item to dataList, in place. Rows keep the order in
     * which the add functions append them, so calling this for each area item in sequence builds
     * the list in that sequence. tabUiData is only passed through here and never dereferenced.
     */
    fun process(
        data: TemplateDiData?,
        areaItem: BaseTemplateItemDiData,
        dataList: ArrayList<HolderInfo>,
        tabUiData: WeakReference<RequestItem>?,
    ) {

        // A unit type with no branch here adds nothing and raises no error. When two branches
        // share a unitType value, only the first one is ever taken. Every branch uses a safe cast,
        // so an area item whose class does not fit its unit type is skipped without a trace.
        when (areaItem.unitType) {
            // TCmmItemDiData backs several unit types: IMG_ITEM, LIST_ITEM, SPECIALDEAL_ITEM,
            // CONTENTS_ITEM, GIFT_PACK_ITEM and EM_CONTENTS_ITEM_LST. Which rows come out depends
            // on the unit type, not the class. Only this one of them receives tabUiData.
            PmUnitType.IMG_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let {
                    this@TemplateUnitMapper.addCmmItemListWithTab(it, dataList, tabUiData)
                }
            }

            PmUnitType.LIST_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let { this@TemplateUnitMapper.addListItem(it, dataList) }
            }

            // LIST_ITEM_SWIPE expects the nested TripleStackSwipeDiData.TListItemSwipeDiData. An
            // item of any other class adds nothing.
            PmUnitType.LIST_ITEM_SWIPE.unitType -> {
                (areaItem as? TripleStackSwipeDiData.TListItemSwipeDiData)?.let { this@TemplateUnitMapper.addListItemSwipe(it, dataList, tabUiData)
                }
            }

            // Deal items are added through a call on the item itself, not on the mapper, with the
            // list passed in.
            PmUnitType.SPECIALDEAL_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let { it.addDealItems(dataList) }
            }

            PmUnitType.CONTENTS_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let { this@TemplateUnitMapper.addCmmItem(it, dataList) }
            }

            PmUnitType.GIFT_PACK_ITEM.unitType -> {
                (areaItem as? TCmmItemDiData)?.let { this@TemplateUnitMapper.addCmmItemList(it, dataList) }
            }

            PmUnitType.REVIEW_ITEM_UNIT.unitType -> {
                (areaItem as? TReviewItemUnitDiData)?.let {
                    this@TemplateUnitMapper.addReviewItemUnit(it, dataList, tabUiData)
                }
            }

            // This is the nested TripleStackSwipeDiData.TReviewSwipeUnitDiData. It is not the
            // imported top-level TReviewSwipeUnitDiData used by REVIEW_SWIPE_UNIT. The two share a
            // simple name, so the qualifier is needed to pick this one.
            PmUnitType.REVIEW_SWIPE_UNIT_03.unitType -> {
                (areaItem as? TripleStackSwipeDiData.TReviewSwipeUnitDiData)?.let {
                    it.addTripleStackSwipe(dataList)
                }
            }

            PmUnitType.IMG_ITEM_SWIPE.unitType -> {
                (areaItem as? TImgItemSwipeDiData)?.let { this@TemplateUnitMapper.addImgItemSwipe(it, dataList, tabUiData)
                }
            }

            // This casts to the top-level TReviewSwipeUnitDiData from the import. An item of the
            // nested TripleStackSwipeDiData type with this unit type fails the cast and adds
            // nothing.
            PmUnitType.REVIEW_SWIPE_UNIT.unitType -> {
                (areaItem as? TReviewSwipeUnitDiData)?.let {
                    this@TemplateUnitMapper.addReviewSwipeUnit(it, dataList, tabUiData)
                }
            }

            PmUnitType.KEYWORD.unitType -> {
                (areaItem as? TKeywordDiData)?.let { this@TemplateUnitMapper.addKeyword(it, dataList) }
            }

            PmUnitType.DELIVERY_GUIDE_TITLE.unitType -> {
                (areaItem as? TDeliveryGuideTitleDiData)?.let {
                    this@TemplateUnitMapper.addDeliveryGuideTitle(it, dataList)
                }
            }

            PmUnitType.TITLE_UNIT.unitType -> {
                (areaItem as? TTitleUnitDiData)?.let { this@TemplateUnitMapper.addTitleUnit(it, dataList) }
            }

            // Both the item and swipe forms go to the same addContent call, so any difference
            // between them has to come from the TContentDiData itself.
            PmUnitType.CONTENT_ITEM.unitType, PmUnitType.CONTENT_SWIPE.unitType -> {
                (areaItem as? TContentDiData)?.let { this@TemplateUnitMapper.addContent(it, dataList) }
            }

            PmUnitType.SEARCH_BAR.unitType, PmUnitType.SEARCH_BAR_SPCSHOP.unitType -> {
                (areaItem as? TSearchBarDiData)?.let { searchBar ->
                    val pageOpt = data?.pageOptn
                    // Both search bar types share one data class, so the unit type is passed on to
                    // let addSearchBar tell them apart. pageOpt is null whenever data is null. The
                    // search bar is the only unit here that reads from data.
                    this@TemplateUnitMapper.addSearchBar(searchBar, pageOpt, dataList, areaItem.unitType)
                }
            }

            PmUnitType.BRAND_RANK_ROLLING.unitType -> {
                (areaItem as? TBrandRankRollingDiData)?.let {
                    this@TemplateUnitMapper.addBrandRankRolling(
                        it,
                        dataList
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
                    this@TemplateUnitMapper.addBrandRankSwipe(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.BRAND_TRIPLE_ITEM.unitType -> {
                (areaItem as? TBrandTripleItemDiData)?.let {
                    this@TemplateUnitMapper.addBrandTriple(
                        it,
                        dataList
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

            // MORE_LINK_TEXT and MORE_LINK_BOX need the matching TMoreLinkDiData subclass. A Box
            // item tagged as text adds nothing.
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

            // Both time deal forms share one class and one add call. The unit type is not passed
            // on.
            PmUnitType.KILR_TIMEDEAL_ITEM.unitType, PmUnitType.KILR_TIMEDEAL_SWIPE.unitType -> {
                (areaItem as? TKilrTimeDealDiData)?.let {
                    this@TemplateUnitMapper.addKilrTimeDeal(
                        it,
                        dataList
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
                    this@TemplateUnitMapper.addTogetherItem03(
                        it,
                        dataList
                    )
                }
            }

            // TOGETHER_ITEM_04 is the only together unit that takes tabUiData. The other three get
            // just the list.
            PmUnitType.TOGETHER_ITEM_04.unitType -> {
                (areaItem as? TTogetherItem04DiData)?.let {
                    this@TemplateUnitMapper.addTogetherItem04(
                        it,
                        dataList,
                        tabUiData
                    )
                }
            }

            // Both tester zone forms share one class and one call. The unit type is not passed on,
            // so addTesterZone cannot tell them apart by type.
            PmUnitType.TESTER_ZONE.unitType, PmUnitType.TESTER_ZONE_SWIPE.unitType -> {
                (areaItem as? TTesterZoneDiData)?.let {
                    it.addTesterZone(
                        dataList
                    )
                }
            }

            PmUnitType.IMG_TAG_ITEM.unitType -> {
                (areaItem as? TImgTagItemDiData)?.let {
                    this@TemplateUnitMapper.addImgTagItem(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.IMG_TAG_URL.unitType -> {
                (areaItem as? TImgTagUrlDiData)?.let {
                    this@TemplateUnitMapper.addImgTagUrl(
                        it,
                        dataList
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
                    this@TemplateUnitMapper.addStackSwipeItem(
                        it,
                        dataList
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

            // Triple image items are handed tabUiData along with the list.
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

            // The list and scroll event units each need their own TEventItemDiData subclass.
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

            PmUnitType.POPUP_UNIT.unitType -> {
                (areaItem as? TPopupUnitDiData)?.let {
                    // Popup units never add rows to dataList. They reach the screen only as an
                    // event. When the create function returns null, nothing is sent and the unit
                    // is dropped.
                    val item = this@TemplateUnitMapper.createPopupUnitData(it)
                    if (item != null) {
                        channelHelper.sendEvents(TemplateAction.ItemDataAction(item))
                    }
                }
            }

            PmUnitType.RSVT_SHPP_IMP_POPUP.unitType -> {
                (areaItem as? TRsvtShppImpPopupDiData)?.let {
                    // As with POPUP_UNIT, this popup is sent as an event only when its data could
                    // be built, and dataList is left alone.
                    val item = this@TemplateUnitMapper.createRsvtShppImpPopupData(it)
                    if (item != null) {
                        channelHelper.sendEvents(TemplateAction.ItemDataAction(item))
                    }
                }
            }

            // The event is sent even when the area item is not a quick reservation popup, then with no data
            PmUnitType.Q_RSVT_SHPP_IMP_POP.unitType -> {
                // The cast gives null for any other class, and that null is sent on as the event's
                // data.
                val popupData = (areaItem as? TQRsvtShppImpPopupDiData)?.let {
                    createQRsvtShppImpPopupData(it)
                }

                // Unlike the other popup branches, this one has no null check, so DataAction must
                // accept a null payload.
                channelHelper.sendEvents(TemplateAction.DataAction(popupData))
            }

            PmUnitType.TOAST_POPUP_UNIT.unitType -> {
                (areaItem as? TToastPopupUnitDiData)?.let {
                    // The toast popup is sent as the raw area item with no conversion step, so it
                    // cannot be filtered out here the way a null popup is.
                    channelHelper.sendEvents(TemplateAction.ToastPopupAction(it))
                }
            }

            PmUnitType.EM_CONTENTS_ITEM_LST.unitType -> {
                (areaItem as? TCmmItemDiData)?.let {
                    this@TemplateUnitMapper.addEmContentsList(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.EM_DELIVERY_WIDGET_02.unitType -> {
                (areaItem as? TEmDeliveryWidget02DiData)?.let {
                    this@TemplateUnitMapper.addEmDeliveryWidget02(
                        it,
                        dataList
                    )
                }
            }

            // Each SSG live unit type needs its own TSsgLiveDiData subclass: Swipe01, Swipe02,
            // Dual, Big, List or NotiScroll. A mismatch adds nothing.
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

            // SSG_TV_DUAL, SSG_TV_SWIPE and SSG_TV_CARD all cast to TSsgTvSwipeDiData. Only the
            // unit type decides between the dual, swipe and card layouts.
            PmUnitType.SSG_TV_DUAL.unitType -> {
                (areaItem as? TSsgTvSwipeDiData)?.let {
                    this@TemplateUnitMapper.addSsgTvDual(
                        it,
                        dataList
                    )
                }
            }

            // This uses the same data class as SSG_TV_DUAL and SSG_TV_CARD, and the layout comes
            // from the unit type alone.
            PmUnitType.SSG_TV_SWIPE.unitType -> {
                (areaItem as? TSsgTvSwipeDiData)?.let {
                    this@TemplateUnitMapper.addSsgTvSwipe(
                        it,
                        dataList
                    )
                }
            }

            // This uses the same data class as SSG_TV_DUAL and SSG_TV_SWIPE, and the layout comes
            // from the unit type alone.
            PmUnitType.SSG_TV_CARD.unitType -> {
                (areaItem as? TSsgTvSwipeDiData)?.let {
                    this@TemplateUnitMapper.addSsgTvCard(
                        it,
                        dataList
                    )
                }
            }

            // TITLE_UNIT_01 shares TTitleUnitDiData with TITLE_UNIT. The two differ only in the
            // add function they call.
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
                    this@TemplateUnitMapper.addTalkImgSwipe(
                        it,
                        dataList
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

            // DELIVERY_WIDGET_03 uses the same TEmDeliveryWidget02DiData class as
            // EM_DELIVERY_WIDGET_02, but it goes through addDeliveryWidget02 rather than
            // addEmDeliveryWidget02.
            PmUnitType.DELIVERY_WIDGET_03.unitType -> {
                (areaItem as? TEmDeliveryWidget02DiData)?.let {
                    this@TemplateUnitMapper.addDeliveryWidget02(it, dataList)
                }
            }

            PmUnitType.DELIVERY_QUICK_TITLE.unitType -> {
                (areaItem as? TDeliveryQuickTitleDiData)?.let {
                    this@TemplateUnitMapper.addDeliveryQuickTitle(
                        it,
                        dataList
                    )
                }
            }

            PmUnitType.TEXT_BANNER_02.unitType -> {
                (areaItem as? TBannerDiData.Text02)?.let {
                    this@TemplateUnitMapper.addTextBanner2(it, dataList)
                }
            }
        }
    }
}
