/*
 * Turns recommendation data (AssoData) into a flat list of grid items. Each item gets a narrow
 * span and a reacting log built from the screen context, the entry's tareaCd, and the filter
 * state's itemId and siteNo. getRecomData walks assoItemList. Entries of type "10" expand through
 * buildAssoItems into a title, promotion items, products and an optional more item. Entries of
 * type "20" become at most one content-set item through buildContentsItem and buildContentSet.
 * Most builders return null for null or empty input, and callers skip those results instead of
 * adding them.
 */
package unnamed

import unnamed.GridSpanItem.NarrowGridSpan
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoContentsUnit
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoEndPlusUnit
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoItem
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoTitleUnit
import com.minolio.base.data.entity.PromotionUnit
import unnamed.ReactingBuilders.Companion.createBuilder
import unnamed.ReactingBuilders.ItemUnitReactHelper
import unnamed.ReactingBuilders.ItemUnitReactHelper.getDtlInfo
import unnamed.ReactingBuilders.ReactBuilder
import unnamed.ProductUnitHelper.getProductUnitData

object RecomItemMapper {

    /**
     * Returns null when the title yields no header UI data. Otherwise it returns a header item
     * whose log carries a fixed "text" detail and setImpression(false, false), unlike the product
     * and promotion logs, which pass (false, true).
     */
    fun buildTitleItem(
        titleUnit: AssoTitleUnit?,
        viewTypeData: CompositeViewType,
        tareaCd: String,
        bridgeCallback: ScreenContext,
        pdState: ProductFilterState,
    ): ListItemData? {

        val vtContentSet = viewTypeData

        val titleUi = getRecomHeaderUiData(titleUnit) ?: return null
        val logData = createBuilder(
            bridgeCallback,
            tareaCd,
            CommType.ITEM,
            pdState.itemId,
            ReactingLogData.DtlInfo("text", "", "")
        ).setImpression(false, false)
            .setSiteNo(pdState.siteNo)
            .get()

        return ItemFactory.create(vtContentSet.header, titleUi, logData)
            .setSpanItem(NarrowGridSpan())
    }

