package com.minolio.feature.search_old.presentation.result.presenter

import android.widget.CompoundButton
import com.minolio.base.data.entity.advertise.AdvertiseItem
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.feature.search_old.data.entity.RecomQRData
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.Total
import com.minolio.feature.search_old.data.entity.collection.CollectionDataItemUnitList
import com.minolio.feature.search_old.data.entity.collection.CollectionItemUnitList
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import unnamed.AdTracker
import unnamed.AdvertiseTarget
import unnamed.AreaCode
import unnamed.ImpressionTracker
import unnamed.ItemCreator
import unnamed.ListItem
import unnamed.ListItemBuilder
import unnamed.ListSorter
import unnamed.LogData
import unnamed.LogParam
import unnamed.Logger
import unnamed.NoItemBottomData
import unnamed.ProductBaseItemHelper
import unnamed.ReactDivCode
import unnamed.ReactingLogger
import unnamed.SearchEventSection
import unnamed.SearchFilterHelper
import unnamed.SearchParam
import unnamed.SearchResultContract
import unnamed.SearchResultListView
import unnamed.StringUtils2
import unnamed.TagHolder

open class SearchResultPresenter :
        FreezingListRefreshPresenter<SearchResultListView>(),
        SearchResultContract {

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    private var isTopDayOffCollection = false

    private var itemCount = 0

    private var mHasCollection = false

    private var mIsFilterSelected = false

    private var mTotal: Total? = null

    var noListItem = false

    var query: String? = null

    private var recomQRQuery: RecomQRData? = null

    private var recomQuery: String? = null

    private var searchCollection: SearchCollection? = null

    private var topDayOffCollection: ArrayList<ListItem>? = null

    private val searchFilterHelper: SearchFilterHelper = SearchFilterHelper()

    private val TAG: String = javaClass.simpleName

    private var advertiseFirstCheck = true

    private var advertiseItem: AdvertiseItem = AdvertiseItem()

    private val mCollectionOrderList: ArrayList<Int> = ArrayList()

    private val addedCollectionOrderList: ArrayList<Int> = ArrayList()

    private var noItemBottomData: NoItemBottomData = NoItemBottomData()

    private var advertiseItemList: ArrayList<ListItem> = ArrayList()

    private lateinit var reactDivCd: ReactDivCode

    private var reactingDepth1: String = ""

    /**
     * Special-store results keep their layout, so no collection data is merged or ordered for
     * them. This method only appends to mCollectionOrderList and only ever sets mHasCollection to
     * true; neither is reset here.
     */
    private fun rearrangeCollectionData(collection: SearchCollection?) {
        if (isSpecialStore()) {
            return
        }
        if (collection != null) {
            // The new lists are copied onto the existing searchCollection only when one is already
            // held. With none held, only the order list below is updated.
            if (searchCollection != null) {
                searchCollection!!.tasteList = collection.tasteList
                searchCollection!!.itemCrossRecomList = collection.itemCrossRecomList
                searchCollection!!.pnshopList = collection.pnshopList
                searchCollection!!.eventList = collection.eventList
                searchCollection!!.storeList = collection.storeList
                searchCollection!!.postUnitList = collection.postUnitList
            }

            val colOrder = collection.collectionOrder
            if (colOrder != null) {
                if (searchCollection != null) {
                    searchCollection!!.collectionOrder = colOrder
                }

                var tmpOrder: Int?

                // 선물상품
                tmpOrder = getCollectionOrder(
                    collection.giftItemList,
                    colOrder.giftItemList
                )
                // A null order means the section is left out of the order list. Sections are
                // appended in this fixed sequence and then sorted.
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 선물태그
                tmpOrder = getCollectionOrder(
                    collection.giftTagList,
                    colOrder.giftTagList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 나를 위한 추천상품 / 취향저격
                tmpOrder = getCollectionOrder(
                    collection.myTasteList,
                    colOrder.myTasteList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 취향분석에 의한 상품 선호도 찾은 상품
                tmpOrder = getCollectionOrder(
                    collection.tasteList,
                    colOrder.tasteList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 크로스 추천 상품
                tmpOrder = getCollectionOrder(
                    collection.itemCrossRecomList,
                    colOrder.itemCrossRecomList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                tmpOrder = getCollectionOrder(
                    collection.pnshopList,
                    colOrder.pnshopList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 연관 이벤트
                tmpOrder = getCollectionOrder(
                    collection.eventList,
                    colOrder.eventList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 특정 매장 보여주는 경우
                tmpOrder = getCollectionOrder(
                    collection.storeList,
                    colOrder.storeList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

                // 연관 포스트 정보 노출
                tmpOrder = getCollectionOrder(
                    collection.postUnitList,
                    colOrder.postUnitList
                )
                if (tmpOrder != null) mCollectionOrderList.add(tmpOrder)

            }

            if (mCollectionOrderList.size > 0) {
                mHasCollection = true
                // If sorting throws, the exception is swallowed and the order list stays in the
                // sequence above.
                try {
                    // 우선순위 재정리
                    ListSorter.sort(mCollectionOrderList)
                } catch (e: Exception) {
                }

            }
        }
    }

    private fun removeAllNoItemView() {
        // Finds every row of view type 46, the no-item bottom row that setItemAll inserts.
        var searchNoItemPosition: ArrayList<Int>? = getModel().getAllItemPositionsAtDataArea(46)
        if (searchNoItemPosition!!.isEmpty()) {
            searchNoItemPosition = null
        }
        if (searchNoItemPosition != null) {
            for (i in searchNoItemPosition) getModel().removeAtDataArea(i)
        }
    }

    private fun removeTopDayOffCollection() {
        // Runs only on the first page, when a top collection was built and shown, and a new filter
        // has been chosen.
        if (getIntCurrentPage() <= 1 && topDayOffCollection != null && topDayOffCollection!!.isNotEmpty() && isTopDayOffCollection && searchFilterHelper.isNewFilterSelected()) {
            try {
                //맨위 컬렉션 초기화
                val topDayOffCollectionPosition =
                    getModel().getItemPositionAtDataArea(45)
                // Starts after the header row, when there is one, so removal stops short of it. It
                // runs up to the filter bar's position (view type 45).
                val headerMargin = if (getModel().hasHeader()) 1 else 0
                remove_fromTo(headerMargin, topDayOffCollectionPosition)

                // The flag is cleared only if removal succeeds. Any exception is swallowed and
                // leaves the flag set.
                isTopDayOffCollection = false
            } catch (e: Exception) {
            }
        }
    }

    /***
     * 광고상품
     */
    private fun resetAdvertiseItem(inputReactDepth3: String) {
        // 광고 정보 유지, 뷰타입 변경 시 새로운 객체로 변경
        if (advertiseItemList.isNotEmpty()) {
            // A filter change keeps the ad rows as they are, objects included.
            if (searchFilterHelper.isNewFilterSelected()) {
                // 필터변경으로 리스트 갱신, 광고상품 노출 유지
                return
            } else {
                val viewType = getDefaultViewType(inputReactDepth3)
                // Only the first ad row's view type is compared. All ad rows are assumed to share
                // one layout.
                if (viewType == advertiseItemList[0].viewType) {
                    // layout타입 동일한 경우
                    return
                }
                val updateList = ArrayList<ListItem>()
                for (listItem in advertiseItemList) {
                    // Every ad row's item is cast to TagHolder; any other item type throws here.
                    val itemUnit = (listItem.item as TagHolder).getItemUnit()
                    val tmp = ProductBaseItemHelper.getProductBaseItem(
                        viewType,
                        itemUnit,
                        bridgeCallback,
                        reactingDepth1,
                        "광고상품_목록",
                        SearchParam.SearchParamBuilder().setQuery(query).toParam(),
                        true,
                        checkedChangeListener = checkedChangeListener
                    )

                    val target = tmp.item as TagHolder
                    settingAdvertiseItem(target)
                    updateList.add(tmp)
                }
                // The list is refilled in place rather than replaced, so the same instance stays
                // referenced.
                advertiseItemList.clear()
                advertiseItemList.addAll(updateList)
            }
        }
    }

    private fun sendAdTracking() {
        // Tracking is skipped when the ad carries no units.
        if (advertiseItem.unitinfolist.isNotEmpty()) {
            AdTracker.sendAdvertiseTracking(advertiseItem)
        }
    }

    private fun sendSearchTrackingPV() {
        // Page view is logged only for the first page, never for ReactDivCode._30 or when the
        // result has no items.
        if (getIntCurrentPage() < 2) {
            if (reactDivCd !== ReactDivCode._30
                && !noListItem
            ) {
                val unitBuilder = LogData.ReactingUnitBuilder("text", null).apply {
                    setUnit_inx("0")
                    addUnitText(LogParam("item_cnt", itemCount.toString()))
                    // qr_query is added only when a replaced keyword exists.
                    recomQRQuery?.replacedKeyword?.let {
                        addUnitText(LogParam("qr_query", it))
                    }
                }

                ReactingLogger.sendReacting(
                    "t00000",
                    ImpressionTracker.createBuilder(
                        bridgeCallback, "00001_000000010",
                        SearchEventSection.SRCHWD, query,
                        unitBuilder
                    ).setSrchRsvDivCd(reactDivCd)
                        .setSiteNo(bridgeCallback.displayMall.siteNo).get()
                )

                view.sendTrackingWithSearchData()
            }
        }
    }

    private fun setAdvertisingExtItemList(
        dataList: CollectionDataItemUnitList?,
        items: MutableList<ListItem>,
        isDrivenPnshopBtn: Boolean
    ) {
        if (dataList != null && !dataList.dataList.isNullOrEmpty()) {
            // Only one ad block is shown. If the model already holds its header row (view type
            // 18), nothing is added.
            if (getModel().getItemPositionAtDataArea(18) != -1) {
                //1개만 표출
                return
            }

            items.add(
                ListItem(
                    18,
                    null
                )
            )
            val list = dataList.dataList

            for (itemUnit in list) {
                val bidId = itemUnit.advertBidId
                // A row counts as an ad only when both the bid id and the account id are
                // non-blank.
                val isAdvertise = bidId != null && !StringUtils2.isBlank(bidId)
                        && itemUnit.advertAcctId.let { acctId -> acctId != null && !StringUtils2.isBlank(acctId) }
                val item = ProductBaseItemHelper.getProductBaseItem(
                    1,
                    itemUnit,
                    bridgeCallback,
                    isAdvertise = isAdvertise,
                    isDrivenPnshopBtn = isDrivenPnshopBtn,
                    checkedChangeListener = checkedChangeListener
                )

                val target = item.item as TagHolder
                settingAdvertiseItem(target)

                ItemCreator.setReacting(
                    item,
                    ImpressionTracker.LogBuilder(
                        bridgeCallback, "00001_000000001", SearchEventSection.SRCHWD, query,
                        LogData.ReactingUnitBuilder("item", itemUnit.itemId, itemUnit.modelInfo)
                            .setAdvertise(item.item as AdvertiseTarget)
                            .setUnitText(LogParam("mylike", itemUnit.myLikeTitleDesc))
                    )
                        .setSrchRsvDivCd(reactDivCd)
                        .setSiteNo(itemUnit.siteNo)
                        .setSaleStrNo(itemUnit.salestrNo)
                        .setImpression(isImpression = true)
                        .setTareaCdOld(
                            AreaCode(
                                reactingDepth1,
                                ProductBaseItemHelper.getReactingDepth2("광고_쓱클릭", isDrivenPnshopBtn)
                            )
                        )
                        .get()
                )

                items.add(item)
            }
            // A row of view type 37 closes the ad block after its items.
            items.add(ListItem(37, null))

            // Ad tracking is sent only for the first ad block this presenter builds. The flag is
            // never reset here.
            if (advertiseFirstCheck) {
                sendAdTracking()
                advertiseFirstCheck = false
            }
        }
    }

    private fun setCollectionItem(baseItemList: java.util.ArrayList<ListItem>, orderIndex: Int) {
        addCollectionData(orderIndex, null, baseItemList)
    }

    private fun setCollectionList(baseItemList: java.util.ArrayList<ListItem>) {
        for (orderIndex in mCollectionOrderList) {
            // 컬렉션이 붙는 포지션이 listitem에 아직 없는 경우 추가해줌
            if (orderIndex > getCollectionLastIndex()) {
                Logger.d(TAG, "setCollectionList() orderIndex : $orderIndex")
                setCollectionItem(baseItemList, orderIndex)
            }
        }
    }

    private fun setCollectionListFromItem(baseItemList: java.util.ArrayList<ListItem>) {
        for (index in mCollectionOrderList) {
            val giftItemIndex = searchCollection?.giftItemList?.dataList?.size ?: 0

            // 취향저격
            val myTasteIndex = searchCollection?.myTasteList?.dataList?.size ?: 0

            // 선물태그
            val giftTagIndex = if (searchCollection?.giftTagList == null) 0 else 1

            // Shifts the collection's slot past the rows inserted ahead of it. For example, index
            // 3 with 2 gift items, 4 taste items, a gift tag (1), 1 already-added collection and
            // an ad offset of 0 gives 3+2+4+1+1+0 = 11.
            var tempIndex = index + giftItemIndex + myTasteIndex + giftTagIndex + addedCollectionOrderList.size + getAdIndexForCollection(index)

            // 컬렉션을 붙일 포지션이 광고상품인 경우 광고상품 다음 포지션에 붙임
            if (tempIndex < baseItemList.size) {
                val item = baseItemList[tempIndex]
                if (item.item is TagHolder) {
                    if ((item.item as TagHolder).isAdvertise()) {
                        tempIndex++
                    }
                }
            }

            addCollectionData(index, tempIndex, baseItemList)
        }
    }

    private fun setItem(
        baseItemList: java.util.ArrayList<ListItem>,
        itemCollection: CollectionItemUnitList?,
        defaultViewType: String
    ) {
        // A following page is appended to the model without clearing it, unlike setItemAll.
        setHasNext(itemCollection?.hasNext)

        setItemUnit(itemCollection?.itemList, baseItemList, defaultViewType)

        checkFooter(baseItemList)

        getModel().addItems(baseItemList)
        view.updateListView(hasNext())
    }

    /**
     * ApiResult 결과 전체 리스트 화면 바인딩
     */
    private fun setItemAll(common: SearchCommon) {
        mTotal = common.total
        val baseItemList = java.util.ArrayList<ListItem>()

        val isEmpty = isEmptyItemList(common)
        setHasNext(common.itemList.hasNext)

        //상세옵션
        if (!isEmpty || mIsFilterSelected) {
            val itemCount: String = if (!isEmpty) common.itemList.itemCount else "0"
            val filterData = makeFilterData(mTotal, itemCount)
            val filterDaoFrtItem = ItemCreator.create(
                45,
                filterData,
                reactingDepth1,
                "상세옵션바",
                spanCount = ListItemBuilder.getSpanCountFromViewType(45),
                param = SearchParam.SearchParamBuilder().setQuery(query).toParam()
            )
            filterDaoFrtItem.index = -1
            filterDaoFrtItem.isStickyable = true

            ItemCreator.setReacting(
                filterDaoFrtItem,
                ImpressionTracker.LogBuilder(
                    bridgeCallback, "00001_000000006", SearchEventSection.SRCHWD, query,
                    LogData.ReactingUnitBuilder("")
                )
                    .setImpression(isImpression = true)
                    .setSrchRsvDivCd(reactDivCd)
                    .setTareaCdOld(AreaCode(reactingDepth1, "상세옵션바"))
                    .get()
            )

            baseItemList.add(filterDaoFrtItem)
        }

        // 컬렉션 데이터 재배치
        rearrangeCollectionData(common.collection)

        if (!isEmpty) {
            val items = if (common.itemList != null) common.itemList.itemList else null
            val defaultViewType: String = common.defaultViewType
            setItemUnit(items, baseItemList, defaultViewType)

            /**
             *  연관검색어 노출
             */
            if (common.collection != null) {
                val srchwdrlRecomList = common.collection.srchwdrlRecomList
                if (srchwdrlRecomList != null && srchwdrlRecomList.dataList != null && srchwdrlRecomList.dataList.size > 0) {
                    setNoItemRelatedItem(baseItemList, srchwdrlRecomList.dataList, false)
                }

                /**
                 * 추천 검색어 노출
                 */
                val skipRecomList = common.collection.skipRecomList
                // Recommended queries need both a recomQuery and a non-empty skip list.
                if (common.recomQuery != null && skipRecomList != null && skipRecomList.dataList != null
                    && skipRecomList.dataList.size > 0
                ) {
                    setNoItemRecommend(common.recomQuery, baseItemList, skipRecomList.dataList, false)
                }
            }

            checkFooter(baseItemList)
        } else {
            setNoItemContent(baseItemList, mIsFilterSelected)

            if (mHasCollection) {
                // 컬렉션 데이터 셋팅
                setCollectionList(baseItemList)
            }

            // With no filter, bottom collections are added and the no-item bottom row is inserted
            // first. With a filter selected, only a footer is added.
            if (!mIsFilterSelected) {
                addBottomCollection(common.collection, baseItemList)

                val noItem = ListItem()
                noItem.viewType = 46
                noItemBottomData.setHasBottomLine(false)
                noItem.item = noItemBottomData
                baseItemList.add(0, noItem)
            } else {
                checkFooter(baseItemList)
            }
        }

        checkClsYn(common.total)

        val modelList = getModel().items
        // A full result replaces whatever the model held instead of appending to it.
        if (modelList != null && modelList.isNotEmpty()) {
            getModel().clearItems()
        }
        getModel().addItems(baseItemList)
        view.updateListView(hasNext())

        //로딩 false
        setLoading(false)
        view.hideProgressbar()

        // The collection layer and scroll position are applied after the list is rebuilt, so they
        // act on the new rows.
        checkAndOpenCollectionLayer()

        // 스크롤 포지션 재 지정
        view.scrollToPosition(mIsFilterSelected)

        // 추천 영역 호출
        loadSsgRecommend()
    }

}
