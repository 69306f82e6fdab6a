/*
 * Turns template area data into view holder entries for a list that the caller owns, attaching
 * reacting log data as it goes. process compares the item's unitType with PmUnitType values and
 * safe-casts the item to the matching data class; an unknown unitType or a failed cast adds
 * nothing. Each section builder asks a ui-data factory to convert the data, often passing lambdas
 * that are given an element and a position, so item and banner logs carry that position. Products
 * and banners are registered through addAdvertUnit. The ui data is wrapped by
 * ItemViewFactory.create in a holder class, optionally given a section log through setReacting,
 * and handed to addHolder together with dataList and the source data.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.premium.TPMImgBannerBrDiData
import com.minolio.feature.template.data.entity.unit.premium.TPMItemSingleSwipeDiData
import com.minolio.feature.template.data.entity.unit.premium.TPMItemUnitDiData
import com.minolio.feature.template.data.entity.unit.premium.TPMQuickTripleDiData
import com.minolio.feature.template.data.entity.unit.premium.TPMSpecialDealItemDiData
import com.minolio.feature.template.data.entity.unit.premium.TPMTimeDealItemDiData
import com.minolio.feature.template.data.entity.unit.premium.TPMTogetherItem2DiData
import com.minolio.feature.template.data.entity.unit.premium.TPMTogetherItemDiData
import com.minolio.feature.template.data.entity.unit.premium.TPMTogetherLinkDiData
import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData
import java.lang.ref.WeakReference
import unnamed.SingleSwipeUiDataFactory.getTPMItemSingleSwipeUiData
import unnamed.TPMTogetherRefreshItemUiData as TogetherRefreshItemUiData
import unnamed.LinkItem as ClickActionWrapper

/**
 * Holds no state of its own; every builder reads the inherited logProvider and bridgeCallback and
 * writes only through addHolder and addAdvertUnit, so builders can be called in any order and the
 * order of calls decides the order of the holders they produce.
 */
class TemplateAdvertProcessor(advertInfo: AdvertiseItem, sectionHelper: SectionHelper, channelHelper: TemplateChannelHelper, logProvider: ReactingLogProvider, bridgeCallback: ScreenContext) : AdvertUnitBuilder(advertInfo, sectionHelper, channelHelper, logProvider, bridgeCallback) {

