package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.countdown.TCountDown02DiData
import com.minolio.feature.template.data.entity.unit.countdown.TCountDownDiData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDiData
import com.minolio.feature.template.data.entity.unit.delivery.TDeliveryGuideTitleDiData
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidget02DiData
import com.minolio.feature.template.data.entity.unit.event.TEventItemDiData
import com.minolio.feature.template.data.entity.unit.item.TCmmItemDiData
import com.minolio.feature.template.data.entity.unit.item.together._01.TTogetherItemDiData
import com.minolio.feature.template.data.entity.unit.item.together._02.TTogetherItem02DiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkListDiData
import com.minolio.feature.template.data.entity.unit.talk.TTalkVoteSwipeDiData
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneDiData
import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData
import java.lang.ref.WeakReference

// Turns template unit data (countdowns, talk lists, coupons, delivery widgets, tester zones,
// event items, titles and together items) into holder entries and appends them to a list.
class TemplateUnitMapper : BaseUnitMapper() {
    // region TCountDownDiData
    fun addCountDown(diData: TCountDownDiData, dataList: ArrayList<HolderInfo>) {
        // The display mall decides which mapper and holder are used. A null result from either
        // mapper adds nothing.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            val uiData = TEmCountDownUiMapper.getTEmCountDownUiData(diData)
            if (uiData != null) {
                addHolder(dataList, HolderFactory.create(TEmCountDownViewHolder::class.java, uiData), diData)
            }
        } else {
            val uiData = TCountDownUiMapper.getTCountDownUiData(diData)
            if (uiData != null) {
                addHolder(dataList, HolderFactory.create(TCountDownViewHolder::class.java, uiData), diData)
            }
        }
    }

    fun addCountDown02(diData: TCountDown02DiData, dataList: ArrayList<HolderInfo>) {
        val uiData = TCountDown02UiMapper.getTCountDown02UiData(diData)
        if (uiData != null) {
            // The sticky flag comes from the ui data, so the holder list knows to pin this entry.
            val holderInfo = HolderFactory.create(TCountDown02ViewHolder::class.java, uiData).apply {
                isSticky = uiData.isSticky
            }
            addHolder(dataList, holderInfo, diData)
        }
    }
    // endregion

    // region TTalkListDiData
    fun addTalkList(diData: TTalkListDiData, dataList: ArrayList<HolderInfo>) {
        // A null result adds nothing. Each talk entry becomes its own holder, and its index i is
        // recorded as the unit index in its log.
        TalkListUiMapper.getTTalkListUiData(diData, bridgeCallback)?.forEachIndexed { i, data ->
            val holderInfo = HolderFactory.create(TalkListViewHolder::class.java, data)

            // region Reacting Log
            val dtlInfo = ReactingLogData.DtlInfo("dtalk", data.dispTalkId).setUnitIndex(i)
            // A log builder is made per talk entry. If it is null, the holder is added with no
            // reacting data.
            val reactingLogBuilder = this.logProvider.makeDefaultReactBuilder(diData.tareaCd, dtlInfo)
            val impression = reactingLogBuilder?.setImpression(isUnitImpression = true)
            // endregion
            addHolder(dataList, HolderFactory.setReacting(holderInfo, impression?.get()), diData)
        }
    }
    // endregion

    // region TTalkVoteSwipeDiData
    fun addTalkVoteSwipe(diData: TTalkVoteSwipeDiData, dataList: ArrayList<HolderInfo>) {
        val uiData = VoteUiMapper.getTTalkVoteSwipeUiData(
            diData,
            bridgeCallback
        ) { i, talkDetailDiData -> makeTalkVoteSwipeLog(this, diData, i, talkDetailDiData) }
        if (uiData != null) {
            // region Reacting Log
            val reactingLogBuilder =
                this.logProvider.makeDefaultReactBuilder(diData.tareaCd)
            // Impression here is set with no unit flag, so it covers the whole vote carousel.
            // Per-vote logs come from the callback given to the mapper.
            val impression = reactingLogBuilder?.setImpression()
            // endregion

            val holderInfo =
                HolderFactory.create(VoteCarouselViewHolder::class.java, uiData)
            addHolder(dataList, HolderFactory.setReacting(holderInfo, impression?.get()), diData)
        }
    }
    // endregion

    // region TCouponUnitDiData
    fun addCouponUnit(diData: TCouponUnitDiData, dataList: ArrayList<HolderInfo>) {
        // A null result adds nothing, and no coupon logs are built.
        val uiData = CouponUnitUiMapper.getTCouponUnitUiData(diData)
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
                val impression = reactingLogBuilder?.setImpression(isUnitImpression = true)
                // Coupon logs go on each coupon's data, indexed by its place in couponList. The
                // holder itself is added without a reacting log.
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
        // A null result adds nothing. The log detail carries only the "text" type and no id.
        val uiData = DeliveryGuideTitleMapper.getTDeliveryGuideTitleUiData(diData)
        if (uiData != null) {
            // region Reacting Log
            val dtlInfo = ReactingLogData.DtlInfo("text")
            // No impression is set for this title. The builder's data is attached as is.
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
                HolderFactory.setReacting(holderInfo, reactingLogBuilder?.get()),
                diData
            )
        }
    }

    // endregion

    // region TTesterZoneDiData
    fun addTesterZone(diData: TTesterZoneDiData, dataList: ArrayList<HolderInfo>) {
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            // Swipe mode is true only when unitType equals the tester-zone-swipe unit type. Any
            // other type is laid out as separate units.
            val uiData = TesterZoneUiMapper2.getTEmTesterZoneUiData(diData,
                diData.unitType == PmUnitType.TESTER_ZONE_SWIPE.unitType,
                { index, data -> makeTesterZoneBannerLog(this, diData, index, data) })
            if (uiData != null) {
                // A swipe tester zone becomes one carousel holder with a plain area log. Otherwise
                // each unit becomes its own holder with a per-banner unit impression.
                if (uiData.isSwipe) {
                    val holderInfo =
                        HolderFactory.create(TesterZoneSwipeHolder::class.java, uiData)

                    val reactingLogBuilder =
                        this.logProvider.makeDefaultReactBuilder(
                            diData.tareaCd
                        )
                    addHolder(dataList, HolderFactory.setReacting(holderInfo, reactingLogBuilder?.get()), diData)
                } else {
                    // The log detail uses the origin's promId, while the other mall branch reads
                    // promId directly from the unit data.
                    uiData.unitList.forEach { data ->
                        val holderInfo = HolderFactory.create(PromoItemViewHolder::class.java, data)

                        // region Reacting Log
                        val dtlInfo = ReactingLogData.DtlInfo("banr", data.origin.promId)
                        val reactingLogBuilder = this.logProvider.makeDefaultReactBuilder(diData.tareaCd, dtlInfo)
                        val impression = reactingLogBuilder?.setImpression(isUnitImpression = true)
                        // endregion
                        addHolder(dataList, HolderFactory.setReacting(holderInfo, impression?.get()), diData)
                    }
                }
            }
        } else {
            val uiData = TesterZoneUiMapper.getTTesterZoneUiData(diData,
                diData.unitType == PmUnitType.TESTER_ZONE_SWIPE.unitType,
                { index, data -> makeTesterZoneContentLog(this, diData, index, data) })
            if (uiData != null) {
                // Same split as the other mall branch, but with different holders and the content
                // log callback.
                if (uiData.isSwipe) {
                    val holderInfo =
                        HolderFactory.create(NestedListViewHolder2::class.java, uiData)
                    // region Reacting Log
                    val reactingLogBuilder =
                        this.logProvider.makeDefaultReactBuilder(
                            diData.tareaCd
                        )
                    // endregion
                    addHolder(dataList, HolderFactory.setReacting(holderInfo, reactingLogBuilder?.get()), diData)
                } else {
                    uiData.unitList.forEach { data ->
                        val holderInfo =
                            HolderFactory.create(TesterZoneViewHolder::class.java, data)
                        // region Reacting Log
                        val reactingLogBuilder = this.logProvider.makeDefaultReactBuilder(
                            diData.tareaCd,
                            ReactingLogData.DtlInfo("banr", data.promId)
                        )
                        val impression = reactingLogBuilder?.setImpression(
                            isUnitImpression = true
                        )
                        // endregion
                        addHolder(dataList, HolderFactory.setReacting(holderInfo, impression?.get()), diData)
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

        val uiData = TEmDeliveryWidgetUiMapper.getTEmDeliveryWidget02UiData(diData, reactingLogBuilder?.get())
        // The builder passed to the mapper above has no impression set. The holder gets a second,
        // separate builder that marks a unit impression.
        if (uiData != null) {
            val holderInfo =
                HolderFactory.create(DeliveryWidgetHolder::class.java, uiData)

            // region Reacting Log
            val reactingLog = this.logProvider.makeDefaultReactBuilder(
                diData.tareaCd
            )
            val impression = reactingLog?.setImpression(
                isUnitImpression = true
            )
            // endregion

            addHolder(dataList, HolderFactory.setReacting(holderInfo, impression?.get()), diData)
        }
    }
    // endregion

    // region TEventItemDiData
    fun addEventItemList(diData: TEventItemDiData.List, dataList: ArrayList<HolderInfo>) {
        // A null item list adds nothing. Items whose ui data is null are skipped, so holder count
        // can be lower than itemList size.
        diData.itemList?.forEach { item ->
            val uiData = EventItemUnitHelper.getEventItemListProductUnitData(
                item, bridgeCallback, diData.titleColrCdVal ?: ""
            )

            if (uiData != null) {
                // The ad unit is registered before the holder is created and added, for every item
                // that maps.
                addAdvertUnit(uiData, diData.tareaCd)

                val holderInfo =
                    HolderFactory.create(EventItemProductViewHolder::class.java, uiData)
                // region Reacting Log
                val reactingLog = this.logProvider.makeItemUnitReactBuilder(
                    diData.tareaCd,
                    item
                )
                val impression = reactingLog?.setImpression(
                    isUnitImpression = true
                )
                // endregion
                addHolder(
                    dataList,
                    HolderFactory.setReacting(holderInfo, impression?.get()),
                    diData
                )
            }
        }
    }

    fun addEventItemScroll(
        diData: TEventItemDiData.Scroll,
        dataList: ArrayList<HolderInfo>
    ) {
        // The callback runs per scrolled item with its holder info and index. The outer holder
        // carries only an area-level log without impression.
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
                HolderFactory.setReacting(holderInfo, reactingLogBuilder?.get()),
                diData
            )
        }
    }
    // endregion

    // region TTitleUnitDiData
    fun addTitleUnit(diData: TTitleUnitDiData, dataList: ArrayList<HolderInfo>) {
        // Assigned exactly once in every branch, so a holder is always added. The title unit has
        // no null check on its ui data.
        val holderInfo: HolderInfo

        // Emart mall or grocery always uses the banner holder. Other malls pick by whether an
        // image file name is present.
        if (bridgeCallback.displayMall.isEmartMallOrGrocery()) {
            val uiData = TitleUnitMapper.getTEmTitleUnitUiData(diData)
            holderInfo = HolderFactory.create(BannerViewHolder::class.java, uiData)
        } else {
            // A valid image file name selects the sticker title. Otherwise a text-only title is
            // built.
            if (diData.imgFileNm.isValid) {
                val uiData = TStickerTitleUnitMapper.getTStickerTitleUnitUiData(diData)
                holderInfo = HolderFactory.create(TitleTextViewHolder::class.java, uiData)
            } else {
                val uiData = TitleTextUtils.getTTitleUnitUiData(diData)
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
            HolderFactory.setReacting(holderInfo, reactingLogBuilder?.get()),
            diData
        )
    }
    // endregion

    // region TTitleUnit01DiData
    fun addTitleUnit01(diData: TTitleUnitDiData, dataList: ArrayList<HolderInfo>) {
        // A null result adds nothing, and no log builder is created.
        val uiData = TitleUnit01UiMapper.getTTitleUnit01UiData(diData)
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
                HolderFactory.setReacting(holderInfo, reactingLogBuilder?.get()),
                diData
            )
        }
    }
    // endregion

    // region TCmmItemDiData
    fun addCmmItemList(diData: TCmmItemDiData, dataList: ArrayList<HolderInfo>) {
        // Items that yield no gift pack product are skipped. The others each get an ad unit, a
        // holder and an item-level impression.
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
                val impression = reactingLog?.setImpression(
                    isUnitImpression = true
                )
                // endregion
                addHolder(
                    dataList, HolderFactory.setReacting(holderInfo, impression?.get()),
                    diData
                )
            }
        }
    }
    // endregion

    // region TTogetherItemDiData
    fun addTogetherItem(diData: TTogetherItemDiData, dataList: ArrayList<HolderInfo>) {
        val uiData = TogetherItemUiMapper2.getTTogetherItemUiData(diData, bridgeCallback)
        if (uiData != null) {
            // region Set Tracking
            uiData.itemList.forEachIndexed { index, data ->
                addAdvertUnit(data, diData.tareaCd)
                val reactingLogBuilder = this.logProvider.makeProductUnitReactBuilder(
                    diData.tareaCd,
                    data,
                    index
                )
                // Each together item carries its own impression log, built from its position in
                // itemList. The holder gets a separate log from repItem.
                data.logData = reactingLogBuilder?.setImpression(isUnitImpression = true)?.get()
            }
            // endregion

            val holderInfo =
                HolderFactory.create(BannerViewHolder28::class.java, uiData)

            val adInfo = uiData.repItem
            // Only a BannerList or a TogetherItemContentUiData rep item registers an ad unit and
            // attaches a reacting log here. Any other type of repItem leaves the holder with only
            // what the factory gave it.
            when (adInfo) {
                is BannerList -> {
                    addAdvertUnit(adInfo, diData.tareaCd)
                    val reactingLog =
                        this.logProvider.makeBannerListReactBuilder(
                            diData.tareaCd,
                            adInfo
                        )
                    HolderFactory.setReacting(holderInfo, reactingLog?.setImpression(
                        isUnitImpression = true
                    )?.get())
                }
                is TogetherItemContentUiData -> {
                    addAdvertUnit(adInfo, diData.tareaCd)
                    val reactingLog = this.logProvider.makeProductUnitReactBuilder(
                        diData.tareaCd,
                        adInfo
                    )
                    HolderFactory.setReacting(holderInfo, reactingLog?.setImpression(
                        isUnitImpression = true
                    )?.get())
                }
            }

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
        // With a tab, a null or empty item list adds one category-empty entry and returns. Without
        // a tab, the same list falls through and adds nothing.
        if (tabUiData != null && diData.itemList.isNullOrEmpty()) {
            addCategoryEmpty(dataList, diData, tabUiData)
            return
        }

        // Reached when no tab is given or the list has items. A null list here adds nothing.
        diData.itemList?.forEach { item ->
            val uiData = ProductUnitHelper.getProductUnitData(
                item, bridgeCallback
            )

            if (uiData != null) {
                addAdvertUnit(uiData, diData.tareaCd)
                // The holder class comes from the factory based on bridgeCallback. Every product
                // uses the narrow grid span.
                val productHolder =
                    UnitViewHolderFactory.getBasicImageItemViewHolder(bridgeCallback)
                val holderInfo = HolderFactory.create(
                    productHolder, uiData,
                    GridSpanItem.NarrowGridSpan()
                )

                // region Reacting Log
                val reactingLog = this.logProvider.makeItemUnitReactBuilder(
                    diData.tareaCd,
                    item
                )
                val impression = reactingLog?.setImpression(
                    isUnitImpression = true
                )
                // endregion
                addHolder(
                    dataList, HolderFactory.setReacting(
                        holderInfo, impression?.get()
                    ), diData
                )
            }
        }
    }
    // endregion

    // region TTogetherItem02Di
    fun addTogetherItem02(diData: TTogetherItem02DiData, dataList: ArrayList<HolderInfo>) {
        // Without a banner nothing is added, not even the ad unit, even when the mapper could have
        // built ui data.
        if (diData.banr != null) {
            // region Set Tracking
            addAdvertUnit(diData.banr, diData.tareaCd)
            // endregion

            val uiData = TogetherItemUiMapper.getTTogetherItem02UiData(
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
                addHolder(
                    dataList,
                    HolderFactory.setReacting(holderInfo, reactingLogBuilder?.setImpression(false, true)?.get()),
                    diData
                )
            }
        }
    }
    // endregion
}
