package com.minolio.feature.search_old.presentation.result.presenter

import android.text.TextUtils
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.feature.search_old.data.entity.DayOffInfo
import com.minolio.feature.search_old.data.entity.RecomQRData
import com.minolio.feature.search_old.data.entity.Total
import com.minolio.feature.search_old.data.entity.collection.CollectionItemCrossRecomList
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import unnamed.CollectionImageHelper
import unnamed.CollectionType
import unnamed.FilterConverter
import unnamed.FilterItemTagObject
import unnamed.HtmlUtil
import unnamed.ItemCreator
import unnamed.ItemLayoutOption
import unnamed.ListItem
import unnamed.LogData
import unnamed.LogParam
import unnamed.NoResultTitleData
import unnamed.ReactDivCode
import unnamed.ReactingLogger
import unnamed.SearchEventSection
import unnamed.SearchFilterHelper
import unnamed.SearchParam
import unnamed.SearchResultContract
import unnamed.SearchResultListView
import unnamed.SectionTitleData
import unnamed.StringRes2
import unnamed.StringUtils2
import unnamed.SwipeMoreData
import unnamed.TagHolder
import unnamed.getSwipeProductUnitData
import unnamed.isValid
import unnamed.sendReacting

open class SearchResultPresenter(
        val from: String,
        private val searchFilterHelper: SearchFilterHelper
) : FreezingListRefreshPresenter<SearchResultListView>(), SearchResultContract {

    companion object {
        private const val GIFT_WISH_INDEX = 0
        private const val GIFT_FRIEND_INDEX = 1
        private const val GIFT_TOP_INDEX = 2
    }

    var query: String? = null
        private set

    private var isTopDayOffCollection = false

    private var reactIndex = 0

    private var recomQRQuery: RecomQRData? = null

    private var searchCollection: SearchCollection? = null

    private var topDayOffCollection: ArrayList<ListItem>? = null

    private var openCollectionLayerValue: String = ""

    private var targetType = 0

    private val firstItemUnitListCache: ArrayList<ItemUnit> = ArrayList()

    private var mOnlyItemUnitCount = 0

    private var mTotalCount = 0

    //추천 콜렉션
    private val mCollectionOrderList: ArrayList<Int> = ArrayList()
    private val addedCollectionOrderList: ArrayList<Int> = ArrayList()

    private var adInsertedIndex: ArrayList<Int> = ArrayList()

    private lateinit var reactDivCd: ReactDivCode

    private fun addCollectionData(order: Int, position: Int?, baseItemList: ArrayList<ListItem>) {
        // No collections are inserted while a new filter is selected.
        if (searchFilterHelper.isNewFilterSelected) {
            return
        }
        val collectionData = CollectionImageHelper.getCollectionData(order.toString(), searchCollection, bridgeCallback)
        if (collectionData != null) {
            collectionData.query = query
            when (collectionData.collectionType) {
                CollectionType.TASTE -> {
                    val title = StringUtils2.getString(arrayOf(collectionData.maiTitleNm1, collectionData.maiTitleNm2), " ")
                    if (TextUtils.equals(collectionData.dataType, "list")) {
                        val itemList = ArrayList<ItemUnit>()
                        // Every entry of a "list" taste collection is cast to ItemUnit, and any
                        // other type throws here.
                        collectionData.dataList.forEach { itemList.add(it as ItemUnit) }
                        collectionData.collectionType = CollectionType.TASTE_LIST
                        val titleItem = ItemCreator.create(40, SectionTitleData(title), layoutOption = ItemLayoutOption.Linear())
                        // the swipe row shows at most 20 items
                        val swipeList = if (itemList.size > 20) ArrayList(itemList.subList(0, 20)) else itemList
                        val swipeItem = ItemCreator.create(6, getSwipeProductUnitData(swipeList, bridgeCallback, "DEFAULT",
                                if (itemList.size >= 20) SwipeMoreData({ showCollectionSwipeMore(collectionData, title) }) else null,
                                { holderInfo, _ ->
                                    with(ReactingLogger) {
                                        holderInfo.setReacting(from, "\uceec\ub809\uc158_\uad6c\uc88c_\ub0b4\ucde8\ud0c0\ucde8")
                                    }
                                }))
                        swipeItem.set("keyword", query)
                        swipeItem.set("from_search", from)
                        val collectionItems = arrayListOf(titleItem, swipeItem)
                        // An insert position past the end, or none at all, appends the items
                        // instead.
                        if (position != null && position < baseItemList.size) {
                            baseItemList.addAll(position, collectionItems)
                        } else {
                            baseItemList.addAll(collectionItems)
                        }
                        addToCollectionOrderList(order)
                    } else if (TextUtils.equals(collectionData.dataType, "collection")) {
                        val collectionItem = getCollectionItem(collectionData, layerTitle = title, order = order)
                        if (collectionItem != null) {
                            if (position != null && position < baseItemList.size) {
                                baseItemList.add(position, collectionItem)
                            } else {
                                baseItemList.add(collectionItem)
                            }
                            addToCollectionOrderList(order)
                        }
                    }
                }
                CollectionType.CROSS_RECOM -> {
                    if (collectionData is CollectionItemCrossRecomList) {
                        val collectionItem = getCollectionItem(collectionData, collectionData.itemCrossMallTitle, collectionData.itemCrossDtlTitle, order)
                        if (collectionItem != null) {
                            if (position != null && position < baseItemList.size) {
                                baseItemList.add(position, collectionItem)
                            } else {
                                baseItemList.add(collectionItem)
                            }
                            addToCollectionOrderList(order)
                        }
                    }
                }
                else -> {
                    val collectionItem = getCollectionItem(collectionData, order = order)
                    if (collectionItem != null) {
                        if (position != null && position < baseItemList.size) {
                            baseItemList.add(position, collectionItem)
                        } else {
                            baseItemList.add(collectionItem)
                        }
                        addToCollectionOrderList(order)
                    }
                }
            }
        }
    }

    private fun addDayOffInfo(dest: ArrayList<ListItem>, isTop: Boolean = false, isDayOffTop: Boolean = false) {
        searchCollection?.salestrClosedDays?.let {
            if (it.dataList.isNullOrEmpty()) {
                return
            }
            val dividerList = ArrayList<ListItem>()
            if (!it.isStoreClosedKeyword) {
                dividerList.add(ListItem(42, null))
            }
            dividerList.add(ListItem(36, 10))
        }
        searchCollection?.salestrClosedDays?.let {
            // This return ends addDayOffInfo itself, because let is inline, so nothing is logged
            // or added when there are no closed days.
            if (it.dataList.isNullOrEmpty()) {
                return
            }
            sendReacting("t10000",
                    LogData.createBuilder(bridgeCallback, "00001_000000028", LogParam.SRCHWD, query, SearchEventSection.Keyword(""))
                            .setSrchRsvDivCd(reactDivCd)
                            .setSiteNo(bridgeCallback.displayMall.siteNo)
                            .get())

            val dayOffList = ArrayList<ListItem>()
            val datSection = if (isTop) "상단_영역" else "하단_영역"
            val searchParam = SearchParam.Builder().setQuery(query).toParam()
            if (!it.isStoreClosedKeyword) {
                dayOffList.add(ListItem(42, null))
            }
            dayOffList.add(ListItem(36, 10))
            // Every closed day is listed only for a store-closed keyword shown at the top.
            // Otherwise only the first is listed, followed by a view type 44 entry when there are
            // more.
            when {
                it.isStoreClosedKeyword && isDayOffTop -> it.dataList.forEach { dayOffInfo: DayOffInfo ->
                    dayOffList.add(ItemCreator.create(43, dayOffInfo, getReactingDepth1(), datSection, searchParam = searchParam))
                }
                else -> {
                    dayOffList.add(ItemCreator.create(43, it.dataList[0], getReactingDepth1(), datSection, searchParam = searchParam))
                    if (it.dataList.size > 1) {
                        dayOffList.add(ItemCreator.create(44, false, getReactingDepth1(), datSection, searchParam = searchParam))
                    }
                }
            }

            dayOffList.add(ListItem(36, 20))

            // The top block is cached for addTopDayOffCollection and put at index 0. The bottom
            // block gets an extra view type 37 entry and is appended.
            when (isTop) {
                true -> {
                    setTopDayOffCollectionCache(dayOffList)
                    dest.addAll(0, dayOffList)
                }
                false -> {
                    dayOffList.add(ListItem(37, null))
                    dest.addAll(dayOffList)
                }
            }
        }
    }

    private fun addOrderCollection() {
        try {
            // Counts the entries that sit ahead of ordered collections: every gift item and taste
            // item, plus one for the gift tag list and one when a view type 45 entry exists.
            val totalCollectionCount = (searchCollection?.giftItemList?.dataList?.size ?: 0) +
                    (searchCollection?.myTasteList?.dataList?.size ?: 0) +
                    (if (searchCollection?.giftTagList != null) 1 else 0) +
                    if (model.getItemPositionAtDataArea(45) >= 0) 1 else 0

            val iterator = mCollectionOrderList.iterator()
            while (iterator.hasNext()) {
                val order = iterator.next()
                // Each order is shifted past the blocks placed ahead of collections, the
                // collections already inserted, and the ads at or before that order. For example,
                // order 5 with totalCollectionCount 2, one collection already added and one ad at
                // index 3 gives 5 + 2 + 1 + 1 = 9.
                var position = order + totalCollectionCount + addedCollectionOrderList.size + getAdIndexForCollection(order)
                // If that slot holds an advertisement, the collection goes one slot further down.
                if (position < model.items.size && model.items[position] is TagHolder && (model.items[position].item as TagHolder).isAdvertise) {
                    position++
                }
                // A position equal to the list size still appends. The first order that lands past
                // the end stops the loop, so the remaining orders are not inserted in this pass.
                if (position <= model.items.size) {
                    addCollectionData(order, position)
                } else {
                    return
                }
            }
        } catch (e: Exception) {
            // collections are optional; a failure leaves the list as it is
        }

    }

    private fun addTopDayOffCollection() {
        // Runs only on the first page, and isTopDayOffCollection keeps the cached block from being
        // inserted twice.
        if (intCurrentPage <= 1) {
            if (!topDayOffCollection.isNullOrEmpty()) {
                if (!isTopDayOffCollection && !searchFilterHelper.isNewFilterSelected) {
                    try {
                        val dayOffPosition = model.getItemPositionAtDataArea(45)
                        model.addItemsAtDataArea(dayOffPosition, topDayOffCollection)
                        val dayOffNoDataPosition = model.getItemPositionAtDataArea(44)
                        val dayOffNoData = model.getItemAtDataArea(dayOffNoDataPosition)
                        if (dayOffNoData != null) {
                            // Once the top block is in place, the view type 44 entry found after
                            // it gets false as its item.
                            dayOffNoData.item = false
                        }
                        isTopDayOffCollection = true
                    } catch (e: Exception) {
                        // the top day-off block is optional
                    }

                }
            }
        }
    }

    private fun addRecomQRView(dest: ArrayList<ListItem>, qrData: RecomQRData?) {
        qrData ?: return
        // The header is shown, and recomQRQuery kept, only when both keywords are valid. It always
        // goes to the top of dest.
        if (qrData.keyword.isValid() && qrData.replacedKeyword.isValid()) {
            recomQRQuery = qrData
            val message = HtmlUtil.fromHtml(SsgApplication.sActivityContext.getString(StringRes2.search_no_item_bottom_title, qrData.keyword))
            val messageQR = HtmlUtil.fromHtml(SsgApplication.sActivityContext.getString(StringRes2.search_no_item_bottom_title_qr, qrData.replacedKeyword))
            dest.add(0, ListItem(47, NoResultTitleData(message, messageQR, null, false)))
        }
    }

    /**
     * mTotalCount grows with each collection as well as with items, and the added orders feed the
     * position offset in addOrderCollection.
     */
    private fun addToCollectionOrderList(order: Int) {
        addedCollectionOrderList.add(order)
        mTotalCount++
    }

    private fun checkAndOpenCollectionLayer() : Boolean {
        val type = openCollectionLayerValue
        // The value is cleared before it is checked, so each setting can open a layer at most
        // once, even when no layer opens.
        openCollectionLayerValue = ""
        val searchCollection = searchCollection
        if (!type.isEmpty() && searchCollection != null) {
            val collectionType = CollectionImageHelper.getCollectionTypeFromTalk(type)
            if (collectionType == CollectionType.PNSHOP) {
                view.openCollectionLayer(
                        SsgApplication.getContext().getString(collectionType.layerTitle),
                        searchCollection.pnshopList)
                return true
            }
        }
        return false
    }

    private fun checkClsYn(total: Total?) {
        total?.let {
            // A missing filter list or display flag counts as false. The "Y" comparison ignores
            // case.
            val isClsYn = it.clsFilterList?.filterDispYn?.equals("Y", true) ?: false
            searchFilterHelper.selectedFilter.isClsYn = isClsYn
            if (isClsYn) {
                sendReacting("t10000",
                        LogData.createBuilder(bridgeCallback, "00001_000000006", LogParam.SRCHWD, query, SearchEventSection.Keyword(""))
                                .setImpression(isImpression = true)
                                .setSrchRsvDivCd(reactDivCd)
                                .setSiteNo(bridgeCallback.displayMall.siteNo)
                                .get())
            }
        }
    }

    private fun checkItemUnit(itemList: List<ItemUnit>, itemId: String?): Boolean {
        // A null itemId matches any item whose itemId is also null.
        return itemList.any { it.itemId == itemId }
    }

    private fun checkReSearch(query: String) {
        searchFilterHelper ?: return
        // targetType 3 selects "N" and query type 25. Any other value selects "Y" and 5.
        val item = FilterConverter.convertFilterList(query, if (targetType == 3) "N" else "Y")
        val filterItemTagObject = FilterItemTagObject()
        filterItemTagObject.queryType = if (targetType == 3) 25 else 5
        filterItemTagObject.item = item
        filterItemTagObject.isDeletable = true
        filterItemTagObject.isSelected = true
        searchFilterHelper.selectedFilter.apply {
            reSearchList?.apply {
                for (index in 0 until this.size) {
                    val itemTag = get(index)
                    if (query == itemTag.itemName) {
                        searchFilterHelper.selectedFilter.removeItemTagObject(filterItemTagObject)
                        // return@apply leaves only the reSearchList block, so addItemTagObject
                        // below runs whether or not the query matched an existing tag.
                        return@apply
                    }
                }
            }
        }
        searchFilterHelper.selectedFilter.addItemTagObject(filterItemTagObject)
    }

    private fun checkReleaseScreen() {
        val itemPosition = getItemStartPosition()
        // Trims only while change notification is off and items exist past the start position. It
        // removes from there to the last item, then turns notification back on.
        if (!isNotifyOnChange() && itemPosition > 0) {
            remove_fromTo(itemPosition, model.itemLastPosition)
            setNotifyOnChange(true)
        }
    }

    private fun clearCache() {
        firstItemUnitListCache.clear()
    }

    private fun clearIndex() {
        reactIndex = 0
        mTotalCount = 0
        mOnlyItemUnitCount = 0
        // Clearing the added orders lets collection positions be computed again from zero.
        addedCollectionOrderList.clear()
    }

    /**
     * With no position, every ad counts. Otherwise only ads at or before it count: ads at [3, 8]
     * and position 5 give 1.
     */
    private fun getAdIndexForCollection(position: Int? = null): Int {
        return position?.let {
            adInsertedIndex.filter { index -> index <= position }.size
        } ?: adInsertedIndex.size
    }

    private fun getAdIndexForItemUnit(position: Int): Int {
        if (searchFilterHelper.isNewFilterSelected)
            return 0

        // Counts only ads at exactly this position, and none while a new filter is selected.
        return adInsertedIndex.filter { index -> index == position }.size
    }

    /**
     * Only the three gift indexes map to view types. Any other position returns null.
     */
    private fun getCollectionGiftViewType(position: Int): Int? {
        return when (position) {
            GIFT_WISH_INDEX -> 33
            GIFT_FRIEND_INDEX -> 34
            GIFT_TOP_INDEX -> 35
            else -> null
        }
    }

}
