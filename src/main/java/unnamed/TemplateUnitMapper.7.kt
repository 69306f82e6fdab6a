package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData
import com.minolio.feature.template.data.entity.unit.item.TReviewItemUnitDiData
import com.minolio.feature.template.data.entity.unit.item.TReviewSwipeUnitDiData
import com.minolio.feature.template.data.entity.unit.item.TTripleImgItemDiData
import com.minolio.feature.template.data.entity.unit.more.TMoreLinkDiData
import com.minolio.feature.template.data.entity.unit.numberofsales.TNumberOfSalesDiData
import com.minolio.feature.template.data.entity.unit.popup.TPopupUnitDiData
import com.minolio.feature.template.data.entity.unit.popup.TQRsvtShppImpPopupDiData
import com.minolio.feature.template.data.entity.unit.popup.TRsvtShppImpPopupDiData
import com.minolio.feature.template.data.entity.unit.review.TReviewImgScrollDiData
import com.minolio.feature.template.data.entity.unit.review.TReviewListDiData
import com.minolio.feature.template.data.entity.unit.tryon.TTryOnUnitDiData
import com.minolio.feature.template.data.entity.unit.tvbroadcast.TTvBroadcastDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoDiData
import java.lang.ref.WeakReference
import java.util.ArrayList

// This file shows part of the class TemplateUnitMapper: the handlers that turn single template units
// (more links, tabs, numbers of sales, try-on, reviews, broadcasts, popups) into holder entries.
// Members used here and declared in other parts of the class:
//   fun makeTryOnVodLogData(data: TTryOnUnitDiData, position: Int, item: TTryOnVodDiData): ReactingLogData?
//   fun makeReviewImgLogData(data: TReviewImgScrollDiData, position: Int, item: ItemUnit): ReactingLogData?
//   fun onReviewItemUnitHolder(data: TReviewItemUnitDiData, holderInfo: HolderInfo, position: Int)
//   fun onReviewSwipeUnitHolder(data: TReviewSwipeUnitDiData, holderInfo: HolderInfo, position: Int)
//   fun process(data: TemplateDiData?, areaItem: BaseTemplateItemDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?)
class TemplateUnitMapper : AdvertUnitBuilder() {

    /**
     * This is built when the mapper is constructed, so getLogProvider() and bridgeCallback must
     * already be usable at that point.
     */
    val bannerProcessor = BannerTemplateProcessor(getLogProvider(), bridgeCallback)

    //더보기
    fun addMoreLinkBox(moreLinkData: TMoreLinkDiData.Box, dataList: ArrayList<HolderInfo>) {
        val moreLinkBoxUiData = getTMoreLinkBoxUiData(moreLinkData)
        dataList.addHolder(
            ItemViewFactory.create(MoreLinkBoxHolder::class.java, moreLinkBoxUiData)
                .setReacting(
                    getLogProvider().makeDefaultReactBuilder(moreLinkData.tareaCd)?.get()
                ), moreLinkData
        )
    }