    /**
     * Returns null when no more-UI data can be built. Unlike the other builders here, its log gets
     * no setImpression call.
     */
    fun buildMoreItem(
        data: AssoEndPlusUnit,
        moreType: Int,
        tareaCd: String,
        bridgeCallback: ScreenContext,
        pdState: ProductFilterState,
    ): ListItemData? {
        val moreUi = getRecomMoreUiData(data, bridgeCallback) ?: return null

        val moreLog = createBuilder(
            bridgeCallback,
            tareaCd,
            CommType.ITEM,
            pdState.itemId,
            ReactingLogData.DtlInfo("text", "", "")
        ).setSiteNo(pdState.siteNo).get()

        return ItemFactory.create(moreType, moreUi, moreLog)
            .setSpanItem(NarrowGridSpan())
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns the items that convert to
     * ProductUnit, in order, followed by the more item when moreUnit is given and builds. The
     * result can hold only the more item if no product converts.
     */
    fun buildItemList(
        itemList: ArrayList<ItemUnit>?,
        moreUnit: AssoEndPlusUnit?,
        viewTypeData: CompositeViewType,
        tareaCd: String,
        bridgeCallback: ScreenContext,
        pdState: ProductFilterState,
        indexStart: Int,
    ): ArrayList<ListItemData>? {

        val items = itemList?.takeIf { it.isNotEmpty() } ?: return null
        val vtContentSet = viewTypeData

        val result = ArrayList<ListItemData>()

        //상품 리스트
        items.forEachIndexed { index, item ->
            val productData = getProductUnitData(item, bridgeCallback)

            // Items that fail to convert are skipped silently, and the indices of later items are
            // not shifted.
            if (productData != null) {
                val log = createBuilder(
                    bridgeCallback,
                    tareaCd,
                    CommType.ITEM,
                    pdState.itemId,
                    productData.itemUnit.getDtlInfo(index + indexStart)
                )
                    .setSiteNo(pdState.siteNo).setImpression(false, true)
                    .get()

                result.add(
                    ItemFactory.create(vtContentSet.item, productData, log)
                        .setSpanItem(NarrowGridSpan())
                )
            }
        }

        //더보기 하는 경우
        if (moreUnit != null) {
            // The more item always goes last, after every product, and uses the more view type
            // from viewTypeData.
            buildMoreItem(
                moreUnit,
                vtContentSet.more,
                tareaCd,
                bridgeCallback,
                pdState
            )?.let {
                result.add(it)
            }
        }

        return result
    }

    /**
     * Returns null for a null or empty list. Otherwise every promotion produces exactly one item;
     * none are filtered out.
     */
    fun buildPromotionItems(
        promList: ArrayList<PromotionUnit>?,
        vtEvent: Int,
        tareaCd: String,
        bridgeCallback: ScreenContext,
        pdState: ProductFilterState,
    ): ArrayList<ListItemData>? {

        val items = promList?.takeIf { it.isNotEmpty() } ?: return null
        val list = ArrayList<ListItemData>()

        items.forEach { unit ->
            // subTitle 자리에는 같은 A 를 조합한 내용 나와야 함
            //A,B 두개 있으면 한 라인으로
            //없으면 있는것만 푸쉬

            val subTitleShow = String.format(
                "%s %s",
                unit.subtitlNm1 ?: "",
                unit.subtitlNm2 ?: ""
            ).trim { it <= ' ' }


            val evtUi = getRecomEventUiData(unit)

            // A blank combined subtitle leaves whatever subtitle getRecomEventUiData already set.
            if (subTitleShow.isNotEmpty()) {
                evtUi.subTitle = subTitleShow
            }
            val log = createBuilder(
                bridgeCallback,
                tareaCd,
                CommType.ITEM,
                pdState.itemId,
                ReactingLogData.DtlInfo("prom", unit.promId, "")
            )
                .setSiteNo(pdState.siteNo)
                .setImpression(false, true)
                .get()
            list.add(
                ItemFactory.create(vtEvent, evtUi, log)
                    .setSpanItem(NarrowGridSpan())
            )
        }
        return list
    }

    fun buildContentSet(
        type: String,
        contentsUnit: AssoContentsUnit,
        itemList: ArrayList<ItemUnit>?,
        viewTypeData: CompositeViewType,
        tareaCd: String,
        bridgeCallback: ScreenContext,
        pdState: ProductFilterState,
    ): ListItemData? {
        // Only type "40" builds anything here; every other type returns null. buildContentsItem
        // has already filtered out null and "00".
        if ("40" != type) {
            return null
        }


        val vtContentSet = viewTypeData

        val contentSetUi = getRecomContentSetUiData(contentsUnit)

        // The content-set item is built even with no products; the subtitle and swipe products are
        // added only when itemList has entries.
        if (!itemList.isNullOrEmpty()) {

            contentSetUi.subTitle = contentsUnit.selrhSubtitlNm


            // 상품 리스트
            val swipeItemData = getSwipeProductUnitData(
                itemList,
                bridgeCallback,
                "COMPACT",
                null,
                { yp, index ->
                    applyItemImpression(
                        bridgeCallback,
                        tareaCd,
                        pdState,
                        yp,
                        index
                    )
                }
                , false
            )
            contentSetUi.swipeProductUnit = swipeItemData
        }

        return ItemFactory.create(
            vtContentSet.planShop,
            contentSetUi,
            createLogBuilder(bridgeCallback, tareaCd, pdState).setImpression(true).get()
        )

    }

     fun getRecomData(
        assoData: AssoData?,
        viewTypeData: CompositeViewType,
        bridgeCallback: ScreenContext,
        pdState: ProductFilterState,
        indexStart: Int = 0,
    ): ArrayList<ListItemData>? {
        // indexStart reaches only type "10" entries. Types other than "10" and "20" are ignored.
        // The method returns an empty list, not null, when entries exist but none produce output.
        val assoAll = assoData ?: return null

        val assoItems = assoAll.assoItemList?.takeIf { it.isNotEmpty() } ?: return null
        val list = ArrayList<ListItemData>()

        // 캐러셀 또는 전시
        for (assoItem in assoItems) {
            when (assoItem.type) {
                "10" -> {
                    // A null or empty carousel result adds nothing, so the list keeps only the
                    // entries that yielded items.
                    val carouselList =
                        buildAssoItems(assoItem, viewTypeData, bridgeCallback, pdState, indexStart)
                    carouselList?.takeIf { it.isNotEmpty() }?.let { list.addAll(it) }
                }

                "20" -> {
                    buildContentsItem(assoItem, viewTypeData, bridgeCallback, pdState)?.let {
                        list.add(it)
                    }
                }
            }
        }

        return list
    }

    private fun applyItemImpression(
        bridgeCallback: ScreenContext,
        tareaCd: String,
        pdState: ProductFilterState,
        yp: HolderInfo,
        index: Int,
    ) {
        val productUnit = yp.data
        // The holder's logData is replaced only when its data is a ProductUnit; other holders keep
        // their existing log.
        if (productUnit is ProductUnit) {

            val reactBuilder = createLogBuilder(bridgeCallback, tareaCd, pdState)

            yp.logData = reactBuilder
                .setDtlInfo(productUnit.itemUnit.getDtlInfo(index))
                .setImpression(false, true)
                .get()
        }
    }


    private fun buildAssoItems(
        assoItem: AssoItem?,
        viewTypeData: CompositeViewType,
        bridgeCallback: ScreenContext,
        pdState: ProductFilterState,
        indexStart: Int,
    ): ArrayList<ListItemData>? {

        val carousel = assoItem ?: return null

        val carouselList = ArrayList<ListItemData>()

        // Tracks whether an item has already been marked with setImpression(true), so that only
        // the first entry added to this carousel is marked.
        var isFirst = false


        // 제목
        val titleItem = carousel.titleUnit
        buildTitleItem(
            titleItem,
            viewTypeData,
            carousel.tareaCd.orEmpty(),
            bridgeCallback,
            pdState
        )?.let {
            // When a title exists it takes the mark, and the promotions and products below stay
            // unmarked.
            it.setImpression(true)
            carouselList.add(it)
            isFirst = true
        }


        // 이벤트
        buildPromotionItems(
            carousel.eventPromList,
            viewTypeData.promotion,
            carousel.tareaCd.orEmpty(),
            bridgeCallback,
            pdState
        )?.takeIf { it.isNotEmpty() }?.let {
            // Without a title, the first promotion takes the mark.
            if (!isFirst) {
                it[0].setImpression(true)
                isFirst = true
            }

            carouselList.addAll(it)
        }


        // 아이템 리스트
        val itemList = carousel.itemList
        buildItemList(
            itemList,
            carousel.endPlusUnit,
            viewTypeData,
            carousel.tareaCd.orEmpty(),
            bridgeCallback,
            pdState,
            indexStart
        )?.takeIf { it.isNotEmpty() }?.let {
            // The first product, or the more item when no product converted, is marked only if
            // neither a title nor a promotion was added. isFirst is not updated because nothing
            // follows.
            if (!isFirst) {
                it[0].setImpression(true)
            }
            carouselList.addAll(it)
        }

        return carouselList
    }

    private fun buildContentsItem(
        assoItem: AssoItem?,
        viewTypeData: CompositeViewType,
        bridgeCallback: ScreenContext,
        pdState: ProductFilterState,
    ): ListItemData? {

        val contents = assoItem ?: return null
        val contentsUnit = contents.contentsUnit ?: return null

        val type = contentsUnit.sellerBaseKind
        // Returns null when the item, its contentsUnit or its sellerBaseKind is missing, or when
        // sellerBaseKind is "00". Any other kind is passed to buildContentSet, which accepts only
        // "40".
        if (type == null || "00" == type) {
            return null
        }

        return buildContentSet(
            type,
            contentsUnit,
            contents.itemList,
            viewTypeData,
            contents.tareaCd.orEmpty(),
            bridgeCallback,
            pdState
        )
    }

    private fun createLogBuilder(
        bridgeCallback: ScreenContext,
        tareaCd: String,
        pdState: ProductFilterState,
    ): ReactBuilder {
        // Shared log builder with a "text" detail and the filter's siteNo. Callers then add their
        // own detail or impression settings before get().
        return createBuilder(
            bridgeCallback,
            tareaCd,
            CommType.ITEM,
            pdState.itemId,
            ReactingLogData.DtlInfo("text")
        )
            .setSiteNo(pdState.siteNo)
    }
}
