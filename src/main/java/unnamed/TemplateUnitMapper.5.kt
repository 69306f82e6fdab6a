package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.template.data.entity.unit.imgtagitem.TImgTagItemDiData
import com.minolio.feature.template.data.entity.unit.imgtagurl.TImgTagUrlDiData
import com.minolio.feature.template.data.entity.unit.item.TCmmItemDiData
import com.minolio.feature.template.data.entity.unit.item.TImgItemSwipeDiData
import com.minolio.feature.template.data.entity.unit.item.TripleStackSwipeDiData
import com.minolio.feature.template.data.entity.unit.item.together._03.TTogetherItem03DiData
import com.minolio.feature.template.data.entity.unit.item.together._04.TTogetherItem04DiData
import com.minolio.feature.template.data.entity.unit.keyword.TKeywordDiData
import com.minolio.feature.template.data.entity.unit.kilrtimedeal.TKilrTimeDealDiData
import com.minolio.feature.template.presentation.unit.keyword.TKeywordHolder
import unnamed.ItemViewFactory.Companion.setReacting

import java.lang.ref.WeakReference

/**
 * Each function appends zero or more HolderInfo entries to dataList, in the order the source data
 * lists them.
 */
class TemplateUnitMapper : BaseUnitMapper() {

    fun TImgItemSwipeDiData.addImgItemSwipe(
        dataList: ArrayList<HolderInfo>,
        tabUiData: WeakReference<RequestItem>?
    ) {
        // The category-empty placeholder is added only when a tab context exists. Without one, an
        // empty or null itemList still goes to getSwipeProductUnitData, and a null result adds
        // nothing.
        if (tabUiData != null && itemList.isNullOrEmpty()) {
            addCategoryEmpty(dataList, this, tabUiData)
            return
        }

        // DEFAULT display is used only when displayItemTopArea is Y. A click wrapper is attached
        // only for a valid linkUrl.
        val uiData = getSwipeProductUnitData(
            inItemUnitList = itemList,
            mUnitSet = mUnitSet,
            displayType = if (displayItemTopArea.isTrueY()) "DEFAULT" else "COMPACT",
            clickWrapper = if (linkUrl.isValid()) ClickActionWrapper(
                actionUrl = linkUrl
            ) else null,
            bindEvent = { holderInfo, position ->
                onImgItemSwipeBind(this, holderInfo, position)
            }
        )

        uiData?.let {
            val holderInfo =
                ItemViewFactory.create(holderClass = ProdUnitImageSwipeHolder::class.java, uiData = it)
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

        // A null contentList adds no holder at all.
        val contentList = this.contentList ?: return
        // Swipe is used only when there are at least two contents and hasHoriScroll is Y. A single
        // content with the flag set still renders as a stacked banner.
        val hasMoreScroll = (contentList.size > 1 && hasHoriScroll.isTrueY())
        if (hasMoreScroll) {

            val horizontalData = getTTogetherItem03SwipeUiData(
                data = this,
                mUnitSet = mUnitSet,
                getBannerLog = { position, banner ->
                    makeTogetherBannerLog(this, position, banner)
                },
                getAdvertUnit = {
                    sendTogetherItem03Advert(this, it)
                },
                getDefaultLogData = { position, item ->
                    makeTogetherItem03Log(this, position, item)
                }
            )
            horizontalData?.let {
                val holderInfo = ItemViewFactory.create(
                    holderClass = HorizontalItemListViewHolder::class.java,
                    uiData = it
                )
                addHolder(dataList, holderInfo, this)
            }
        } else {
            // hasOneDepth and isOnlyOne come from the first content only and are applied to every
            // content. When that first itemList is null, both are false.
            val hasOneDepth = contentList.firstOrNull()?.itemList?.size == 0
            val isOnlyOne = contentList.firstOrNull()?.itemList?.size == 1

            contentList.forEach { innerData ->
                val content = getTTogetherItem03UiData(
                    data = innerData,
                    mUnitSet = mUnitSet,
                    hasDeptTextUi = hasDeptTextUi,
                    hasEngBrandNm = hasEngBrandNm,
                    textColorCdVal = textColorCdVal,
                    hasOneDepth = hasOneDepth,
                    isOnlyOne = isOnlyOne,
                    isScroll = false,
                    getAdvertUnit = {
                        trackTogetherItem03Advert(this, it)
                    },
                    getDefaultLogData = { position, item ->
                        makeTogetherItem03ItemLog(this, position, item)
                    }
                )
                content?.let {
                    // The banner log replaces the item's logData only when a banner exists with a
                    // valid main title.
                    val banner = innerData.banr
                    if (banner != null && banner.maiTitleNm1.isValid()) {
                        val logData = logProvider.makeBannerListReactBuilder(
                            tareaCd = tareaCd,
                            data = banner
                        )?.setImpression(isOnce = true)
                        it.logData = logData?.get()
                    }

                    val holderInfo = ItemViewFactory.create(
                        holderClass = BannerViewHolder6::class.java,
                        uiData = it
                    ).setReacting(reactingLogData = it.logData)
                    addHolder(dataList, holderInfo, this)
                }
            }
        }
    }

    fun TImgTagItemDiData.addImgTagItem(
        dataList: ArrayList<HolderInfo>
    ) {
        val uiEntity = getTImgTagItemUiData(
            data = banrList,
            mUnitSet = UnitSetProvider.getUnitSet(mUnitSet),
            hasUiMargin = hasUiMargin.isTrue(),
            hasUiFontSize = hasUiFontSize.isTrue(),
            priceColorCode = ProductThemeSelector.getProduct(mUnitSet).priceSet.dcInfo.textColor
        )

        uiEntity?.let {

            it.itemList.forEachIndexed { parentIndex, uiData ->
                val banner = uiData.origin
                addAdvertUnit(
                    obj = banner,
                    tareaCd = tareaCd
                )

                // parentIndex is the banner's position within the unit and is passed as postn.
                val logData = logProvider.makeBannerListReactBuilder(
                    tareaCd = tareaCd,
                    data = banner,
                    postn = parentIndex
                )?.setImpression(isOnce = true)
                uiData.logData = logData?.get()


                // Each tag item log uses the parent banner's itemId as commId under CommType.BANR,
                // so an item reaction can be traced to its banner.
                uiData.draweeMapperData.mapperData?.dataList?.forEach { content ->
                    if (content is ImgTagItemContentUiData) {
                        val log = logProvider.makeDefaultReactBuilder(
                            tareaCd = tareaCd,
                            dtlInfo = ReactingLogData.DtlInfo(
                                behaTp = "item",
                                behaZoneId = content.origin.itemId
                            )
                        )?.setCommType(
                            commType = CommType.BANR
                        )?.setCommId(commId = banner.itemId)
                            ?.get()
                        content.logData = log
                    }
                }
            }


            // The holder itself carries only a default log keyed by tareaCd. Banner and tag logs
            // live on the ui data set above.
            ItemViewFactory.create(
                holderClass = BannerViewHolder29::class.java,
                uiData = it
            ).setReacting(
                reactingLogData = logProvider.makeDefaultReactBuilder(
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
        val uiEntity = getTImgTagUrlUiData(this)
        uiEntity?.let { list ->
            list.forEachIndexed { index, uiData ->
                addAdvertUnit(
                    obj = uiData.origin,
                    tareaCd = tareaCd
                )

                // This lambda parameter shadows the outer uiData, so inside it uiData is the tag
                // entry and the outer banner entry is not reachable by that name.
                uiData.draweeMapperData.mapperData?.dataList?.forEach { uiData ->
                    if (uiData is ImageTagItemUiData) {
                        uiData.logData = logProvider.makeDefaultReactBuilder(
                            tareaCd = tareaCd,
                            dtlInfo = ReactingLogData.DtlInfo(behaTp = "text")
                                .setUnitText(
                                    UnitTextInfo(
                                        behaType = "text",
                                        name = uiData.origin.banrTagTgtDispNm
                                    )
                                )
                        )?.get()
                    }
                }

                // The position log goes on the holder, while the tag logs set above stay on the
                // individual tags.
                val holderInfo = ItemViewFactory.create(
                    holderClass = AdUnitViewHolder::class.java,
                    uiData = uiData
                ).setReacting(
                    reactingLogData = logProvider.makeBannerListReactBuilder(
                        tareaCd = tareaCd,
                        data = uiData.origin,
                        postn = index
                    )?.setImpression(isOnce = true)?.get()
                )

                addHolder(dataList, holderInfo, this)
            }
        }
    }

    fun TKeywordDiData.addKeyword(
        dataList: ArrayList<HolderInfo>
    ) {
        val keywordData = getTKeywordUiData(this)
        keywordData?.let {
            val holderInfo =
                ItemViewFactory.create(holderClass = TKeywordHolder::class.java, uiData = it)
            addHolder(dataList, holderInfo, this)
        }
    }

    fun TKilrTimeDealDiData.addKilrTimeDeal(
        dataList: ArrayList<HolderInfo>
    ) {
        val uiEntity = getTKilrTimeDealUiData(
            data = this,
            hasHorizontalScroll = hasHoriScroll.isTrueY() ||
                    unitType == PmUnitType.KILR_TIMEDEAL_SWIPE.unitType,
            mUnitSet = mUnitSet
        )

        uiEntity?.let { entity ->
            if (entity.useScrollUi) {
                entity.itemList.forEachIndexed { index, uiData ->
                    addAdvertUnit(uiData, tareaCd)
                    uiData.logData = logProvider.makeItemUnitReactBuilder(
                        tareaCd = tareaCd,
                        itemUnit = uiData.itemUnit, postn = index
                    )?.setImpression(isOnce = true)?.get()
                }
                val holderInfo = ItemViewFactory.create(
                    holderClass = KilrTimeDealViewHolder::class.java,
                    uiData = entity
                )
                addHolder(dataList, holderInfo, this)
            } else {
                entity.itemList.forEach { uiData ->
                    addAdvertUnit(uiData, tareaCd)
                    val holderInfo = ItemViewFactory.create(
                        holderClass = TimedealViewHolder::class.java,
                        uiData = uiData
                    ).setReacting(
                        reactingLogData = logProvider.makeItemUnitReactBuilder(
                            tareaCd = tareaCd,
                            itemUnit = uiData.itemUnit
                        )?.setImpression(isOnce = true)?.get()
                    )
                    addHolder(dataList, holderInfo, this)
                }
            }
        }
    }

    /**
     * 상품 분리 표출 객체
     */
    fun TCmmItemDiData.addCmmItem(
        dataList: ArrayList<HolderInfo>
    ) {
        // A null itemList adds nothing. Items that map to null are skipped without a placeholder,
        // and each remaining item gets its own wide-span holder.
        itemList?.forEach { item ->
            /**
             * [getProductUnitData] 는 null 로 반환될 수 있으므로 처리
             */
            val uiEntity = getProductUnitData(
                data = item,
                mUnitSet = mUnitSet
            )
            uiEntity?.let { uiData ->
                addAdvertUnit(
                    obj = uiData,
                    tareaCd = tareaCd
                )
                val holderInfo = ItemViewFactory.create(
                    holderClass = ProductUnitViewHolder::class.java,
                    uiData = uiData,
                    customSpanSize = SpanSize.WideGridSpan()
                ).setReacting(
                    reactingLogData = logProvider.makeItemUnitReactBuilder(
                        tareaCd = tareaCd,
                        itemUnit = item
                    )?.setImpression(isOnce = true)?.get()
                )
                addHolder(dataList, holderInfo, this)
            }
        }
    }

    fun TripleStackSwipeDiData.TListItemSwipeDiData.addTripleStackSwipe(
        dataList: ArrayList<HolderInfo>,
        tabUiData: WeakReference<RequestItem>?
    ) {
        // Same empty rule as the image swipe: a tab context with no items adds the category-empty
        // holder instead of the pager.
        if (tabUiData != null && itemList.isNullOrEmpty()) {
            addCategoryEmpty(dataList, this, tabUiData)
            return
        }

        val uiEntity = getTripleStackSwipeUiData(
            itemData = this,
            mUnitSet = mUnitSet,
            getDefaultLogData = { position, item ->
                makeListItemSwipeLog(this, position, item)
            }
        )
        uiEntity?.let {
            val holderInfo = ItemViewFactory.create(
                holderClass = DeliveryPagerViewHolder::class.java,
                uiData = it
            )
            addHolder(dataList, holderInfo, this)
        }
    }

    fun TTogetherItem04DiData.addTogetherItem04(
        dataList: ArrayList<HolderInfo>,
        tabUiData: WeakReference<RequestItem>?
    ) {

        val bannerRequired = (banr != null && banr?.maiTitleNm1.isValid())
        val productEmpty = itemList.isNullOrEmpty()
        // With a tab context, a missing banner title or an empty item list shows the
        // category-empty holder. Without a tab context, both cases fall through to the mapper.
        if (tabUiData != null && (!bannerRequired || productEmpty)) {
            addCategoryEmpty(dataList, this, tabUiData)
            return
        }

        val uiEntity = getTTogetherItem04UiData(
            data = this,
            mUnitSet = mUnitSet,
            getAdvertUnit = {
                sendTogetherItem04Advert(this, it)
            },
            getDefaultLogData = { position, item ->
                makeTogetherItem04Log(this, position, item)
            }
        )
        uiEntity?.let {
            val holderInfo = ItemViewFactory.create(
                holderClass = ProductBannerViewHolder::class.java,
                uiData = it
            ).setReacting(
                reactingLogData = logProvider.makeBannerListReactBuilder(
                    tareaCd = tareaCd,
                    data = it.origin
                )?.setImpression(isOnce = true)?.get()
            )
            addHolder(dataList, holderInfo, this)
        }
    }
}