    fun addMoreLinkText(moreLinkData: TMoreLinkDiData.Text, dataList: ArrayList<HolderInfo>) {
        val moreLinkTextUiData = getTMoreLinkTextUiData(moreLinkData)
        dataList.addHolder(
            ItemViewFactory.create(MoreLinkTextHolder::class.java, moreLinkTextUiData)
                .setReacting(
                    getLogProvider().makeDefaultReactBuilder(
                        moreLinkData.tareaCd, ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("tarea_addt_val", moreLinkTextUiData.dispTxt))
                    )?.get()
                ), moreLinkData
        )
    }

    //3단 이미지 아이템 유닛
    fun addTripleImgItems(tripleImgItemData: TTripleImgItemDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?) {
        val itemData = getTripleImgItemUiData(
            tripleImgItemData.itemList,
            tripleImgItemData.hasDeptTextUi.isTrueY(),
            bridgeCallback
        )
        // The tab is held through a WeakReference, so this UI data does not keep the tab item
        // reachable.
        itemData.tabDataRef = tabUiData
        itemData.pagerList.forEach { tabProduct->
            tabProduct.tabNm = tabUiData?.get()?.selectedItem?.origin?.dispCtgNm ?: ""

            tabProduct.productList.forEachIndexed { index, uiData ->
                if (tripleImgItemData.hasDeptTextUi.isTrueY()) {
                    // When the department-text layout is on, every span of any type is stripped
                    // from the item name in place, so the name is shown as plain text.
                    uiData.itemNm.getSpans(0, uiData.itemNm.length, Any::class.java).forEach {
                        uiData.itemNm.removeSpan(it)
                    }
                }
                // The index restarts at 0 on every page, because it is the position inside that
                // page's product list and not across the whole pager. The impression is logged
                // once.
                uiData.logData = getLogProvider().makeItemUnitReactBuilder(
                    tripleImgItemData.tareaCd,
                    uiData.itemUnit,
                    index
                )?.setImpression(isOnce = true)?.get()
            }
        }
        dataList.addHolder(
            ItemViewFactory.create(TabPagerViewHolder::class.java, itemData), tripleImgItemData
        )
    }

    fun addNumberOfSales(numberOfSales: TNumberOfSalesDiData, dataList: ArrayList<HolderInfo>) {
        // Nothing is added when the sales UI data cannot be built.
        getTNumberOfSalesUiData(numberOfSales)?.let {
            dataList.addHolder(
                ItemViewFactory.create(NumberOfSalesUiData::class.java, it), numberOfSales
            )
        }
    }

    fun addTryOnUnits(tryOnUnit: TTryOnUnitDiData, dataList: ArrayList<HolderInfo>) {
        // A null or empty video list adds nothing.
        if (!tryOnUnit.dispVodcList.isNullOrEmpty()) {
            // The horizontal row is built only for two or more videos. A single video goes through
            // the per-item path below even when horizontal scroll is requested.
            if (tryOnUnit.isHorizontalScroll && tryOnUnit.dispVodcList.size > 1) {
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
                // Each video becomes its own full-span banner holder. Its once-only impression log
                // is keyed by that video's dispVodcId.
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
                                GridSpanType.SupportGridSpan()
                            ).setReacting(
                                getLogProvider().makeDefaultReactBuilder(
                                    tryOnUnit.tareaCd, ReactingLogData.DtlInfo("disp_vodc", it.dispVodcId)
                                )?.setImpression(isOnce = true)?.get()
                            ), tryOnUnit
                        )
                    }
                }
            }

        }
    }

    fun addReviewImgScroll(reviewItem: TReviewImgScrollDiData, dataList: ArrayList<HolderInfo>) {
        // The row-level impression is logged without isOnce. Each image's log comes from
        // makeReviewImgLogData with its position.
        getTReviewImgScrollUiData(reviewItem, bridgeCallback) { position, item ->
            makeReviewImgLogData(reviewItem, position, item)
        }?.let { unit ->
            dataList.addHolder(
                ItemViewFactory.create(ReviewImgScrollHolder::class.java, unit)
                    .setReacting(getLogProvider().makeDefaultReactBuilder(
                        reviewItem.tareaCd
                    )?.setImpression()?.get()), reviewItem
            )

        }
    }

    fun addTvBroadcast(tvBroadcastData: TTvBroadcastDiData, dataList: ArrayList<HolderInfo>) {
        // Each broadcast item adds up to two adjacent holders: the broadcast first, then its
        // product unit. Either one is skipped when its builder returns null. A null list adds
        // nothing.
        tvBroadcastData.brocItemList?.forEach {
            getTTvBroadcastUiData(it)?.let { item ->
                dataList.addHolder(
                    ItemViewFactory.create(BroadcastViewHolder::class.java, item),
                    tvBroadcastData
                )
            }

            // The product unit takes the area code of the broadcast unit, so its click and
            // impression logs belong to that area.
            getProductUnitData(it.itemUnit, bridgeCallback)
                ?.let { unitData ->
                    unitData.applyTareaCd(tvBroadcastData.tareaCd)
                    unitData.setCollapseTopBenefit(true)
                    dataList.addHolder(
                        ItemViewFactory.create(ProductUnitViewHolder::class.java, unitData, GridSpanType.WideGridSpan())
                            .setReacting(
                                getLogProvider().makeItemUnitReactBuilder(
                                    tvBroadcastData.tareaCd, it.itemUnit
                                )?.setImpression(isOnce = true)?.get()
                            ),
                        tvBroadcastData
                    )
                }
        }
    }

    //리뷰 유닛
    fun addReviewItemUnit(reviewItemUnitData: TReviewItemUnitDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?) {
        // The empty-category placeholder is only added inside a tab. Outside a tab, an empty or
        // null list falls through and adds nothing.
        if (tabUiData != null && reviewItemUnitData.itemList.isNullOrEmpty()) {
            addCategoryEmpty(dataList, reviewItemUnitData, tabUiData)
        } else {
            // The swipe holder is used only when horizontal scroll is on and there are at least
            // two reviews. Otherwise each review gets its own wide holder; a list of size 1 takes
            // that path.
            if (reviewItemUnitData.hasHoriScroll.isTrueY() && (reviewItemUnitData.itemList?.size ?: 0) > 1) {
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
                                getLogProvider().makeDefaultReactBuilder(
                                    reviewItemUnitData.tareaCd
                                )?.get()
                            ),
                        reviewItemUnitData
                    )
                }
            } else {

                reviewItemUnitData.itemList?.forEach {
                    getReviewUnitData(it, bridgeCallback)?.let { unitData ->
                        unitData.applyTareaCd(reviewItemUnitData.tareaCd)
                        dataList.addHolder(
                            ItemViewFactory.create(
                                getReviewItemViewHolder(bridgeCallback),
                                unitData,
                                GridSpanType.WideGridSpan(true)
                            )
                                .setReacting(
                                    getLogProvider().makeItemUnitReactBuilder(
                                        reviewItemUnitData.tareaCd, it
                                    )?.setImpression(isOnce = true)?.get()
                                ),
                            reviewItemUnitData
                        )
                    }
                }

            }
        }
    }

    fun addTvOnAirVideo(tvOnAirVideoData: TTvOnAirVideoDiData, dataList: ArrayList<HolderInfo>) {
        val tvOnAirVideoUiData =
            getTTvOnAirVideoUiData(tvOnAirVideoData, bridgeCallback.displayMall.siteNo)
        // The video holder is preferred. The banner is used only when the video UI data cannot be
        // built.
        if (tvOnAirVideoUiData != null) {
            dataList.addHolder(
                ItemViewFactory.create(TvOnAirVideoHolder::class.java, tvOnAirVideoUiData)
                    .setReacting(
                        getLogProvider().makeDefaultReactBuilder(
                            tvOnAirVideoData.tareaCd
                        )?.get()
                    ),
                tvOnAirVideoData
            )
        } else if (tvOnAirVideoData.banrList != null) {
            // Only the first banner is shown, wrapped as a one-item horizontal image banner. An
            // empty list adds nothing.
            tvOnAirVideoData.banrList.firstOrNull()?.let {
                bannerProcessor.process(TBannerDiData.ImageHorizontal(arrayListOf(it)).apply {
                    // The area code and unit type are set on the wrapper so the banner processor
                    // handles and logs it as this area's horizontal image banner.
                    tareaCd = tvOnAirVideoData.tareaCd
                    unitType = PmUnitType.IMAGE_HORI_BANNER.unitType
                }, dataList)
            }
        }
    }

    /**
     * Popup builders return UI data instead of adding to dataList. Their impression builder is not
     * limited to once.
     */
    fun createPopupUnitData(popupData: TPopupUnitDiData): TemplatePopupUiData.PopupItem {
        return getTPopupUnitUiData(
            popupData, getLogProvider().makeDefaultReactBuilder(
                popupData.tareaCd
            )?.setImpression()?.get()
        )
    }

    fun addReviewList(reviewListData: TReviewListDiData, dataList: ArrayList<HolderInfo>) {
        // Index is the review's position in the built list. It is logged as the unit index
        // together with the post id.
        getTReviewListUiData(reviewListData, bridgeCallback)
            ?.forEachIndexed { index, data ->
                dataList.addHolder(
                    ItemViewFactory.create(ReviewViewHolder3::class.java, data)
                        .setReacting(
                            getLogProvider().makeDefaultReactBuilder(
                                reviewListData.tareaCd, ReactingLogData.DtlInfo("dtalk", data.postngId).setUnitIndex(index)
                            )?.setImpression(isOnce = true)?.get()
                        ),
                    reviewListData
                )
            }
    }

    fun createQRsvtShppImpPopupData(popupData: TQRsvtShppImpPopupDiData, ): PopupUiData {
        return getTQRsvtShppImpPopupUiData(
            popupData, getLogProvider().makeDefaultReactBuilder(
                popupData.tareaCd
            )?.setImpression()?.get()
        )
    }

    fun addReviewSwipeUnit(reviewSwipeUnitData: TReviewSwipeUnitDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?) {
        // The same rule applies as in addReviewItemUnit: the placeholder is used only for an empty
        // list inside a tab.
        if (tabUiData != null && reviewSwipeUnitData.itemList.isNullOrEmpty()) {
            addCategoryEmpty(dataList, reviewSwipeUnitData, tabUiData)
        } else {
            // Unlike addReviewItemUnit, this always builds a swipe holder, whatever the number of
            // reviews.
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
                            getLogProvider().makeDefaultReactBuilder(
                                reviewSwipeUnitData.tareaCd
                            )?.get()
                        ),
                    reviewSwipeUnitData
                )
            }
        }
    }

    fun createRsvtShppImpPopupData(popupData: TRsvtShppImpPopupDiData): TemplatePopupUiData.RsvtPopupItem {
        return getTRsvtShppImpPopupUiData(
            popupData, getLogProvider().makeDefaultReactBuilder(
                popupData.tareaCd
            )?.setImpression()?.get()
        )
    }

    fun addAreaItem(areaItemData: BaseTemplateItemDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?) {
        // The tab flow reuses the general area processing with no template data.
        process(null, areaItemData, dataList, tabUiData)
    }
}
