/*
 * Turns a list of client module units into view holder entries, each tagged with reaction log data
 * and, where present, advertisement data. process walks the units in order and sends each one,
 * matched by unit type and class, to a builder method. That method derives UI data, asks
 * logProvider for a log builder per item and per unit, creates the holder through ItemViewFactory
 * and appends it through addHolder. The only state carried between units is the keyword swipe UI
 * data, which later triple image units use as their tab source.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.abcmm.data.entity.module.unit.imgitemswipe.ClientModuleImgItemSwipeDiData
import com.minolio.feature.abcmm.data.entity.module.unit.titleunit.TitleUnitDiData
import com.minolio.feature.search.abcmm.data.entity.unit.keywordswipe.KeywordSwipeDiData
import com.minolio.feature.search.abcmm.data.entity.unit.tripleimgitem.TripleImgItemDiData
import com.minolio.feature.search.aipick.data.entity.unit.quickhoribanner.QuickHoriBannerDiData
import com.minolio.feature.search.result.data.entity.unit.srchbanr.SrchBanrDiData
import com.minolio.feature.search.result.data.entity.unit.storeheader.StoreHeaderDiData

import java.lang.ref.WeakReference
import unnamed.ReactingBuilders.ItemUnitReactHelper
import unnamed.SearchBannerViewHolder as SearchBannerHolder

/**
 * logProvider returns nullable builders, so any log value built here can end up null.
 * bridgeCallback is the screen context handed to the UI data builders and the collection layer.
 */
class UnitHolderMapper(private val logProvider: ClientModuleReactBuilder, private val bridgeCallback: ScreenContext) {
    private fun processStoreHeader(data: StoreHeaderDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getGlobalTitleBarUiData(data)
        // A store header that yields no title bar UI data adds no holder.
        if (uiData != null) {
            addHolder(holderList, data, ItemViewFactory.create(SearchTitleBarHolder::class.java, uiData))
        }
    }

    private fun processSrchBanr(data: SrchBanrDiData, holderList: ArrayList<HolderInfo>) {
        // A null banner list adds nothing. Otherwise one holder is added for each banner that
        // yields UI data.
        val banrList = data.banrList ?: return
        for (origin in banrList) {
            val uiData = getSrchBanrUiData(origin, data.hasUiMargin)
            if (uiData != null) {
                val holderInfo = ItemViewFactory.create(SearchBannerHolder::class.java, uiData)
                val adData = uiData.origin.getAdvertiseItem()
                // The advert item takes the banner's PV flag before it is attached to the holder.
                adData?.run { allowToSendPV = uiData.origin.isAdvertPvYn() }
                holderInfo.advertiseItem = adData
                // The advert bid id is preferred over the search criterion id when present
                var dtlPathId = uiData.origin.advertBidId
                // An empty bid id falls back to the search criterion id, just like a null one.
                if (dtlPathId.isNullOrEmpty()) {
                    dtlPathId = uiData.origin.srchCritnId
                }
                // -1 marks a banner without a unit index.
                val referenceId = uiData.origin.unitInx ?: -1
                // Log data is built per banner from its detail path id, model info, unit index and
                // advert fields.
                val logData = logProvider.getReactBuilder(data, DtlInfo("banr", dtlPathId, uiData.origin.mdlInfo)
                            .setUnitIndex(referenceId)
                            .setAdvertise(uiData.origin))
                            ?.setImpression(false, false)?.addImpression(false, true)?.get()
                addHolder(holderList, data, ItemViewFactory.setReacting(holderInfo, logData))
            }
        }
    }

    private fun processTitleUnit(data: TitleUnitDiData, list: ArrayList<HolderInfo>) {
        // Unlike the other builders, this one adds a holder for every title unit without checking
        // its UI data.
        val holderInfo = ItemViewFactory.create(UnitLinkViewHolder::class.java, getTitleUnitUiData(data))
        val logData = logProvider.getReactBuilder(data, DtlInfo("text", data.advertBidId).setAdvertise(data))?.setImpression(false, true)?.get()
        val reactHolerInfo = ItemViewFactory.setReacting(holderInfo, logData)
        // Set on the holder returned by setReacting and before addHolder, so bindHolderInfo sees
        // the advert item and fills in its area id.
        reactHolerInfo.advertiseItem = data.getAdvertiseItem()?.also {
            it.allowToSendPV = data.isAdvertPvYn
        }
        addHolder(list, data, reactHolerInfo)
    }

