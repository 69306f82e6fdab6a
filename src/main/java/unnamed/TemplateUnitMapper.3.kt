package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankRollingDiData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankSwipeDiData
import com.minolio.feature.template.data.entity.unit.content.TContentDiData
import com.minolio.feature.template.data.entity.unit.delivery.TDeliveryQuickTitleDiData
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidget02DiData
import com.minolio.feature.template.data.entity.unit.item.TBrandTripleItemDiData
import com.minolio.feature.template.data.entity.unit.item.TCmmItemDiData
import com.minolio.feature.template.data.entity.unit.item.TStackSwipeItemDiData
import com.minolio.feature.template.data.entity.unit.ssgtv.swipe.TSsgTvSwipeDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkImgSwipeDiData
import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData
import com.minolio.feature.template.presentation.unit.brand.rankrolling.TBrandRankRollingHolder
import com.minolio.feature.template.presentation.unit.content.item.TContentItemHolder
import com.minolio.feature.template.presentation.unit.item.stackswipe.TStackSwipeItemHolder
import java.util.ArrayList

/**
 * Each extension turns one template unit's data into HolderInfo entries appended to dataList in
 * display order. Along the way it attaches reacting logs and registers advert units.
 */
class TemplateUnitMapper : AdvertUnitBuilder() {

    fun TSsgTvSwipeDiData.addSsgTvCard(
        dataList: ArrayList<HolderInfo>
    ) {
        // The lambda builds each card's log from its index and inner data. A null result adds no
        // holder.
        getTSsgTvCardUiData(this) { index, swipeInnerData ->
            makeSsgTvSwipeLog(this@TemplateUnitMapper, this, index, swipeInnerData)
        }?.let {
            dataList.addHolder(ItemViewFactory.create(TSsgTvCardHolder::class.java, it), this)
        }
    }

    fun TBrandRankRollingDiData.addBrandRankRolling(dataList: ArrayList<HolderInfo>) {
        // There is no null check on the built data, so a holder is always added.
        getTBrandRankRollingUiData(this).let {
            dataList.addHolder(
                ItemViewFactory.setReacting(ItemViewFactory.create(TBrandRankRollingHolder::class.java, it), logProvider.makeDefaultReactBuilder(tareaCd)?.get()), this
            )
        }
    }


    fun TSsgTvSwipeDiData.addSsgTvDual(
        dataList: ArrayList<HolderInfo>
    ) {
        // Each dual entry gets its own holder. Its log carries the vod id under "disp_vodc" and
        // its position as the unit index, and reports impression once.
        getTSsgTvDualUiData(this)?.forEachIndexed { index, dualUiData ->
            val dualLog = logProvider.makeDefaultReactBuilder(tareaCd, ReactingLogData.DtlInfo("disp_vodc", dualUiData.origin?.dispVodcId, "").setAdvertise(dualUiData.origin).setUnitIndex(index))?.setImpression(isOnce = true)?.get()
            dataList.addHolder(
                ItemViewFactory.setReacting(ItemViewFactory.create(VideoItemViewHolder3::class.java, dualUiData, GridSpanItem.DefaultGridSpan()), dualLog),
                this
            )
        }
    }

