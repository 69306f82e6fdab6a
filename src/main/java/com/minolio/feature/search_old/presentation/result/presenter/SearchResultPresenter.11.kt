package com.minolio.feature.search_old.presentation.result.presenter

import android.text.TextUtils
import android.widget.CompoundButton
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.collection.CollectionItemCrossRecomList
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import unnamed.AreaCode
import unnamed.CollectionImageHelper
import unnamed.CollectionTitleData
import unnamed.CollectionType
import unnamed.ColorUtils2
import unnamed.GridSpec
import unnamed.HolderItemCreator
import unnamed.LogData
import unnamed.LogParam
import unnamed.ListItem
import unnamed.AdvertiseTarget
import unnamed.ImpressionTracker
import unnamed.ItemCreator
import unnamed.ProductBaseItemHelper
import unnamed.ReactDivCode
import unnamed.SearchEventSection
import unnamed.SearchFilterHelper
import unnamed.SearchParam
import unnamed.SearchResultContract
import unnamed.SearchResultListView
import unnamed.StringUtil
import unnamed.SwipeMoreInfo
import unnamed.SwipeProductUnitCreator
import unnamed.TagHolder

// Presenter for the search result screen: builds the advertise items,
// the bottom FAQ block and the collection rows.
open class SearchResultPresenter(
    private val from: String,
    private val searchFilterHelper: SearchFilterHelper
) :
    FreezingListRefreshPresenter<SearchResultListView>(),
    SearchResultContract {
    private var query: String? = null
    /**
     * Used as the first part of every AreaCode built here. An empty value still yields an
     * AreaCode.
     */
    private var reactingDepth1: String = ""
    /**
     * Must be assigned before any reacting builder runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reactDivCd: ReactDivCode

    /**
     * Null means no collection rows, ads or bottom block.
     */
    private var searchCollection: SearchCollection? = null
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Target positions for the ads in advertiseItemList, stored in the same order.
     */
    private var adInsertedIndex: ArrayList<Int> = ArrayList()
    private var advertiseItemList: ArrayList<ListItem> = arrayListOf()

    /**
     * Maps 0, 1 and 2 to 27, 28 and 29. Any other value gives null.
     */
    private fun getCollectionViewType(searchViewType: Int): Int? {
        return when (searchViewType) {
            0 -> 27
            1 -> 28
            2 -> 29
            else -> null
        }
    }

    private fun addCollectionData(order: Int, position: Int) {
        // Collections are left out while a new filter is selected.
        if (searchFilterHelper.isNewFilterSelected()) return

        // The order is passed as a string key. A null result means nothing is inserted for this
        // order.
        CollectionImageHelper.getCollectionData(order.toString(), searchCollection, bridgeCallback)?.let { colItem ->
            colItem.setQuery(query)
            when (colItem.collectionType) {
                CollectionType.TASTE -> {
                    val nmTxt = StringUtil.getString(
                        arrayOf(colItem.maiTitleNm1, colItem.maiTitleNm2),
                        " "
                    )

                    //listType이면 컬렉션 타이틀 삽입
                    if (TextUtils.equals(colItem.dataType, "list")) {
                        val prodList = ArrayList<ItemUnit>()
                        for (item in colItem.dataList) {
                            // A "list" TASTE collection must hold only ItemUnit entries. Any other
                            // type makes this cast throw.
                            prodList.add(item as ItemUnit)
                        }

                        // colItem is changed in place, so anything holding it afterwards sees
                        // TASTE_LIST.
                        colItem.collectionType = CollectionType.TASTE_LIST
                        // The swipe row is added first and the title row second, both at the same
                        // position. Swapping the two calls changes which one shows first.
                        getModel().addItemAtDataArea(
                            position,
                            ItemCreator.create(
                                6,
                                SwipeProductUnitCreator.getSwipeProductUnitData(
                                    if (prodList.size > 20) ArrayList(
                                        prodList.subList(
                                            0,
                                            20
                                        )
                                    ) else prodList,
                                    bridgeCallback,
                                    "DEFAULT",
                                    if (prodList.size >= 20) SwipeMoreInfo(
                                        {
                                            // The swipe-more screen reuses the same joined title
                                            // as the header row.
                                            showCollectionSwipeMore(colItem, nmTxt)
                                        }
                                    ) else null,
                                    { holderInfo, holderPosition ->

                                        val holder = holderInfo.data
                                        // Only TagHolder rows get impression tracking. Other
                                        // holders are left untracked.
                                        if (holder is TagHolder) {
                                            HolderItemCreator.setReacting(
                                                holderInfo,
                                                ImpressionTracker.Builder(
                                                    bridgeCallback = bridgeCallback,
                                                    eventCode = "00001_000000016",
                                                    unit = LogData.ReactingUnitBuilder(
                                                        "item",
                                                        holder.itemUnit.itemId,
                                                        holder.itemUnit.getModelInfo()
                                                    )
                                                        .setAdvertise(holder as AdvertiseTarget)
                                                        .setUnitIndex(holderPosition)
                                                        .setUnitText(
                                                            LogParam(
                                                                "mylike",
                                                                holder.itemUnit.myLikeTitleDesc
                                                            )
                                                        ),
                                                    section = SearchEventSection.SRCHWD,
                                                    query = query
                                                )
                                                    .setSrchRsvDivCd(this@SearchResultPresenter.reactDivCd)
                                                    .setSiteNo(holder.itemUnit.siteNo)
                                                    .setSaleStrNo(holder.itemUnit.salestrNo)
                                                    .setImpression(true)
                                                    .setTareaCdOld(AreaCode(reactingDepth1, "컬렉션_구좌_내취타취"))
                                                    .get()
                                            )
                                        }
                                    }
                                )
                            ).apply {
                                set("keyword", query)
                                set("from_search", from)
                            }
                        )
                        //add title header
                        getModel().addItemAtDataArea(
                            position,
                            ItemCreator.create(
                                40,
                                CollectionTitleData(title = nmTxt),
                                specGridItem = GridSpec.Span()
                            )
                        )
                        // The order is recorded only after rows were actually inserted.
                        addToCollectionOrderList(order)
                    } else if (TextUtils.equals(colItem.dataType, "collection")) {
                        // A null result from getCollectionItem adds no row and records no order.
                        getCollectionItem(colItem, layerTitle = nmTxt, order = order)?.let {
                            //일반 컬렉션
                            getModel().addItemAtDataArea(position, it)
                            addToCollectionOrderList(order)
                        }
                    }
                }
                // A CROSS_RECOM item that is not a CollectionItemCrossRecomList adds nothing.
                CollectionType.CROSS_RECOM -> {
                    (colItem as? CollectionItemCrossRecomList)?.let { crossColItem ->
                        getCollectionItem(
                            colItem,
                            crossColItem.itemCrossMallTitle,
                            crossColItem.itemCrossDtlTitle,
                            order
                        )?.let {
                            getModel().addItemAtDataArea(position, it)
                            addToCollectionOrderList(order)
                        }
                    }
                }
                else -> {
                    getCollectionItem(
                        colItem,
                        order = order
                    )?.let {
                        //일반 컬렉션
                        getModel().addItemAtDataArea(position, it)
                        addToCollectionOrderList(order)
                    }
                }
            }
        }
    }

    private fun addBottomCollection(list: ArrayList<ListItem>) {
        // The bottom block is not added while a new filter is selected.
        if (searchFilterHelper.isNewFilterSelected()) return

        // The link carries the current query, so it is built at the time of the call.
        val linkStr = SearchParam.SearchParamBuilder().setQuery(query).toParam()

        // Day-off info is added only when salestrClosedDays is present and the query is not a
        // store-closed keyword.
        if (searchCollection?.salestrClosedDays != null &&
            !searchCollection?.salestrClosedDays?.isStoreClosedKeyword!!
        ) {
            addDayOffInfo(list)
        }

        val dataList = searchCollection?.faqList?.dataList
        if (!dataList.isNullOrEmpty()) {
            // An existing 22 row in the model means the FAQ block is already shown, so it is not
            // added twice. The day-off info above may already be in list by this point.
            if (getModel().getItemPositionAtDataArea(22) != -1) return

            ListItem(
                22,
                searchCollection?.faqList?.viewAllUrl
            ).apply {
                // The header and every entry share the "하단_영역" area, with a link built from the
                // current query.
                ItemCreator.setReacting(
                    this,
                    reactingDepth1,
                    "하단_영역",
                    linkStr = linkStr
                )
            }.also {
                // The header is followed by a ListItem(36, 10). Each FAQ entry is preceded by a 39
                // row, and the block ends with a 37 row. Three FAQs add 1 + 1 + 3×2 + 1 = 9 items.
                list.add(it)
                list.add(ListItem(36, 10))
            }

            // An empty or null faqList skips the whole block, header included.
            dataList.forEachIndexed { index, item ->
                list.add(ListItem(39, null))
                ListItem(23, item).apply {

                    ItemCreator.setReacting(
                        this,
                        reactingDepth1,
                        "하단_영역",
                        linkStr = linkStr
                    )
                    // This second setReacting adds impression logging. The unit index is the
                    // entry's position in faqList, starting at 0.
                    ItemCreator.setReacting(
                        this,
                        ImpressionTracker.createBuilder(
                            bridgeCallback,
                            "00001_000000030",
                            SearchEventSection.SRCHWD,
                            query,
                            LogData.ReactingUnitBuilder(
                                "text"
                            )
                                .setUnitIndex(index)
                                .setUnitText(LogParam("tarea_addt_val", "자주찾는질문"))
                        )
                            .setSiteNo(this@SearchResultPresenter.bridgeCallback.displayMall.siteNo)
                            .setImpression(isImpression = true)
                            .setSrchRsvDivCd(reactDivCd)
                            .setTareaCdOld(AreaCode(reactingDepth1, "하단_영역"))
                            .get()
                    )
                }.also {
                    list.add(it)
                }
            }
            list.add(ListItem(37, null))
        }
    }

    /**
     * Always returns false, whatever searchCommon holds.
     */
    private fun isStarFieldMall(searchCommon: SearchCommon): Boolean {
        return false
    }

    private fun setAdvertiseItem(collection: SearchCollection?, viewTypeName: String) {
        // Ads are built only once. Once either list holds anything, later calls do nothing. With a
        // new filter selected, no ads are built at all.
        if (collection != null
            && !searchFilterHelper.isNewFilterSelected()
            && adInsertedIndex.isEmpty()
            && advertiseItemList.isEmpty()
        ) {
            val linkUrl = SearchParam.SearchParamBuilder().setQuery(query).toParam()

            if (ColorUtils2.isValid(collection.collectionOrder?.adItemList1)) {
                if (!collection.adItemList1.isNullOrEmpty()) {
                    // Positions come from a comma-separated string and pair up with adItemList1 by
                    // index. For "3, 8, 15" with two ads, the ads go to positions 3 and 8 and 15
                    // is skipped. A non-numeric entry makes toInt throw NumberFormatException.
                    val adIndex = collection.collectionOrder?.adItemList1?.split(",")?.map { it.trim().toInt() }
                    adIndex?.forEachIndexed { index, i ->
                        if (index >= collection.adItemList1.size) return@forEachIndexed
                        val item = ProductBaseItemHelper.getProductBaseItem(
                            getDefaultViewType(viewTypeName),
                            collection.adItemList1[index] as ItemUnit,
                            bridgeCallback,
                            checkedCallback = checkedChangeListener
                        )
                        // The unit index logged is the target position from the order string, not
                        // the ad's index in the list.
                        ItemCreator.setReacting(
                            item = item,
                            parameter = ImpressionTracker
                                .Builder(
                                    bridgeCallback = bridgeCallback,
                                    eventCode = "00001_000000010",
                                    section = SearchEventSection.SRCHWD,
                                    unit = LogData.ReactingUnitBuilder(
                                        "item",
                                        collection.adItemList1[index].itemId,
                                        collection.adItemList1[index].getModelInfo()
                                    )
                                        .setUnitIndex(adIndex[index])
                                        .setUnitText(
                                            LogParam(
                                                "mylike",
                                                collection.adItemList1[index].myLikeTitleDesc
                                            )
                                        )
                                        .setAdvertise(item.item as AdvertiseTarget),
                                    query = query
                                )
                                .setSiteNo(collection.adItemList1[index].siteNo)
                                .setSaleStrNo(collection.adItemList1[index].salestrNo)
                                .setImpression(isImpression = true)
                                .setSrchRsvDivCd(reactDivCd)
                                .setTareaCdOld(
                                    AreaCode(reactingDepth1, "광고상품_목록")
                                )
                                .get()
                        )
                        // The holder is passed on as a TagHolder. The item built by
                        // ProductBaseItemHelper must wrap one, or this cast throws.
                        settingAdvertiseItem(item.item as TagHolder)
                        advertiseItemList.add(item)
                        // adInsertedIndex and advertiseItemList grow together, so entry n of one
                        // belongs to entry n of the other.
                        adInsertedIndex.add(adIndex[index])
                    }
                }
            }
            // List2 entries are appended after the list1 entries, so both lists hold list1 ads
            // first.
            if (ColorUtils2.isValid(collection.collectionOrder?.adItemList2)) {
                if (!collection.adItemList2.isNullOrEmpty()) {
                    // Same pairing rule as list1: position n of this string goes with
                    // adItemList2[n], and extra positions are ignored.
                    val adIndex = collection.collectionOrder?.adItemList2?.split(",")?.map { it.trim().toInt() }
                    adIndex?.forEachIndexed { index, i ->
                        if (index >= collection.adItemList2.size) return@forEachIndexed
                        val item = ProductBaseItemHelper.getProductBaseItem(
                            getDefaultViewType(viewTypeName),
                            collection.adItemList2[index] as ItemUnit,
                            bridgeCallback,
                            checkedCallback = checkedChangeListener
                        )
                        ItemCreator.setReacting(
                            item = item,
                            parameter = ImpressionTracker
                                .Builder(
                                    bridgeCallback = bridgeCallback,
                                    eventCode = "00001_000000010",
                                    section = SearchEventSection.SRCHWD,
                                    unit = LogData.ReactingUnitBuilder(
                                        "item",
                                        collection.adItemList2[index].itemId,
                                        collection.adItemList2[index].getModelInfo()
                                    )
                                        .setUnitIndex(adIndex[index])
                                        .setUnitText(
                                            LogParam(
                                                "mylike",
                                                collection.adItemList2[index].myLikeTitleDesc
                                            )
                                        )
                                        .setAdvertise(item.item as AdvertiseTarget),
                                    query = query
                                )
                                .setSiteNo(collection.adItemList2[index].siteNo)
                                .setSaleStrNo(collection.adItemList2[index].salestrNo)
                                .setImpression(isImpression = true)
                                .setSrchRsvDivCd(reactDivCd)
                                .setTareaCdOld(
                                    AreaCode(reactingDepth1, "광고상품_목록")
                                )
                                .get()
                        )
                        settingAdvertiseItem(item.item as TagHolder)
                        advertiseItemList.add(item)
                        adInsertedIndex.add(adIndex[index])
                    }
                }
            }
        }
    }

    companion object
}