    private fun processImgItemSwipe(data: ClientModuleImgItemSwipeDiData, list: ArrayList<HolderInfo>) {
        // The trailing lambda gives the UI data builder a way to open the collection layer for
        // this unit's more data.
        var uiData = getClientModuleImgItemSwipeUiData(bridgeCallback, data, true) {
            addMoreCollectionLayer(data, this)
        }

        // A null UI data result adds no holder. Otherwise each swipe entry is given its own log
        // data before the whole swipe is wrapped as one holder.
        uiData?.let { imgSwipeUiData ->
            imgSwipeUiData.dataList.forEach {
                var logData: ReactingLogData? = null
                val innerData = it.data
                // Product entries get item-level log data from their item unit's detail info and
                // unit index, plus the item unit reaction fields. The cast to AdvertInfo assumes
                // every ProductUnit here also implements it.
                if (innerData is ProductUnit) {
                    val itemUnitData = innerData.itemUnit as ClientModuleItemUnit
                    logData = logProvider.getReactBuilder(data, itemUnitData.getDtlInfo(itemUnitData.unitInx))
                            ?.also {
                                ItemUnitReactHelper.setReactBuilder(it, itemUnitData)
                                it.setImpression(false, true)
                            }
                        ?.get()
                    it.logData = logData
                    it.advertiseItem = (innerData as AdvertInfo).getAdvertiseItem()
                } else {
                    // Any other entry is logged as a text item carrying a fixed unit text.
                    it.logData = logProvider.getReactBuilder(data, DtlInfo("text")
                        .setUnitText(UnitTextInfo("tarea_addt_val", "더보기")))
                        ?.get()
                }
            }
            // The whole swipe becomes a single holder with its own unit-level log, built
            // separately from the per-entry logs.
            val holderInfo = ItemViewFactory.create(ProdUnitImageSwipeHolder::class.java, imgSwipeUiData)
            val logData = logProvider.getReactBuilder(data, DtlInfo("text"))
                    ?.setImpression(false, false)?.get()
            addHolder(list, data, ItemViewFactory.setReacting(holderInfo, logData))
        }
    }

    private fun addMoreCollectionLayer(data: ClientModuleImgItemSwipeDiData, mapper: UnitHolderMapper) {
        // Opens the layer with the unit's more data, a freshly built text log value and the
        // mapper's screen context.
        CollectionLayerLauncher.addCollectionLayer(
            data.moreData,
            mapper.logProvider.getReactBuilder(data, DtlInfo("text"))
                ?.get(), mapper.bridgeCallback
        )
    }

    private fun processQuickHoriBanner(data: QuickHoriBannerDiData, holderList: ArrayList<HolderInfo>) {
        val uiData = getQuickHoriBannerUiData(data)
        uiData?.let {
            val dataList = it.dataList
            // Each banner item gets its own log, keyed by its id, model info, name and unit index,
            // which is -1 when absent.
            dataList.forEach { item ->
                val logData = logProvider.getReactBuilder(data,
                    DtlInfo("banr", item.origin.id, item.origin.modelInfo)
                        .setUnitText(UnitTextInfo("text", item.origin.name))
                        .setUnitIndex(item.origin.unitInx ?: -1))
                    ?.setImpression(false, true)?.get()
                item.logData = logData
            }

            // All banner items share one holder, whose unit-level log is built after the item
            // logs.
            val holderInfo = ItemViewFactory.create(QuickLinkViewHolder7::class.java, it)
            val logHolder = logProvider.getReactBuilder(data, DtlInfo("text"))
                ?.setImpression(false, false)?.get()
            addHolder(holderList, data, ItemViewFactory.setReacting(holderInfo, logHolder))
        }
    }

    /**
     * Returns the UI data so process can hand it to later triple image units. Returns null when
     * the mapper yields nothing, and in that case no holder is added.
     */
    private fun processKeywordSwipe(data: KeywordSwipeDiData, holderList: ArrayList<HolderInfo>): KeywordSwipeUiData? {
        val uiData = KeywordSwipeUiMapper.getKeywordSwipeUiData(data)
        uiData?.let {
            for (item in it.tabList) {
                // Each tab is logged with its keyword as unit text and its unit index, or -1 when
                // absent.
                val dtlInfo = DtlInfo("text").setUnitText(UnitTextInfo("text", item.getOrigin().keyword)).setUnitIndex(item.getOrigin().unitInx ?: -1)
                item.logData = logProvider.getReactBuilder(data, dtlInfo)?.setImpression(false, true)?.get()
            }

            val holderInfo = ItemViewFactory.create(KeywordTabsHolder::class.java, it)
            val logData = logProvider.getReactBuilder(data, DtlInfo("text"))?.get()
            addHolder(holderList, data, ItemViewFactory.setReacting(holderInfo, logData))
            return it
        }
        return null
    }