    fun TBrandRankSwipeDiData.addBrandRankSwipe(
        dataList: ArrayList<HolderInfo>
    ) {
        brands?.forEach { item ->
            item?.banr?.let { addAdvertUnit(it, tareaCd) }
            getTBrandRankSwipeUiData(
                item,
                isHiddenOption,
                hasImgRounded.isTrueY(),
                bridgeCallback,
                { holderInfo, index ->
                    onBrandRankSwipeBind(this@TemplateUnitMapper, this, item, holderInfo, index)
                },
                {
                    makeBrandRankSwipeLog(this@TemplateUnitMapper, this, item)
                },
                {
                    makeBrandRankSwipeItemLog(this@TemplateUnitMapper, this, item)
                }
            )?.let {
                dataList.addHolder(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(TBrandRankSwipeHolder::class.java, it),
                        logProvider.makeDefaultReactBuilder(
                            tareaCd,
                            ReactingLogData.DtlInfo("brand", item?.brandId).setAdvertise(item)
                        )?.setImpression(isOnce = true)?.get()
                    ), this
                )
                // Expanded child holders follow the brand holder directly, and only when the card
                // is neither hidden nor collapsed. Otherwise only the brand holder itself is
                // added.
                if (!it.isHidden && !it.isCollapse) {
                    it.expandList.forEach { holderInfo ->
                        dataList.addHolder(holderInfo, this)
                    }
                }


            }
        }
    }

    fun TSsgTvSwipeDiData.addSsgTvSwipe(
        dataList: ArrayList<HolderInfo>
    ) {
        // A null result from getTSsgTvSwipeUiData adds no holder.
        getTSsgTvSwipeUiData(this) { index, ssgTvInnerData ->
            makeSsgTvInnerLog(this@TemplateUnitMapper, this, index, ssgTvInnerData)
        }?.let {
            dataList.addHolder(ItemViewFactory.create(TSsgTvSwipeHolder::class.java, it), this)
        }
    }

    fun TStackSwipeItemDiData.addStackSwipeItem(
        dataList: ArrayList<HolderInfo>
    ) {
        getTStackSwipeItemUiData(this, bridgeCallback)?.let { swipeUiData ->
            swipeUiData.itemList.forEachIndexed { index, itemUiData ->
                addAdvertUnit(itemUiData, tareaCd)
                // Logs are set on each item before the holder is created, so the holder is built
                // from items that already carry them.
                itemUiData.logData = logProvider.makeProductUnitReactBuilder(tareaCd, itemUiData, index)?.setImpression(isOnce = true)?.get()
            }

            dataList.addHolder(
                ItemViewFactory.create(TStackSwipeItemHolder::class.java, swipeUiData), this
            )
        }
    }

    fun TDeliveryQuickTitleDiData.addDeliveryQuickTitle(
        dataList: ArrayList<HolderInfo>
    ) {
        getTDeliveryQuickTitleUiData(this, bridgeCallback)?.let {
            dataList.addHolder(
                ItemViewFactory.setReacting(ItemViewFactory.create(TDeliveryQuickTitleHolder::class.java, it), logProvider.makeDefaultReactBuilder(tareaCd)?.setImpression(isOnce = true)?.get()), this
            )
        }
    }

    fun TBrandTripleItemDiData.addBrandTriple(
        dataList: ArrayList<HolderInfo>
    ) {
        // Null entries are dropped. Each remaining entry adds, in order, a title unit, a triple
        // image holder and a more-link holder.
        list?.filterNotNull()?.forEach { tripeItemData ->
            addUnitData(TTitleUnitDiData(tripeItemData.maiTitleNm1, tripeItemData.subtitlNm1).apply {
                // The title unit takes the parent's tareaCd and the title unit type before
                // addUnitData handles it.
                this.tareaCd = this@addBrandTriple.tareaCd
                this.unitType = PmUnitType.TITLE_UNIT.unitType
            }, dataList)
            getTripleImgItemUiData(tripeItemData.itemList, hasDeptTextUi.isTrueY(), bridgeCallback).let { tripleItemData ->
                tripleItemData.pagerList.forEach { pager ->
                    pager.productList.forEachIndexed { index, item ->
                        //부서 텍스트 UI 사용 시 상품명의 스팬을 모두 제거
                        if (hasDeptTextUi.isTrueY())
                            // getSpans over 0 to length with Any collects every span type, so all
                            // styling on the item name is stripped.
                            item.itemNm.let { itemNm ->
                                itemNm.getSpans(0, itemNm.length, Any::class.java).forEach { span ->
                                    itemNm.removeSpan(span)
                                }
                            }

                        item.logData = logProvider.makeItemUnitReactBuilder(tareaCd, item.itemUnit, index)?.setImpression(isOnce = true)?.get()
                    }
                }
                dataList.addHolder(
                    ItemViewFactory.create(TripleImgItemHolder::class.java, tripleItemData), this
                )
            }
            // The more-link holder is added for every entry, after its triple image holder. Its
            // log carries the fixed "더보기" text under "tarea_addt_val".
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

    fun TEmDeliveryWidget02DiData.addDeliveryWidget02(
        dataList: ArrayList<HolderInfo>
    ) {
        //Data 타입은 Widget03 의 UI 데이터를 사용함
        getTDeliveryWidget03UiData(this, bridgeCallback, logProvider.makeDefaultReactBuilder(tareaCd)?.setImpression(isOnce = true)?.get())?.let {
            dataList.addHolder(
                ItemViewFactory.create(
                    InnerUnitViewHolder::class.java, it
                ), this
            )
        }
    }

    fun TContentDiData.addContent(
        dataList: ArrayList<HolderInfo>
    ) {
        // The swipe variant is requested when unitType equals the content swipe type. The result
        // becomes either one swipe holder or one holder per item.
        getTContentUiData(this, unitType == PmUnitType.CONTENT_SWIPE.unitType, bridgeCallback)?.let { dto ->
            when (dto) {
                is SwipeEvent.SwipeDataEvent -> {
                    // index is the page position in the swipe and becomes the page log's unit
                    // index. index2 is the product position within that page.
                    dto.swipeData.dataList.forEachIndexed { index, uiData ->
                        addAdvertUnit(uiData.banr.origin, tareaCd)
                        uiData.productList.forEachIndexed { index2, item ->
                            item.apply {
                                this.logData = logProvider.makeItemUnitReactBuilder(this@addContent.tareaCd, item.itemUnit, index2)?.get()
                            }
                        }
                        // The page log uses dataType with the banner's itemId and mdlInfo, plus
                        // the page index, and reports impression once.
                        uiData.swipeLogData = logProvider.makeDefaultReactBuilder(tareaCd, ReactingLogData.DtlInfo(dataType, uiData.banr.origin.itemId, uiData.banr.origin.mdlInfo).setUnitIndex(index))?.setImpression(isOnce = true)?.get()
                    }
                    dataList.addHolder(
                        ItemViewFactory.setReacting(ItemViewFactory.create(TContentSwipeHolder::class.java, dto.swipeData), logProvider.makeDefaultReactBuilder(tareaCd)?.get()),
                        this
                    )
                }

                is SwipeEvent.ItemListEvent -> dto.itemList.forEach { item ->
                    addAdvertUnit(item.banr.origin, tareaCd)
                    item.productList.forEachIndexed { index2, productUiData ->
                        productUiData.apply {
                            this.logData = logProvider.makeItemUnitReactBuilder(this@addContent.tareaCd, itemUnit, index2)?.get()
                        }
                    }
                    // In the item list case each item gets its own holder. Its log matches the
                    // swipe page log but has no unit index.
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(TContentItemHolder::class.java, item),
                        logProvider.makeDefaultReactBuilder(tareaCd, ReactingLogData.DtlInfo(dataType, item.banr.origin.itemId, item.banr.origin.mdlInfo))?.setImpression(isOnce = true)?.get()
                    ).let {
                        dataList.addHolder(it, this)
                    }
                }
            }

        }
    }

    fun TBannerDiData.Text02.addTextBanner2(
        dataList: ArrayList<HolderInfo>
    ) {
        // Each text banner becomes its own holder, with a banner list log built from that banner's
        // origin.
        getTTextBanner2UiData(this).forEach {
            ItemViewFactory.setReacting(
                ItemViewFactory.create(TTextBanner2Holder::class.java, it),
                logProvider.makeBannerListReactBuilder(tareaCd, it.origin)?.get()
            ).let { holderInfo ->
                dataList.addHolder(holderInfo, this)
            }
        }
    }

    fun TCmmItemDiData.addCmmItem(
        dataList: ArrayList<HolderInfo>
    ) {
        // Entries for which getContentsUnitData returns null add no holder and register no advert
        // unit.
        itemList?.forEach { dto ->
            getContentsUnitData(dto, bridgeCallback)?.let { itemUnitData ->
                addAdvertUnit(itemUnitData, tareaCd)
                ItemViewFactory.setReacting(
                    ItemViewFactory.create(getContentsItemViewHolder(bridgeCallback), itemUnitData, GridSpanItem.WideGridSpan()),
                    logProvider.makeItemUnitReactBuilder(tareaCd, dto)?.setImpression(isOnce = true)?.get()
                ).let {
                    dataList.addHolder(it, this)
                }

            }
        }
    }

    fun TTalkImgSwipeDiData.addTalkImgSwipe(
        dataList: ArrayList<HolderInfo>
    ) {
        getTTalkImgSwipeUiData(this, bridgeCallback) { index, swipeData ->
            makeTalkImgSwipeLog(this@TemplateUnitMapper, this, index, swipeData)
        }?.let {
            // Impression is set here without isOnce, unlike the sibling units.
            ItemViewFactory.setReacting(ItemViewFactory.create(GourmetMainViewHolder::class.java, it), logProvider.makeDefaultReactBuilder(tareaCd)?.setImpression()?.get()).let { holder ->
                dataList.addHolder(holder, this)
            }
        }
    }

    fun TCmmItemDiData.addEmContentsList(
        dataList: ArrayList<HolderInfo>
    ) {
        // Becomes true once any item holder is added, and gates the trailing blank spacer.
        var isNullValue = false
        itemList?.forEach { dto ->
            getTEmContentsListItemUiData(dto, bridgeCallback)?.let { itemUnitData ->
                addAdvertUnit(itemUnitData, tareaCd)
                ItemViewFactory.setReacting(
                    ItemViewFactory.create(ProductUnitViewHolder2::class.java, itemUnitData),
                    logProvider.makeItemUnitReactBuilder(tareaCd, dto)?.setImpression(isOnce = true)?.get()
                ).let {
                    dataList.addHolder(it, this)
                    isNullValue = true
                }

            }

        }

        // The blank spacer with a bottom margin of 10 is added only after at least one item holder
        // was added. An empty, null or fully unmapped item list adds nothing.
        if (isNullValue)
            dataList.addHolder(ItemViewFactory.create(BlankUnitViewHolder::class.java, BlankUnitUiData(marginBottom = 10)), this)
    }
}