    /**
     * Only the first matching branch runs. The same data class can serve several unit types:
     * PM_TOGETHER_ITEM, PM_TOGETHER_ITEM_BR and PM_TOGETHER_REFRESH all cast to
     * TPMTogetherItemDiData but lead to different builders. tabUiData is forwarded only to the
     * scroll and dual product builders, where it enables the empty-category placeholder.
     */
    fun process(areaItem: BaseTemplateItemDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>? = null) {
        when {
            areaItem.unitType == PmUnitType.PM_TITLE.unitType -> {
                (areaItem as? TTitleUnitDiData)?.run {
                    addTitleSection(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_ITEM_SCROLL.unitType -> {
                (areaItem as? TPMItemUnitDiData)?.run {
                    addProductScrollSection(this, dataList, tabUiData)
                }
            }

            areaItem.unitType == PmUnitType.PM_ITEM_DUAL.unitType -> {
                (areaItem as? TPMItemUnitDiData)?.run {
                    addProductDualSection(this, dataList, tabUiData)
                }
            }

            areaItem.unitType == PmUnitType.PM_QUICK_TRIPLE.unitType -> {
                (areaItem as? TPMQuickTripleDiData)?.run {
                    addQuickTripleSection(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_TIMEDEAL_ITEM.unitType -> {
                (areaItem as? TPMTimeDealItemDiData)?.run {
                    addTimeDealSection(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_SPECIALDEAL_ITEM.unitType -> {
                (areaItem as? TPMSpecialDealItemDiData)?.run {
                    addSpecialDealSection(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_TOGETHER_ITEM.unitType -> {
                (areaItem as? TPMTogetherItemDiData)?.run {
                    addTogetherItemSection(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_TOGETHER_ITEM_2.unitType -> {
                (areaItem as? TPMTogetherItem2DiData)?.run {
                    addTogetherItem2Section(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_TOGETHER_LINK.unitType -> {
                (areaItem as? TPMTogetherLinkDiData)?.run {
                    addTogetherLinkSection(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_TOGETHER_ITEM_BR.unitType -> {
                (areaItem as? TPMTogetherItemDiData)?.run {
                    addTogetherItemBrSection(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_TOGETHER_ITEM2_BR.unitType -> {
                (areaItem as? TPMTogetherItem2DiData)?.run {
                    addTogetherItem2BrSection(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_ITEM_SINGLE_SWIPE.unitType -> {
                (areaItem as? TPMItemSingleSwipeDiData)?.run {
                    addSingleSwipeSection(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_IMAGE_BANNER_BR.unitType -> {
                (areaItem as? TPMImgBannerBrDiData)?.run {
                    addImgBannerBrSection(this, dataList)
                }
            }

            areaItem.unitType == PmUnitType.PM_TOGETHER_REFRESH.unitType -> {
                (areaItem as? TPMTogetherItemDiData)?.run {
                    addTogetherRefreshSection(this, dataList)
                }
            }
        }
    }

    /**
     * Nothing is added when maiTitleNm1 fails StringUtils2.isValid. Otherwise a ViewAllHolder gets
     * the area's default reacting log, with no per-element logs.
     */
    fun addTitleSection(diData: TTitleUnitDiData, dataList: ArrayList<HolderInfo>) {
        if (StringUtils2.isValid(diData.maiTitleNm1)) {
            val uiData = getTTitleUnitUiData(diData)
            val holderInfo = ItemViewFactory.create(ViewAllHolder::class.java, uiData)
            val reactLogData = logProvider.makeDefaultReactBuilder(diData.tareaCd)?.get()
            addHolder(
                dataList, ItemViewFactory.setReacting(holderInfo, reactLogData), diData
            )
        }
    }

    /**
     * The check is true when itemList is null or empty. With a tab reference present, such a
     * section becomes a category-empty placeholder; without one, building continues and the
     * factory decides the result.
     */
    fun addProductScrollSection(diData: TPMItemUnitDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?) {
        if (tabUiData != null && (diData.itemList?.isEmpty() != false)) {
            addCategoryEmpty(dataList, diData, tabUiData)
            return
        }

        // A valid linkUrl is wrapped in a ClickActionWrapper and passed to the factory, and the
        // lambda handles both kinds of element. Each ProductUnit is registered as an advert unit
        // and gets a product log at its position. The wrapper gets a default log whose detail is
        // "item" with the fixed unit text and unit index pos.
        val uiData = getTPMItemScrollUiData(diData, bridgeCallback, diData.linkUrl.takeIf { StringUtils2.isValid(it) }?.let { ClickActionWrapper(it) }) { listHolder, pos ->
            listHolder.data?.let {
                if (it is ProductUnit) {
                    addAdvertUnit(it, diData.tareaCd)
                    val logData = logProvider.makeProductUnitReactBuilder(diData.tareaCd, it, pos)?.setImpression(false, true)?.get()
                    listHolder.logData = logData
                } else if (it is ClickActionWrapper) {
                    val logData = logProvider.makeDefaultReactBuilder(diData.tareaCd, ReactingLogData.DtlInfo("item").setUnitText(UnitTextInfo("tarea_addt_val", "더보기")).setUnitIndex(pos))?.setImpression(false, true)?.get()
                    listHolder.logData = logData
                }
            }
        }
        // A null result from the factory adds no holder. Otherwise the whole scroll row is a
        // single ImageSwipeViewHolder with the area's default log.
        uiData?.let {
            val holderInfo = ItemViewFactory.create(ImageSwipeViewHolder::class.java, it)
            val reactLogData = logProvider.makeDefaultReactBuilder(diData.tareaCd)?.get()
            addHolder(dataList, ItemViewFactory.setReacting(holderInfo, reactLogData), diData)
        }
    }

    /**
     * The same null-or-empty placeholder rule applies as in the scroll section, but here each
     * product becomes its own ProductUnitViewHolder9 with a DefaultGridSpan.
     */
    fun addProductDualSection(diData: TPMItemUnitDiData, dataList: ArrayList<HolderInfo>, tabUiData: WeakReference<RequestItem>?) {
        if (tabUiData != null && (diData.itemList?.isEmpty() != false)) {
            addCategoryEmpty(dataList, diData, tabUiData)
            return
        }

        // index is the position in itemList, not among the holders added. A null conversion is
        // skipped without renumbering, so with items 0, 1 and 2 where item 1 yields null, holders
        // are logged at positions 0 and 2.
        diData.itemList?.forEachIndexed { index, itemUnit ->
            getPMProductUnitData(itemUnit, diData.hasEngBrandNm.isTrueY(), bridgeCallback, true)?.let {
                addAdvertUnit(it, diData.tareaCd)
                val holderInfo = ItemViewFactory.create(ProductUnitViewHolder9::class.java, it, GridSpanItem.DefaultGridSpan())
                val logData = logProvider.makeProductUnitReactBuilder(diData.tareaCd, it, index)?.setImpression(false, true)?.get()
                addHolder(dataList, ItemViewFactory.setReacting(holderInfo, logData), diData)
            }
        }
    }

    fun addQuickTripleSection(diData: TPMQuickTripleDiData, dataList: ArrayList<HolderInfo>) {
        // The lambda builds a banner log for each banner at its position. The section holder
        // separately gets the area's default log with impression flags (false, true).
        val uiData = getTPMQuickTripleUiData(diData.banrList, diData.hasExpandAll.isTrueY()) { pos, data ->
            logProvider.makeBannerListReactBuilder(diData.tareaCd, data, pos)?.get()
        }
        uiData?.let {
            val holderInfo = ItemViewFactory.create(QuickLinkViewHolder3::class.java, it)
            val logData = logProvider.makeDefaultReactBuilder(diData.tareaCd)?.setImpression(false, true)?.get()
            addHolder(dataList, ItemViewFactory.setReacting(holderInfo, logData), diData)
        }
    }

    /**
     * Only a list of exactly one item takes the single-item path. A null, empty or longer list
     * goes to the list factory, which receives the list as it is.
     */
    fun addTimeDealSection(diData: TPMTimeDealItemDiData, dataList: ArrayList<HolderInfo>) {
        if (diData.itemList?.size == 1) {
            ListUtils2.firstOrNull(diData.itemList)?.let {
                // A null linkUrl is passed as an empty string. The single holder gets one item log
                // built without a position.
                val uiData = getTPMTimedealItemInnerUiData(it, bridgeCallback, diData.linkUrl ?: "", diData.hasEngBrandNm.isTrueY(), false)
                val holderInfo = ItemViewFactory.create(TimeDealViewHolder::class.java, uiData)
                val logData = logProvider.makeItemUnitReactBuilder(diData.tareaCd, it)?.setImpression(false, true)?.get()
                addHolder(dataList, ItemViewFactory.setReacting(holderInfo, logData), diData)
            }
        } else {
            // In the list case, logs come only from the per-item lambda, called with the item and
            // its position; the holder itself gets no setReacting call.
            val uiData = getTPMTimedealItemUiData(diData.itemList, bridgeCallback, diData.linkUrl ?: "", diData.hasEngBrandNm.isTrueY()) { itemUnit, pos ->
                logProvider.makeItemUnitReactBuilder(diData.tareaCd, itemUnit, pos)?.setImpression(false, true)?.get()
            }
            uiData?.let {
                val holderInfo = ItemViewFactory.create(TimeDealViewHolder::class.java, it)
                addHolder(dataList, holderInfo, diData)
            }
        }
    }

    /**
     * Exactly one item gives a BigItemViewHolder; any other size, null included, gives a swipe row
     * shown in a TogetherItem2ViewHolder.
     */
    fun addSpecialDealSection(diData: TPMSpecialDealItemDiData, dataList: ArrayList<HolderInfo>) {
        if (diData.itemList?.size == 1) {
            ListUtils2.firstOrNull(diData.itemList)?.let {
                val uiData = getTPMSpecialDealItemUiData(it)
                // The item log is stored on the ui data before the holder is created, and the same
                // log is then set on the holder through setReacting.
                uiData?.let { data ->
                    data.logData = logProvider.makeItemUnitReactBuilder(diData.tareaCd, it)?.setImpression(false, true)?.get()
                    val holderInfo = ItemViewFactory.create(BigItemViewHolder::class.java, data)
                    addHolder(dataList, ItemViewFactory.setReacting(holderInfo, data.logData), diData)
                }
            }
        } else {
            // This factory's lambda takes the position first and the item second, the reverse of
            // the time-deal list lambda.
            val uiData = getTPMSpecialDealItemSwipeUiData(diData.itemList) { pos, itemUnit ->
                logProvider.makeItemUnitReactBuilder(diData.tareaCd, itemUnit, pos)?.setImpression(false, true)?.get()
            }
            uiData?.let {
                val holderInfo = ItemViewFactory.create(TogetherItem2ViewHolder::class.java, it)
                addHolder(dataList, holderInfo, diData)
            }
        }
    }

    /**
     * A null contentList adds nothing. More than one entry without vertical alignment gives a
     * single swipe holder; otherwise each entry gets its own holder. For example, three entries
     * with vertical alignment give three BannerViewHolder15 holders, and one entry always gives
     * one.
     */
    fun addTogetherItemSection(diData: TPMTogetherItemDiData, dataList: ArrayList<HolderInfo>) {
        diData.contentList?.let { list ->
            if (list.size > 1 && !diData.hasVerticalAlignment.isTrueY()) {
                // Two lambdas are passed: banner logs use impression flags (false, true), while
                // item logs are built without setImpression.
                val uiData = getTPMTogetherItemSwipeUiData(list, bridgeCallback, diData.hasEngBrandNm.isTrueY(), { pos, bannerList ->
                    logProvider.makeBannerListReactBuilder(diData.tareaCd, bannerList, pos)?.setImpression(false, true)?.get()
                }, { pos, itemUnit ->
                    logProvider.makeItemUnitReactBuilder(diData.tareaCd, itemUnit, pos)?.get()
                })
                uiData?.let {
                    val holderInfo = ItemViewFactory.create(NestedListViewHolder3::class.java, it)
                    addHolder(dataList, holderInfo, diData)
                }
            } else {
                // Each entry is converted separately, with false passed for the factory's last
                // flag. An entry whose conversion returns null adds no holder.
                list.forEach { itemInnerData ->
                    val uiData = getTPMTogetherItemUiData(itemInnerData, bridgeCallback, diData.hasEngBrandNm.isTrueY(), false) { pos, itemUnit ->
                        logProvider.makeItemUnitReactBuilder(diData.tareaCd, itemUnit, pos)?.get()
                    }
                    uiData?.let {
                        // A banner log replaces uiData.logData only when the banner has a valid
                        // title. Otherwise the value the factory left there is what setReacting
                        // receives.
                        itemInnerData?.banr?.let { banr ->
                            if (StringUtils2.isValid(banr.maiTitleNm1)) {
                                val logData = logProvider.makeBannerListReactBuilder(diData.tareaCd, banr)?.setImpression(false, true)?.get()
                                uiData.logData = logData
                            }
                        }
                        val holderInfo = ItemViewFactory.create(BannerViewHolder15::class.java, uiData)
                        addHolder(dataList, ItemViewFactory.setReacting(holderInfo, uiData.logData), diData)
                    }
                }
            }
        }
    }

    /**
     * Item logs here use impression flags (true, true). The section log comes from the banner only
     * when its title is valid, and then replaces the factory's logData.
     */
    fun addTogetherItem2Section(diData: TPMTogetherItem2DiData, dataList: ArrayList<HolderInfo>) {
        getTPMTogetherItem2UiData(diData, bridgeCallback) { pos, itemUnit ->
            logProvider.makeItemUnitReactBuilder(diData.tareaCd, itemUnit, pos)?.setImpression(true, true)?.get()
        }?.let { uiData ->
            diData.banr?.takeIf { StringUtils2.isValid(it.maiTitleNm1) }?.let { banr ->
                val logData = logProvider.makeBannerListReactBuilder(diData.tareaCd, banr)?.setImpression(false, true)?.get()
                uiData.logData = logData
            }
            val holderInfo = ItemViewFactory.create(BannerViewHolder3::class.java, uiData)
            addHolder(dataList, ItemViewFactory.setReacting(holderInfo, uiData.logData), diData)
        }
    }

    /**
     * Every log comes from the lambda, called with a banner and its position. The
     * StoreBannerViewHolder gets no section-level log.
     */
    fun addTogetherLinkSection(diData: TPMTogetherLinkDiData, dataList: ArrayList<HolderInfo>) {
        val uiData = getTPMTogetherLinkUiData(diData.banrList) { bannerList, pos ->
            logProvider.makeBannerListReactBuilder(diData.tareaCd, bannerList, pos)?.get()
        }
        uiData?.let {
            val holderInfo = ItemViewFactory.create(StoreBannerViewHolder::class.java, it)
            addHolder(dataList, holderInfo, diData)
        }
    }

    /**
     * The border shows unless hasNoBlur is Y. Each content entry becomes its own
     * BannerViewHolder12.
     */
    fun addTogetherItemBrSection(diData: TPMTogetherItemDiData, dataList: ArrayList<HolderInfo>) {
        val isBorderVisible = !(diData.hasNoBlur.isTrueY())
        // The product lambda registers each ProductUnit as an advert unit and stores a product log
        // on its holder. Elements of any other type are left untouched.
        diData.contentList?.forEachIndexed { index, itemInnerData ->
            val uiData = getTPMTogetherItemBrUiData(itemInnerData, isBorderVisible, bridgeCallback) { productHolder, pos ->
                productHolder.data?.let {
                    if (it is ProductUnit) {
                        addAdvertUnit(it, diData.tareaCd)
                        val logData = logProvider.makeProductUnitReactBuilder(diData.tareaCd, it, pos)?.setImpression(false, true)?.get()
                        productHolder.logData = logData
                    }
                }
            }
            uiData?.let {
                // A banner with a valid title is both registered as an advert unit and logged with
                // the entry's index. For example, the third entry's banner is logged at position
                // 2.
                itemInnerData?.banr?.let { banr ->
                    if (StringUtils2.isValid(banr.maiTitleNm1)) {
                        addAdvertUnit(banr, diData.tareaCd)
                        val logData = logProvider.makeBannerListReactBuilder(diData.tareaCd, banr, index)?.setImpression(false, true)?.get()
                        uiData.logData = logData
                    }
                }
                val holderInfo = ItemViewFactory.create(BannerViewHolder12::class.java, uiData)
                addHolder(dataList, ItemViewFactory.setReacting(holderInfo, uiData.logData), diData)
            }
        }
    }

    fun addTogetherItem2BrSection(diData: TPMTogetherItem2DiData, dataList: ArrayList<HolderInfo>) {
        // The three lambdas, in order, register banner data as advert units, register products
        // after toIAdvertise conversion, and build item logs with impression flags (true, true).
        val uiData = getTPMTogetherItem2BrUiData(diData, bridgeCallback, { banrData ->
            addAdvertUnit(banrData, diData.tareaCd)
        }, { productUnit ->
            addAdvertUnit(productUnit.toIAdvertise(), diData.tareaCd)
        }, { pos, itemUnit ->
            val logData = logProvider.makeItemUnitReactBuilder(diData.tareaCd, itemUnit, pos)?.setImpression(true, true)?.get()
            logData
        })
        uiData?.let {
            // As in addTogetherItem2Section, the banner log replaces uiData.logData only when the
            // title is valid.
            diData.banr?.takeIf { StringUtils2.isValid(it.maiTitleNm1) }?.let { banr ->
                val logData = logProvider.makeBannerListReactBuilder(diData.tareaCd, banr)?.setImpression(false, true)?.get()
                uiData.logData = logData
            }
            // The holder type depends on the display mall
            val holderInfo = ItemViewFactory.create(if (bridgeCallback.displayMall.isEmartMallOrGrocery()) BannerHolder::class.java else Together2BrUiItem::class.java, it)
            addHolder(dataList, ItemViewFactory.setReacting(holderInfo, uiData.logData), diData)
        }
    }

    /**
     * Uses the factory imported from SingleSwipeUiDataFactory. Item logs are built without
     * setImpression, and the ProductCarouselViewHolder gets no section log.
     */
    fun addSingleSwipeSection(diData: TPMItemSingleSwipeDiData, dataList: ArrayList<HolderInfo>) {
        val uniData = getTPMItemSingleSwipeUiData(diData.itemList, bridgeCallback) { itemUnit, pos ->
            val logData = logProvider.makeItemUnitReactBuilder(diData.tareaCd, itemUnit, pos)?.get()
            logData
        }
        uniData?.let {
            val holderInfo = ItemViewFactory.create(ProductCarouselViewHolder::class.java, it)
            addHolder(dataList, holderInfo, diData)
        }
    }

    fun addImgBannerBrSection(diData: TPMImgBannerBrDiData, dataList: ArrayList<HolderInfo>) {
        // Each banner the factory hands to the lambda is registered as an advert unit before its
        // log, with flags (true, true), is returned to the factory.
        getTPmImgBannerBrUiData(diData) {
            pos, data ->
            addAdvertUnit(data, diData.tareaCd)
            logProvider.makeBannerListReactBuilder(diData.tareaCd, data, pos)?.setImpression(true, true)?.get()
        }?.let {
            val holderInfo = ItemViewFactory.create(ImgBannerBrUiItem::class.java, it)
            addHolder(dataList, holderInfo, diData)
        }
    }

    fun addTogetherRefreshSection(
        diData: TPMTogetherItemDiData,
        dataList: ArrayList<HolderInfo>
    ) {
        // The first lambda registers each product, converted with toIAdvertise, as an advert unit.
        // The second builds item logs without impression flags.
        getTPMTogetherRefreshUiData(diData, bridgeCallback, {
            addAdvertUnit(it.toIAdvertise(), diData.tareaCd)
        }, { pos, itemUnit ->
            val logData =
                logProvider.makeItemUnitReactBuilder(diData.tareaCd, itemUnit, pos)?.get()
            logData
        })?.let {
            val holderInfo = ItemViewFactory.create(BannerViewHolder8::class.java, it)
            // The holder-level banner log comes from the origin of the first entry of uiDataList,
            // read through a cast to TogetherRefreshItemUiData. The factory's list must therefore
            // start with such an entry.
            val uiData = it.uiDataList.get(0) as TogetherRefreshItemUiData
            val logData =
                logProvider.makeBannerListReactBuilder(diData.tareaCd, uiData.origin)
                    ?.setImpression(false, true)?.get()
            addHolder(
                dataList,
                ItemViewFactory.setReacting(holderInfo, logData),
                diData
            )
        }
    }
}