    private fun processTripleImgItem(data: TripleImgItemDiData, holderList: ArrayList<HolderInfo>, keywordSwipeData: KeywordSwipeUiData?) {
        val uiData = getTripleImgItemUiData(
            data.dataList,
            bridgeCallback.displayMall.isShinsegaeDeptMall,
            bridgeCallback
        )

        // Held weakly, so the pager data does not keep the keyword swipe data alive. It is null
        // when no keyword swipe is available.
        uiData.tabDataRef = keywordSwipeData?.let { WeakReference(it) }

        for (pagerData in uiData.pagerList) {
            // Every pager takes the keyword of the currently selected tab, or an empty string when
            // there is none.
            pagerData.tabNm = keywordSwipeData?.selectedItem?.getOrigin()?.keyword ?: ""
            for (product in pagerData.productList) {
                val itemUnitData = product.itemUnit as ClientModuleItemUnit
                // The selected keyword is appended as unit text to each product's item-level log,
                // so the log reflects the tab shown when the holders were built.
                val logData = logProvider.getReactBuilder(data,
                    itemUnitData.getDtlInfo(itemUnitData.unitInx).addUnitText(UnitTextInfo("text", keywordSwipeData?.selectedItem?.getOrigin()?.keyword)))
                    ?.also {
                        ItemUnitReactHelper.setReactBuilder(it, itemUnitData)
                        it.setImpression(false, true)
                    }
                    ?.get()
                product.logData = logData
                // The product's advert item is copied onto adData, next to its log data.
                product.adData = product.getAdvertiseItem()
            }
        }
        val holderInfo = ItemViewFactory.create(TabPagerViewHolder::class.java, uiData)
        val logData = logProvider.getReactBuilder(data, DtlInfo("text"))
            ?.setImpression(false, false)?.get()
        addHolder(holderList, data, ItemViewFactory.setReacting(holderInfo, logData))
    }

    /**
     * Every holder passes through here, so an advert item must already be set on it to receive an
     * area id.
     */
    private fun addHolder(holderList: ArrayList<HolderInfo>, origin: BaseClientModuleItemDiData, info: HolderInfo) {
        bindHolderInfo(origin, info)
        holderList.add(info)
    }

    private fun bindHolderInfo(origin: BaseClientModuleItemDiData, info: HolderInfo) {
        // The original unit is kept on the holder as extra data.
        info.extraData = ClientModuleUnitInfo(origin)
        info.advertiseItem?.run {
            // The area id comes from the unit's react data and is null when that data is missing.
            areaid = origin.react?.tareaCd
        }
    }

    // Maps each unit to its holder; the first keyword swipe supplies the tab data for following triple image units
    fun process(dataList: ArrayList<out BaseClientModuleItemDiData>?, _swipeData: KeywordSwipeUiData? = null): ArrayList<HolderInfo> {
        // A null list yields an empty result. Unit types not listed below are skipped, as are
        // units whose class does not match their type.
        val list = ArrayList<HolderInfo>()
        dataList?.run {
            // Starts from the passed-in swipe data, so a triple image unit that comes before any
            // keyword swipe uses that value, which is null by default.
            var keywordSwipeData: KeywordSwipeUiData? = _swipeData
            for (data in this) {
                when (data.unitType) {
                    UnitType.STORE_HEADER.unitType -> {
                        if (data is StoreHeaderDiData) processStoreHeader(data, list)
                    }

                    UnitType.SRCH_BANR.unitType -> {
                        if (data is SrchBanrDiData) processSrchBanr(data, list)
                    }

                    UnitType.TITLE_UNIT.unitType -> {
                        if (data is TitleUnitDiData) processTitleUnit(data, list)
                    }

                    UnitType.IMG_ITEM_SWIPE.unitType -> {
                        if (data is ClientModuleImgItemSwipeDiData) processImgItemSwipe(data, list)
                    }

                    UnitType.QUICK_HORI_BANNER.unitType -> {
                        if (data is QuickHoriBannerDiData) processQuickHoriBanner(data, list)
                    }

                    UnitType.AIPICK_KEYWORD_SWIPE.unitType -> {
                        if (data is KeywordSwipeDiData) {
                            val result = processKeywordSwipe(data, list)
                            // Once a value is set, later keyword swipes still add their holders
                            // but do not replace it. A null result leaves the slot open for the
                            // next keyword swipe.
                            if (keywordSwipeData == null) {
                                keywordSwipeData = result
                            }
                        }
                    }

                    UnitType.TRIPLE_IMG_ITEM.unitType -> {
                        if (data is TripleImgItemDiData) processTripleImgItem(data, list, keywordSwipeData)
                    }
                }
            }
        }
        return list
    }
}
