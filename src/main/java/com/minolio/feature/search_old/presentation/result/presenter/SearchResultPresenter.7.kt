package com.minolio.feature.search_old.presentation.result.presenter

import android.widget.CompoundButton
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.data.entity.specialstore.BrandStoreData
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.base.presentation.search.constants.ModuleData
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.SrchwdrlRecomList
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import unnamed.AreaCode
import unnamed.ColorUtils2
import unnamed.GridSpanCount
import unnamed.ImpressionTracker
import unnamed.KeywordItemHelper
import unnamed.KeywordRankingData
import unnamed.ListItem
import unnamed.LogData
import unnamed.LogParam
import unnamed.NoItemBottomData
import unnamed.ProductBaseItemHelper
import unnamed.ReactDivCode
import unnamed.ReactingHelper
import unnamed.RelatedProductData
import unnamed.RequestParams
import unnamed.SearchEventSection
import unnamed.SearchFilterHelper
import unnamed.SearchParam
import unnamed.SearchResultContract
import unnamed.SearchResultListView
import unnamed.StringArrayUtil
import unnamed.StringRes2
import unnamed.TitleData
import unnamed.HtmlUtil

open class SearchResultPresenter :
        SearchResultContract,FreezingListRefreshPresenter<SearchResultListView>() {

    private lateinit var searchFilterHelper: SearchFilterHelper
    public var mFromLnb: Boolean = false
    private var mSpecialshopInfo: BrandStoreData? = null

    protected var query: String? = null
    private lateinit var from: String
    private var searchModeData: ModuleData.Search? = null
    private lateinit var reactingDepth1: String
    private lateinit var noItemBottomData: NoItemBottomData
    private var mIsFilterSelected = false
    private var searchCollection: SearchCollection? = null
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private lateinit var reactDivCd: ReactDivCode

    private fun setItemForTargetFilter(list: ArrayList<ListItem>, response: SearchCommon) {
        if (intCurrentPage <= 1) {
            clearIndex()
            // On the first page, any previous items are dropped so filtered results replace the
            // list; later pages append.
            remove_fromTo(getItemStartPosition(), model.itemLastPosition)
        }
        setHasNext(response.itemList?.hasNext)

        if (isEmptyItemList(response))
            setNoItemContent(list, mIsFilterSelected)
        else
            setItemUnit(response.itemList?.itemList, list, response.defaultViewType)

        addBottomCollection(searchCollection, list)
        model.addItems(list)
        view.updateListView(hasNext())

    }

    private fun setListData(params: RequestParams, response: SearchCommon) {
        val target = params.getString("target")
        checkReleaseScreen()

        if (target != null) {
            when (target) {
                "module_all",
                "chat_omni_all",
                "es_seller_all",
                "es_spcshop" -> {

                    if (response.returnUrl != null) {
                        goResultUrl(response.returnUrl)
                    }

                    if (searchModeData?.mode == 3
                            || searchModeData?.mode == 5
                            || searchModeData?.mode == 4) {
                        // The shop info is stored before the next line calls getSpecialShopName().
                        mSpecialshopInfo = response.specialshopInfo
                        reactingDepth1 = ProductBaseItemHelper.getReactingDepth1(from, "검색결과", getSpecialShopName())
                    } else if (searchModeData?.mode == 2) {
                        val searchId = searchModeData?.id
                        mSpecialshopInfo = response.specialshopInfo
                        var searchKeyword = "검색결과"
                        if (ColorUtils2.isValid(searchId)) {
                            // With a valid id "123", the keyword becomes "123_검색결과"; otherwise it
                            // stays "검색결과".
                            searchKeyword = String.format("%s_검색결과", searchId)
                        }
                        reactingDepth1 = ProductBaseItemHelper.getReactingDepth1(from, searchKeyword, getSpecialShopName())
                    }

                    // Star field mall results stop here after the page view is sent, so the top
                    // layout, filter total and items are not set.
                    if (isStarFieldMall(response)) {
                        sendSearchTrackingPV()
                        return
                    }

                    setTopLayout(response, response.collection, isEmptyItemList(response))

                    if (searchFilterHelper != null) {
                        searchFilterHelper.setTotalFromSearchResult(response.total)
                    }

                    // This is captured from the "all" response; later item pages read this stored
                    // value, not the helper, to choose between the filter path and plain paging.
                    mIsFilterSelected = searchFilterHelper.isNewFilterSelected

                    setItemAll(response)

                    // Activation tracking is sent once, on the first page, and only when the
                    // service returned extra data.
                    if (intCurrentPage <= 1 && response.extraDataByService != null) {
                        view.sendTrackingWhenActivated(response.extraDataByService.searchFail)
                    }

                    // The LNB flag is one-shot: it is cleared right after the success callback so
                    // later results do not repeat it.
                    if (mFromLnb) {
                        view.onSuccessSearchResult()
                        mFromLnb = false
                    }
                }

                "module_item",
                "es_spcshop_item",
                "es_seller_item" -> {
                    val list = ArrayList<ListItem>()
                    // The page is compared as a string, so only the literal "1" counts as the
                    // first page.
                    if (currentPage == "1") { //첫번째 페이지
                        // The top layout is rebuilt only when a new filter or a sort filter was
                        // chosen.
                        if (searchFilterHelper.isNewFilterSelected || searchFilterHelper.isSortFilterSelected) {
                            setTopLayout(response, response.collection, isEmptyItemList(response))
                        }

                        view.updateFloatingFilter(searchFilterHelper.isBenefitSelected)

                        if (mIsFilterSelected) {
                            setItemForTargetFilter(list, response)

                        } else {
                            setItem(list, response.itemList, response.defaultViewType)
                        }

                        setLoading(false)
                        view.hideProgressbar()
                        
                    } else {

                        setItem(list, response.itemList, response.defaultViewType)

                        setLoading(false)

                        view.hideProgressbar()
                    }
                }

                "chat_omni_item" -> {
                    val listItemTemp = ArrayList<ListItem>()
                    setItem(listItemTemp, response.itemList, response.defaultViewType)

                    setLoading(false)
                    view.hideProgressbar()
                }
            }
        }
    }

    private fun setListDataByNewApi(responseType: String, response: SearchCommon) {

        checkReleaseScreen()

        val list = ArrayList<ListItem>()

        if (responseType == "mobile_api_item") {
            var itemUnitList = response.itemList?.itemList
            var isShowCollection = false

            // The collection and duplicate removal apply only to a non-empty first page that did
            // not come from a filter change without a re-search.
            if (!itemUnitList.isNullOrEmpty() &&
                    intCurrentPage == 1 &&
                    !searchFilterHelper.isNewFilterSelectedWithoutResearch) {

                if (isFirstTargetItem()) {
                    clearIndex()
                    addCollectionByAll(list, searchCollection, response.defaultViewType)
                }
                view.updateFloatingFilter(searchFilterHelper.isBenefitSelected)
                // 중복 미노출 처리
                val removedDuplicateItems = getRemovedDuplicateItems(itemUnitList)
                if (removedDuplicateItems != null) itemUnitList = removedDuplicateItems
                isShowCollection = true
            }

            addTopDayOffCollection()

            setHasNext(response.itemList?.hasNext)

            // Ads are reset before the items are built and added after them, and only for the
            // first target item, so later pages carry no ads.
            if (isFirstTargetItem()) resetAdvertiseItem(response.defaultViewType)

            setItemUnit(itemUnitList, list, response.defaultViewType, true)

            if (isFirstTargetItem()) addAdvertiseItem(list)

            addBottomCollection(searchCollection, list)

            if (isFirstTargetItem() && isShowCollection) {
                // On a first page that showed the collection, everything from the item start to
                // the last item is cleared only now, after the new list is fully built, so the old
                // rows stay until the replacement is ready.
                remove_fromTo(getItemStartPosition(), model.itemLastPosition)
            }
            model.addItems(list)
            view.updateListView(hasNext())
            setLoading(false)
            view.hideProgressbar()
            loadSsgRecommend()

        } else if (responseType == "mobile_api_filter") {
            // The popup opens only for a non-empty gmPopInfo.
            if (!response.gmPopInfo.isNullOrEmpty()) {
                (view as SearchResultListView).openEMorningPopupFragment(response.gmPopInfo)
            }

            view.updateFloatingFilter(searchFilterHelper.isBenefitSelected)
            // A filter response removes the top day-off collection and then goes through the
            // filter path, which resets the first page.
            removeTopDayOffCollection()
            setItemForTargetFilter(list, response)
            setLoading(false)
            view.hideProgressbar()
            loadSsgRecommend()
        }
    }

    private fun setNoItemContent(list: ArrayList<ListItem>, isFilterSelected: Boolean) {
        // With a filter active, the empty result is a single type 14 row carrying the query;
        // otherwise the query goes into the bottom title and its bottom line is shown.
        if (isFilterSelected) {
            val listItem = ListItem()
            listItem.viewType = 14
            listItem.item = query
            list.add(listItem)
        } else {
            noItemBottomData.title1 = HtmlUtil.fromHtml(SsgApplication.sActivityContext.getString(StringRes2.search_no_item_bottom_title, query))
            noItemBottomData.setHasBottomLine(true)
        }
    }

    private fun setNoItemRecommend(responseType: String, list: MutableList<ListItem>, itemList: List<ItemUnit>?, isStarfield: Boolean) {
        // Skipped when a type 16 item is already present in the data area, or when there are no
        // items.
        if (model.getItemPositionAtDataArea(16) != -1) return
        if (itemList.isNullOrEmpty()) return

        val srchTypeLevel = ProductBaseItemHelper.getReactingDepth2("추천영역_질의어분석", isStarfield)

        val searchParam = SearchParam.SearchParamBuilder()
                .setQuery(query)
                .toParam()

        for (itemUnit in itemList) {
            list.add(ProductBaseItemHelper.getProductBaseItem(1, itemUnit, bridgeCallback, reactingDepth1, srchTypeLevel, searchParam, false, false, checkedChangeListener))
        }
        list.add(ListItem(37, null))
    }

    private fun setNoItemRelatedItem(list: MutableList<ListItem>, srchwdrlRecomList: List<SrchwdrlRecomList>?, mIsStarfield: Boolean) {
        if (srchwdrlRecomList == null || srchwdrlRecomList.isEmpty()) return
        // A type 15 item already in the data area means this block was added, so it is not added
        // twice.
        if (model.getItemPositionAtDataArea(15) != -1) return

        var itemIdx = 0
        for (srchData in srchwdrlRecomList) {
            val relatedList = getRelatedProductList(srchData.itemList, srchData.query, mIsStarfield)
            // Only the first group gets the flag set from itemIdx == 0.
            val relatedProductData = RelatedProductData(srchData.query, relatedList, itemIdx == 0)
            val listItem = ListItem(15, relatedProductData)

            val suggestDepth = ProductBaseItemHelper.getReactingDepth2("추천영역_연관검색어", mIsStarfield)
            ReactingHelper.setReacting(listItem, reactingDepth1, suggestDepth)
            list.add(listItem)
            // Each query yields a type 15 header, its products, then a type 37 item; two queries
            // with 3 and 0 products give 15, three products, 37, 15, 37.
            if (relatedList.size > 0) {
                list.addAll(relatedList)
            }
            list.add(ListItem(37, null))
            itemIdx++
        }
    }

    private fun setNoItemRltimeRanking(collection: SearchCollection, list: MutableList<ListItem>) {
        // The guard looks only for type 40, which both sections below add as their headers.
        if (model.getItemPositionAtDataArea(40) != -1) return

        // 급상승 검색어
        collection.rltimeSrchwd?.let { rltimeSrchwd ->
            noItemBottomData.title1 = HtmlUtil.fromHtml(SsgApplication.sActivityContext.getString(StringRes2.search_no_item_bottom_title, query))
            // Unlike setNoItemContent, the bottom line is hidden when the rising keywords section
            // is shown.
            noItemBottomData.setHasBottomLine(false)

            rltimeSrchwd.rltimeSrchwdBestList?.let {
                if (it.isNotEmpty()) {
                    val title = StringArrayUtil.getString(arrayOf(rltimeSrchwd.maiTitleNm1))
                    val sub = rltimeSrchwd.subtitlNm1

                    val titleData = TitleData(title, sub)
                    val itemModel = GridSpanCount.ItemModeFactoryA()
                    list.add(ListItem(40, titleData, itemModel))

                    val kwdList = rltimeSrchwd.rltimeSrchwdBestList
                    // Rankings come from the first entry's nested list; an empty outer list gives
                    // null here.
                    val rankingList = rltimeSrchwd.rltimeSrchwdBestList?.getOrNull(0)?.rltimeSrchwdBestList
                    val resultList = KeywordItemHelper.getKeywordItemList(rankingList)

                    val keywordItemData = KeywordRankingData(kwdList, resultList, 20, "검색결과")
                    val itemModelKwd = GridSpanCount.ItemModeFactoryA()
                    val keywordListItem = ListItem(41, keywordItemData, itemModelKwd)

                    val logData = LogData.ReactingUnitBuilder("item")
                            .setUnitIndex(0)
                    val allLog = ImpressionTracker.ImpressionBuilder(bridgeCallback, "00001_000000015", logData, SearchEventSection.SRCHWD, query)
                            .setSrchRsvDivCd(reactDivCd)
                            .setImpression(false, true)
                            .setTareaCdOld(AreaCode("검색결과|추천영역_급상승|"))
                            .get()

                    ReactingHelper.setReacting(keywordListItem, allLog)
                    list.add(keywordListItem)
                }
            }
        }

        collection.rltimeSrchwdItem?.let { rltimeSrchwdItem ->
            val title = StringArrayUtil.getString(arrayOf(rltimeSrchwdItem.maiTitleNm1))
            val sub = rltimeSrchwdItem.subtitlNm1

            val titleData = TitleData(title, sub)
            val itemModel = GridSpanCount.ItemModeFactoryA()
            list.add(ListItem(40, titleData, itemModel))

            rltimeSrchwdItem.rltimeRankgItemList.forEachIndexed { idx, unit ->
                val listItem = ProductBaseItemHelper.getProductBaseItem(1,
                        unit,
                        bridgeCallback,
                        "검색결과",
                        "추천영역_급상승",
                        SearchParam.SearchParamBuilder()
                                .setQuery(query)
                                .toParam(),
                        false, false,
                        checkedChangeListener)

                // Each product logs its own index and like text, with the division code fixed to
                // _30 rather than reactDivCd.
                ReactingHelper.setReacting(listItem,
                        ImpressionTracker.createBuilder(bridgeCallback, "00001_000000015", SearchEventSection.SRCHWD, query,
                                LogData.ReactingUnitBuilder("item", unit.id, null)
                                        .setUnitIndex(idx)
                                        .setUnitText(LogParam("mylike", unit.myLikeTitleDesc)))
                                .setTareaCdOld(AreaCode(reactingDepth1, "추천영역_급상승"))
                                .setSrchRsvDivCd(ReactDivCode._30)
                                .get())
                list.add(listItem)
            }
        }
    }
}
