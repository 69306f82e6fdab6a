package com.minolio.feature.search_old.presentation.result.presenter

import android.text.TextUtils
import android.widget.CompoundButton
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.base.presentation.search.constants.ModuleData
import com.minolio.feature.search_old.data.entity.FilterList
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.TypoData
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.minolio.feature.search_old.data.entity.collection.CollectionItemUnitList
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AreaCode
import unnamed.CollectionImageHelper
import unnamed.CollectionType
import unnamed.GridSpanCount
import unnamed.ItemCreator
import unnamed.KeywordPair
import unnamed.ListItem
import unnamed.ListItemBuilder
import unnamed.LogData
import unnamed.LogParam
import unnamed.Logger
import unnamed.ProductBaseItemHelper
import unnamed.ProductUnitMapper
import unnamed.ReactDivCode
import unnamed.ReactingSupportBuilder
import unnamed.RelatedQueryData
import unnamed.RequestParams
import unnamed.SearchEventSection
import unnamed.SearchFilterHelper
import unnamed.SearchParam
import unnamed.SearchResultContract
import unnamed.SearchResultListView
import unnamed.SearchResultRepository
import unnamed.SearchViewTypeUtil

open class SearchResultPresenter(
    private val searchResultRepository: SearchResultRepository
) : FreezingListRefreshPresenter<SearchResultListView>(), SearchResultContract {
    private val TAG = SearchResultPresenter::class.java.name
    var query: String? = null
        protected set
    private val DEFAULT_COLLECTION_INDEX: Int
    private var isTypoErrResearch = false
    private var isReasearch = false
    private var useItemFiler = false
    private var targetType = 0
    private val firstItemUnitListCache = ArrayList<ItemUnit>()
    private var isFisrtQeury = false
    private var mHasCollection = false
    private val mCollectionOrderList = ArrayList<Int>()
    private var isTopDayOffCollection = false
    private val addedCollectionOrderList = ArrayList<Int>()
    private var mTypoErr: KeywordPair<String, String>? = null
    private val searchFilterHelper: SearchFilterHelper = SearchFilterHelper()
    private var searchModeData: ModuleData.Search? = null
    private var mIsFilterSelected = false
    private val from: String
    private var reactDivCd: ReactDivCode
    private var reactingDepth1: String
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var itemCount = 0
    private var searchCollection: SearchCollection? = null

    internal fun goResultUrl(returnUrl: String?) {
        view.loadReturnUrl(returnUrl)
    }

    /**
     * Returns null rather than an empty list when the input is null or empty. Units whose id is
     * already in firstItemUnitListCache are dropped first.
     */
    private fun getRemovedDuplicateItems(itemUnitList: ArrayList<ItemUnit>?): ArrayList<ItemUnit>? {
        Logger.d(TAG, "removeDuplicateItems()")
        if (itemUnitList.isNullOrEmpty()) {
            return null
        }
        var itemUnitListTmp = ArrayList<ItemUnit>()
        for (itemUnit in itemUnitList) {
            val itemId = itemUnit.itemId
            if (!checkItemUnit(firstItemUnitListCache, itemId)) {
                itemUnitListTmp.add(itemUnit)
            }
        }
        // Units also shown in the myTaste collection are then dropped, so a product never appears
        // both in that collection and in the plain list.
        val myTasteDataList = searchCollection?.myTasteList?.dataList
        if (myTasteDataList != null) {
            val collectionItemUnitList = ArrayList<ItemUnit>()
            for (itemUnit in itemUnitListTmp) {
                val itemId = itemUnit.itemId
                if (!checkItemUnit(myTasteDataList, itemId)) {
                    collectionItemUnitList.add(itemUnit)
                }
            }
            itemUnitListTmp = collectionItemUnitList
        }
        // On page 1 with the item filter active, the cached first items are put back at the head.
        // They are re-added after filtering, so they are never removed by it.
        if (isFirstTargetItem) {
            itemUnitListTmp.addAll(0, firstItemUnitListCache)
        }
        return itemUnitListTmp
    }

    /**
     * A typo replacement takes priority over the request. Otherwise index 1 of reqParams is the
     * query, so the array needs at least two entries, and a null there becomes "".
     */
    private fun getQuery(reqParams: Array<String?>): String? {
        val mTypoErr = this.mTypoErr
        return if (mTypoErr != null) {
            mTypoErr.replaced
        } else {
            reqParams[1] ?: ""
        }
    }

    /**
     * Sold-out units are only filtered while another page follows. Ad items are kept even when
     * sold out. On the last page the input list is returned as it is, and a null input with more
     * pages also gives null.
     */
    private fun getRemovedSoldOutItems(itemUnitList: ArrayList<ItemUnit>?): ArrayList<ItemUnit>? {
        var resultItemUnitList: ArrayList<ItemUnit>? = null
        if (hasNext()) {
            if (itemUnitList != null) {
                resultItemUnitList = ArrayList()
                for (itemUnit in itemUnitList) {
                    if (!ProductUnitMapper.isSoldOut(itemUnit) || ProductUnitMapper.isAdItem(itemUnit)) {
                        resultItemUnitList.add(itemUnit)
                    }
                }
            }
        } else {
            resultItemUnitList = itemUnitList
        }
        return resultItemUnitList
    }

    /**
     * True only on page 1. getTarget clears useItemFiler for the "all" targets.
     */
    private val isFirstTargetItem: Boolean
        private get() = useItemFiler && intCurrentPage == 1

    private fun getCollectionItem(
        collectionData: BaseCollection<*>?,
        groupHeader: String? = "",
        layerHeader: String? = "",
        orderIndex: Int = 0
    ): ListItem? {
        // Returns null when the collection has no data or its type maps to no view type. Callers
        // must skip null rather than add an empty row.
        if (collectionData != null && !collectionData.dataList.isNullOrEmpty()) {
            val type = collectionData.collectionType
            // This overwrites the image list on the passed collection, so the caller's object
            // changes too.
            collectionData.setImageList(CollectionImageHelper.getValidImageList(collectionData.dataList, type))
            val unitViewType: Int = SearchViewTypeUtil.getSearchViewType(displayMall.siteNo)
            val spanCount: GridSpanCount = ListItemBuilder.getSpanCountFromViewType(unitViewType)
            val collectionViewType = getCollectionViewType(type, unitViewType)
            if (collectionViewType != null) {
                val item = ListItem(collectionViewType, collectionData, spanCount)
                // Non-blank server headers win. Otherwise the text comes from the type's string
                // resource.
                item["type_collection_text"] =
                    if (!groupHeader.isNullOrBlank()) groupHeader else getCollectionText(type.label)
                item["layer_title_collection"] =
                    if (!layerHeader.isNullOrBlank()) layerHeader else getCollectionText(type.layerTitle)
                item["keyword"] = query
                item["from_search"] = from
                with(ItemCreator) {
                    item.setReacting(
                        reactingDepth1,
                        String.format("\uceec\ub809\uc158_\ub808\uc774\uc5b4_%s", type.type)
                    )
                    item.setReacting(
                        ReactingSupportBuilder.createBuilder(
                            bridgeCallback,
                            "00001_000000022",
                            SearchEventSection.SRCHWD,
                            query,
                            LogData.ReactingUnitBuilder("text")
                                .setUnitText(
                                    LogParam(
                                        "text",
                                        type.type
                                    )
                                )
                                .setUnitIndex(orderIndex)
                        )
                            .setTareaCdOld(
                                AreaCode(
                                    reactingDepth1,
                                    "\uceec\ub809\uc158_\uc601\uc5ed"
                                )
                            )
                            .setSrchRsvDivCd(reactDivCd)
                            .setImpression(isImpression = true)
                            .get()
                    )
                }
                return item
            }
        }
        return null
    }

    private fun getCollectionText(resId: Int): String {
        // A resource id of 0 or below means none is set and yields "".
        return if (resId > 0) {
            SsgApplication.getContext().getString(resId)
        } else ""
    }

    private val collectionLastIndex: Int
        /**
         * When no collection has been added yet, this falls back to DEFAULT_COLLECTION_INDEX.
         */
        private get() = addedCollectionOrderList.maxOrNull() ?: DEFAULT_COLLECTION_INDEX

    private fun getCollectionViewType(type: CollectionType, unitViewType: Int): Int? {
        return if (type === CollectionType.GIFT_TAG) {
            getCollectionGiftViewType(unitViewType)
        } else {
            getCollectionViewType(unitViewType)
        }
    }

    private fun getCollectionOrder(data: BaseCollection<*>?, order: String?): Int? {
        // An order only counts for a collection with data. A non-numeric order gives null, e.g.
        // "3" -> 3 and "x" -> null.
        if (data != null && !data.dataList.isNullOrEmpty() && order != null) {
            return order.toIntOrNull()
        }
        return null
    }

    private fun getDefaultViewType(defaultViewType: String?): Int {
        return SearchViewTypeUtil.getCurrent(
            0,
            if (TextUtils.isEmpty(defaultViewType) || defaultViewType != "lst") "thmb" else "lst"
        )
    }

    private fun getItemCount(itemUnitList: CollectionItemUnitList?): Int {
        return try {
            // A missing or non-numeric count is treated as 0, so isEmptyItemList counts it as
            // empty.
            Integer.parseInt(itemUnitList?.itemCount ?: "0")
        } catch (e: Exception) {
            0
        }
    }

    // Position right after the first item of view type 45, shifted by one when a header is present
    private val itemStartPosition: Int
        private get() {
            var startPosition = -1
            for (i in 0 until model.getCount()) {
                if (model.getItemAtDataArea(i).viewType == 45) {
                    startPosition = i + 1
                    break
                }
            }
            // If no view type 45 exists, this stays -1, or becomes 0 with a header. Example: type
            // 45 at data index 2 gives 3, or 4 with a header.
            if (model.hasHeader()) {
                startPosition++
            }
            return startPosition
        }

    private fun getRelatedProductList(
        itemUnitList: ArrayList<ItemUnit>?,
        query: String,
        isNoItemList: Boolean
    ): ArrayList<ListItem> {
        val dataList = ArrayList<ListItem>()
        val reactDepth2 = ProductBaseItemHelper.getReactingDepth2(
            "\ucd94\ucc9c\uc601\uc5ed_\uc5f0\uad00\uac80\uc0c9\uc5b4",
            isNoItemList
        )
        // extraParam uses the presenter's query, while the footer shows the query passed in.
        val extraParam: SearchParam = SearchParam.Builder().setQuery(this.query).toParam()
        // At most 10 products are shown. The footer is added only when there is at least one, so
        // an empty input gives an empty list.
        if (itemUnitList != null && itemUnitList.size > 0) {
            val size: Int = minOf(itemUnitList.size, 10)
            var i = 0
            while (i < size) {
                val item: ItemUnit = itemUnitList.get(i)
                dataList.add(
                    ProductBaseItemHelper.getProductBaseItem(
                        1,
                        item,
                        bridgeCallback,
                        reactingDepth1,
                        reactDepth2,
                        extraParam,
                        checkedChangeListener = checkedChangeListener
                    )
                )
                i++
            }
            val relatedProductfooter = ListItem(20,
                RelatedQueryData(query, displayMall))
            with(ItemCreator) {
                relatedProductfooter.setReacting(
                    reactingDepth1, reactDepth2,
                    extraParam = extraParam
                )
            }
            dataList.add(relatedProductfooter)
        }
        return dataList
    }

    private fun getSearchTarget(currentPage: Int): String {
        var target = "mobile_api_item"
        // Pages after the first always request the item target. On page 1, a first query takes
        // precedence over a selected filter.
        if (currentPage == 1) {
            if (isFirstQueryTarget) {
                target = "mobile_api_all"
            } else if (mIsFilterSelected) {
                target = "mobile_api_filter"
            }
        }
        return target
    }

    private fun getStoreTarget(currentPage: Int): String? {
        val mode = searchModeData?.mode
        // Modes 3 to 5 and mode 2 have their own targets, and every other mode uses the seller
        // targets. The "all" variants are used only for page 1 of a first query.
        return if (currentPage == 1 && isFirstQueryTarget) {
            if (mode == 3 || mode == 4 || mode == 5) {
                "es_spcshop"
            } else if (mode == 2) {
                "module_all"
            } else {
                "es_seller_all"
            }
        } else {
            if (mode == 3 || mode == 4 || mode == 5) {
                "es_spcshop_item"
            } else if (mode == 2) {
                "module_item"
            } else {
                "es_seller_item"
            }
        }
    }

    private fun getTarget(from: String): String {
        val target: String
        val pageIndex: Int = intCurrentPage
        if ("\ub300\ud654\ubc29_\uac80\uc0c9" == from) {
            target = if (pageIndex > 1) "chat_omni_item" else "chat_omni_all"
            // The chat branch leaves targetType untouched, so its first-query state is not
            // consumed here.
            mIsFilterSelected = searchFilterHelper.isNewFilterSelected()
            setLnbState(target)
        } else {
            mIsFilterSelected = searchFilterHelper.isNewFilterSelected()
            // getStoreTarget and getSearchTarget read targetType through isFirstQueryTarget, so
            // they must run before targetType is reset below.
            target = if (isSpecialStore) getStoreTarget(pageIndex) ?: getSearchTarget(pageIndex) else getSearchTarget(pageIndex)
            setRemoveDtl(target)
            setLnbState(target)
            // isReasearch is taken from targetType before the reset. After this call, targetType
            // is 0 and the next request is no longer a first query.
            isReasearch = targetType == 2 || targetType == 3
            isFisrtQeury = false
            targetType = 0
        }
        when (target) {
            "mobile_api_all", "es_seller_all", "es_spcshop" -> useItemFiler =
                false
        }
        return target
    }

    private fun getTypoKeyword(response: SearchCommon): String {
        val dataList: List<TypoData>? = response.etcCollection?.typoList?.dataList
        if (dataList != null && dataList.size > 0) {
            // Only the first typo entry is used: the original keyword when the search
            // auto-redirected, otherwise the replaced one. With no entries the result is "".
            return if (dataList[0].autoRedirected) {
                dataList[0].keyword
            } else {
                dataList[0].replacedKeyword
            }
        }
        return ""
    }

    private fun hasEventType(benefitFilterList: ArrayList<FilterList>?): Int {
        // Returns the index of the first "event" filter, or -1 when there is none or the list is
        // null.
        benefitFilterList?.forEachIndexed { index, filterList ->
            if (filterList.filterType == "event") {
                return index
            }
        }
        return -1
    }

    private fun initCollectionList() {
        // Resets every piece of collection state together, so stale orders or flags from an
        // earlier search cannot leak into the next one.
        searchCollection = SearchCollection()
        mCollectionOrderList.clear()
        clearIndex()
        mHasCollection = false
        isTopDayOffCollection = false
    }

    private fun isEmptyItemList(searchCommon: SearchCommon?): Boolean {
        return getItemCount(searchCommon?.itemList) <= 0
    }

    private val isFirstQueryTarget: Boolean
        private get() = targetType == 1 || targetType == 2 || targetType == 3

    private val isNoItemList: Boolean
        private get() = reactDivCd == ReactDivCode._30

    private val isSpecialStore: Boolean
        private get() {
            val mode = searchModeData?.mode
            return mode == 2 || mode == 3 || mode == 4 || mode == 5
        }

    // Requests the collection data and suspends until the repository callback delivers it
    internal suspend fun loadCollection(searchYn: String?): SearchCommon? = suspendCoroutine { continuation ->
        Logger.d(TAG, "loadCollection() START")
        val parameters = RequestParams.create()
        parameters.put("query", query)
        parameters.put("target", "mobile_api_collection")
        parameters.put("siteNo", displayMall.siteNo)
        parameters.put("typoErrorYn", if (isTypoErrResearch) "Y" else "N")
        parameters.put("srchYn", searchYn)
        setParamsOnSelectedFilter(parameters)
        // The repository callback must fire exactly once. A second resume throws
        // IllegalStateException, and no call at all leaves the coroutine suspended.
        searchResultRepository.getCollection(displayMall.siteNo, parameters) { searchCommon ->
            continuation.resume(searchCommon)
        }
    }
}
