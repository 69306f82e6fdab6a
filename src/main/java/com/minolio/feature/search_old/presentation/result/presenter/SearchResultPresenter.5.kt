package com.minolio.feature.search_old.presentation.result.presenter

import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.Total
import com.minolio.feature.search_old.data.entity.TypoData
import com.minolio.feature.search_old.data.entity.collection.CollectionItemUnitList
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsManager
import unnamed.AreaCode
import unnamed.CollectionImageHelper
import unnamed.ItemCreator
import unnamed.ListItem
import unnamed.ListItemBuilder
import unnamed.LogData
import unnamed.Logger
import unnamed.NoItemBottomData
import unnamed.Pair
import unnamed.ReactDivCode
import unnamed.ReactDivCodeHelper
import unnamed.ReactingSupportBuilder
import unnamed.RequestParams
import unnamed.SearchEventSection
import unnamed.SearchFromUtils
import unnamed.SearchParam
import unnamed.SearchResultContract
import unnamed.SearchResultListView

open class SearchResultPresenter() : FreezingListRefreshPresenter<SearchResultListView>(),
    SearchResultContract {

    companion object

    private var itemCount = 0

    private var mTotal: Total? = null
    private var mTypoErr: Pair<String, String>? = null
    var noListItem: Boolean = false

    var query: String? = null

    private var recomQuery: String? = null

    private var searchCollection: SearchCollection? = null

    private val TAG = this.javaClass.simpleName

    private val firstItemUnitListCache = ArrayList<ItemUnit>()

    lateinit private var noItemBottomData: NoItemBottomData
    lateinit private var advertiseItemList: ArrayList<ListItem>


    private lateinit var reactDivCd: ReactDivCode
    private lateinit var reactingDepth1: String

    // Builds the result list on the IO dispatcher and hands each UI update to the main dispatcher.
    internal fun processUI(common: SearchCommon) {
        // Everything below runs on the IO dispatcher. Each step that touches the view is wrapped
        // in withContext(Dispatchers.Main), so the list is built off the main thread and only the
        // hand-offs run on it.
        viewModelScope.launch(Dispatchers.IO) {
            Logger.d(TAG, "viewModelScope start : Thread " + Thread.currentThread().name)

            val list = ArrayList<ListItem>()
            var srchYn: String? = null
            Logger.d(TAG, "itemAllResponse START : Thread " + Thread.currentThread().name)

            // A non-blank returnUrl short-circuits the whole response: the presenter only hands it
            // to the redirect step and builds no list.
            if (common.returnUrl?.isNotBlank() == true) {
                withContext(Dispatchers.Main) {
                    GoResultUrlCoroutine(this@SearchResultPresenter, common)
                }
                return@launch
            } else {
                this@SearchResultPresenter.hasNext = common.itemList?.hasNext
                common.etcCollection?.typoList?.dataList?.let {
                    // setTypoWord runs before the auto-redirect check because mTypoErr is read on
                    // the next lines to replace the query.
                    setTypoWord(common)
                    if (it.size > 0 && (it[0] as TypoData).autoRedirected) {
                        query = mTypoErr!!.replaced
                        withContext(Dispatchers.Main) {
                            SetGnbQueryCoroutine(this@SearchResultPresenter)
                        }
                    }
                }
                srchYn = common.srchYn
                recomQuery = common.recomQuery
                noListItem = isEmptyItemList(common)
                itemCount = getItemCount(common.itemList)
                reactDivCd = ReactDivCodeHelper.changeReactDivCd(common.resultType)
                // setAdvertiseItem must come before the empty check below, which reads the
                // lateinit advertiseItemList.
                setAdvertiseItem(common.extraCollection, common.defaultViewType)
                if (mIsFilterSelected.not()) {
                    // Without a selected filter, the result counts as empty only when there are
                    // neither items nor advertise items. With a filter selected, ads do not rescue
                    // an empty result.
                    noListItem = noListItem && advertiseItemList.isEmpty()
                }
                common.total?.let { total ->
                    mTotal = total
                    searchFilterHelper.setTotalFromSearchResult(total)
                    val eventType = hasEventType(total.benefitFilterList)
                    if (eventType >= 0) {
                        withContext(Dispatchers.Main) {
                            FloatingFilterCoroutine(this@SearchResultPresenter, eventType)
                        }
                    }
                    // The filter bar stays when a filter is selected even if nothing matched, so
                    // the selection can still be changed from the list.
                    if (noListItem.not() || mIsFilterSelected) {
                        val filterData = makeFilterData(mTotal)
                        // reactingDepth1 is lateinit and read here and in the reacting data, so it
                        // must be assigned before processUI runs.
                        val item = ItemCreator.create(
                            45,
                            filterData,
                            reactingDepth1,
                            "상세옵션바",
                            null,
                            null,
                            ListItemBuilder.getSpanCountFromViewType(45),
                            SearchParam.SearchParamBuilder().setQuery(query).toParam()
                        )
                        item.index = -1
                        item.setStickyable(true)
                        ItemCreator.setReacting(
                            item,
                            ReactingSupportBuilder.ImpressionBuilder(
                                bridgeCallback,
                                "00001_000000006",
                                LogData.ReactingUnitBuilder(""),
                                SearchEventSection.SRCHWD,
                                query
                            ).setImpression(allowSend = true)
                                .setSrchRsvDivCd(reactDivCd).setTareaCdOld(
                                    AreaCode(
                                        reactingDepth1,
                                        "상세옵션바"
                                    )
                                ).get()
                        )
                        list.add(item)
                    }
                    checkClsYn(total)
                }
                withContext(Dispatchers.Main) {
                    SetTopLayoutCoroutine(this@SearchResultPresenter, common)
                }
                searchCollection?.let { CollectionImageHelper.addCollectionByAll(it, common) }
                if (common.resultType == "search_qr") {
                    this@SearchResultPresenter.addRecomQRView(list, common.etcCollection?.recomQR)
                }

                val isStoreCloseDayMessage =
                    searchCollection?.salestrClosedDays?.isStoreClosedKeyword == true
                if (isStoreCloseDayMessage && searchFilterHelper.isNewFilterSelected.not()) {
                    addDayOffInfo(list, true, noListItem)
                }
                // listTmp gathers the order collection, then items and ads. It is appended after
                // the filter bar, QR and day-off entries, so those stay above the results.
                val listTmp = ArrayList<ListItem>()
                sendSearchTrackingPV()
                addCollectionByAll(listTmp, common.ordrCollection, common.defaultViewType)
                if (noListItem.not()) {
                    // The cache is cleared before refilling, so it holds only this response's
                    // items.
                    firstItemUnitListCache.clear()
                    // Sold-out items are removed before caching, so the cache matches what is
                    // shown.
                    val itemList = getRemovedSoldOutItems(common.itemList?.itemList)
                    itemList?.let {
                        itemList.let {
                            firstItemUnitListCache.addAll(itemList)
                            setItemUnit(itemList, listTmp, common.defaultViewType)
                            addAdvertiseItem(listTmp)
                        }
                    }
                    list.addAll(listTmp)
                } else {
                    setNoItemContent(list, mIsFilterSelected)
                    list.addAll(listTmp)
                }
                Logger.d(TAG, "itemAllResponse END")

                withContext(Dispatchers.Main) {
                    AddItemsCoroutine(this@SearchResultPresenter, list)
                }
                // The page counter resets after the first page is added, so the next load
                // continues from this response.
                resetCurrentPage()

                // The second collection request is made only when srchYn is non-blank.
                if (srchYn.isNullOrBlank().not()) {
                    val collection = withContext(Dispatchers.IO) {
                        this@SearchResultPresenter.getSearchCollection(
                            srchYn
                        )
                    }
                    if (null != collection) {
                        // Search-fail tracking is sent only for the first page.
                        if (intCurrentPage <= 1) {
                            collection.extraDataByService?.searchFail.let {
                                if (it != null) {
                                    view.setSearchFailTrackingData(it)
                                    val requestParams = RequestParams.create()
                                    requestParams.put("search_fail", it)
                                    AnalyticsManager.getInstance()
                                        .reactingEvent(requestParams)
                                }
                            }
                        }
                        // Outside the talk source, the launch ends after logging. The bottom
                        // collection, progress-bar hide, recommendation load and no-result row
                        // further down are not reached on that path.
                        if (SearchFromUtils.isTalk(from)) {
                            val filterNoti = collection.total?.filterNoti
                            if (null != collection.total && filterNoti != null) {
                                mTotal?.filterNoti = filterNoti
                                withContext(Dispatchers.Main) {
                                    FilterTutorialCoroutine(this@SearchResultPresenter, filterNoti)
                                }
                            }
                            // Collection rearrangement is skipped while a new filter is selected.
                            if (searchFilterHelper.isNewFilterSelected.not()) {
                                rearrangeCollectionData(collection.ordrCollection)
                                searchCollection?.let {
                                    CollectionImageHelper.addEtcCollection(
                                        it,
                                        collection.etcCollection
                                    )
                                }
                                addOrderCollection()
                                Logger.d(TAG, "loadCollection() END")
                            }
                        } else {
                            Logger.d(TAG, "loadCollection() END")
                            return@launch
                        }
                    }
                }


                val list2 = ArrayList<ListItem>()
                addBottomCollection(searchCollection, list2)
                model.addItems(list2)
                withContext(Dispatchers.Main) {
                    HideProgressbarCoroutine(this@SearchResultPresenter)
                }
                // Recommendations are fetched only when the collection did not already carry
                // ssgRecomList.
                if (searchCollection?.ssgRecomList == null) {
                    (this@SearchResultPresenter.loadSsgRecommendByAll() as CollectionItemUnitList?)?.let {
                        withContext(Dispatchers.Main) {
                            RecommendDataUpdater(this@SearchResultPresenter, it)
                        }
                    }
                }
                // The no-result bottom row is added only for an empty, unfiltered result.
                if (!mIsFilterSelected && noListItem) {
                    val item = ListItem()
                    item.viewType = 46
                    item.item = noItemBottomData
                    ItemCreator.setReacting(
                        item,
                        ReactingSupportBuilder.createBuilder(
                            bridgeCallback, "00001_000000029",
                            SearchEventSection.SRCHWD,
                            query,
                            LogData.ReactingUnitBuilder(
                                ""
                            ).setUnitIndex(0)
                        ).setSrchRsvDivCd(reactDivCd)
                            .setImpression(allowSend = true).get()
                    )
                    // The row is inserted at data-area position 0, ahead of items already in the
                    // model. The refresh that follows redraws the list.
                    model.addItemAtDataArea(0, item)
                    withContext(Dispatchers.Main) {
                        ListViewRefresher(this@SearchResultPresenter)
                    }
                }
            }
            Logger.d(TAG, "viewModelScope END : Thread " + Thread.currentThread().name)
        }
    }

}
