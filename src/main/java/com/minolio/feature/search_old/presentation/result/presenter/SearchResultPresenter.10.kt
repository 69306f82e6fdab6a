package com.minolio.feature.search_old.presentation.result.presenter

import android.widget.CompoundButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.data.entity.advertise.AdvertiseItem
import com.minolio.base.infrastructure.advertise.IAdvertise
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.base.presentation.search.constants.ModuleData
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import unnamed.AreaCode
import unnamed.BridgeCallback
import unnamed.ImpressionTracker
import unnamed.ItemImageSize
import unnamed.ListItem
import unnamed.ListModel
import unnamed.LogData
import unnamed.LogParam
import unnamed.NoItemBottomData
import unnamed.Pair
import unnamed.ProductBaseItemHelper
import unnamed.R
import unnamed.ReactDivCode
import unnamed.ReactingHelper
import unnamed.ReactingLogger
import unnamed.ReactingPage
import unnamed.RelatedProductData
import unnamed.RequestParams
import unnamed.ResourceUtil
import unnamed.SearchFilterHelper
import unnamed.SearchParam
import unnamed.SearchResultContract
import unnamed.SearchResultDataSource
import unnamed.SearchResultInteractor
import unnamed.SearchResultListView
import unnamed.SearchResultRepository
import unnamed.ToastManager

open class SearchResultPresenter @JvmOverloads constructor(
        view: SearchResultListView,
        bridgeCallback: BridgeCallback,
        model: ListModel?,
        private val searchResultRepository: SearchResultRepository,
        private val reqSearchResultInteractor: SearchResultInteractor,
        private val from: String,
        private val searchFilterHelper: SearchFilterHelper,
        var searchModeData: ModuleData.Search?,
        var openCollectionLayerValue: String,
        var preLoad: Boolean,
        var lifecycleOwner: LifecycleOwner
) : FreezingListRefreshPresenter<SearchResultListView>(view, model, bridgeCallback), SearchResultContract {

    /**
     * 1. member variance
     */
    private val TAG = SearchResultPresenter::class.java.simpleName

    private val DEFAULT_COLLECTION_INDEX = -2

    private val _items = MutableLiveData<List<ListItem>>()
    private val items: LiveData<List<ListItem>> = _items

    var query: String? = null

    /**
     * targetType : 1.첫 검색, 2.재검색
     */
    private var targetType = 1

    var mIsFilterSelected = false
    var mFromLnb = false

    private var advertiseFirstCheck = true

    private val firstItemUnitListCache = ArrayList<ItemUnit>()

    private var isFisrtQeury = true

    var advertiseItem = AdvertiseItem()

    private val mCollectionOrderList = ArrayList<Int>()
    private val addedCollectionOrderList = ArrayList<Int>()

    private var noItemBottomData = NoItemBottomData()

    var searchCollection: SearchCollection? = null
    private var mTypoErr: Pair<String, String>? = null
    private var isTypoErrResearch = false
    private var isReasearch = false

    private var mTotalCount = 0
    private var mOnlyItemUnitCount = 0

    var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    private var reactIndex = 0
    private var adInsertedIndex = ArrayList<Int>()
    private var advertiseItemList = ArrayList<ListItem>()

    private var reactDivCd = ReactDivCode._10

    private var reactingDepth1: String

    var viewTypeIsChanged = false

    /**
     * 2. init block
     */
    init {
        reactingDepth1 = ProductBaseItemHelper.getReactingDepth1(from, "검색결과")
        initCollectionList()
    }

    /**
     * 3. bridge method
     */
    override fun requestRelatedProductList(data: RelatedProductData) {
        setLoading(true, true, true)

        val params = RequestParams.create()
        params.put("page", "1")
        params.put("count", "10")
        params.put("query", data.query)
        params.put("siteNo", displayMall.siteNo)
        params.put("target", "mobile_api_item")
        params.put("itemImgSize", ItemImageSize.getItemImageWidth())

        searchResultRepository.getItem(displayMall.siteNo, params, object : SearchResultDataSource.SearchResultCallback<SearchCommon> {

            override fun onSearchResultLoaded(searchCommon: SearchCommon) {
                if (!searchCommon.itemList?.itemList.isNullOrEmpty()) {
                    val relatedItemList = getRelatedProductList(searchCommon.itemList.itemList, data.query, true)
                    data.itemList = relatedItemList
                    model.addItemsAtList(data.position + 1, relatedItemList)
                } else {
                    // Removing at the same index twice drops this row and the one after it,
                    // because the first removal shifts the next row into data.position.
                    model.removeAtList(data.position)
                    model.removeAtList(data.position)
                    ToastManager.getInstance().showToast(SsgApplication.sActivityContext, ResourceUtil.getString(R.string.search_no_result_msg), 3000L)
                }
                view.updateListView()
                setLoading(false)
            }

            // Nothing was inserted, so the row is marked unselected again and the next toggle
            // issues a fresh request.
            override fun onDataNotAvailable() {
                data.isSelected = false
                setLoading(false)
            }
        })
    }

    override fun updateRelatedProductList(data: RelatedProductData) {
        val flag = data.isSelected
        val itemList = data.itemList
        // Related rows sit directly below the row at data.position.
        val position = data.position + 1
        // Deselecting expects itemList to hold the rows inserted earlier. Each removal at the same
        // index pulls the next row up, so size removals clear the whole block.
        if (!flag) {
            val count = itemList!!.size
            for (i in 0 until count) {
                model.removeAtList(position)
            }
        } else if (itemList?.isNotEmpty() == true) {
            model.addItemsAtList(position, itemList)
        } else {
            requestRelatedProductList(data)
        }
        view.updateListView()
    }

    override fun sendReactingLoadMore(reactingDepth1: String) {
        val searchParam = SearchParam.Builder()
                .setQuery(query)
                .toParam()
        // Uses the member reactingDepth1 fixed at construction, not the parameter.
        ReactingLogger.sendReacting(this.reactingDepth1, "상품_목록", "더보기", null, searchParam)
    }

    override fun setFirstQuery(firstQuery: Boolean) {
        isFisrtQeury = firstQuery
        // targetType is 1 for a first search, 2 for a research and 0 otherwise; setLnbState drops
        // the LNB fragment only for 2 or 3.
        targetType = if (firstQuery) 1 else 0
    }

    override fun setReSearchWord(reSearchWord: String?) {
        if (reSearchWord != null) {
            checkReSearch(reSearchWord)
        }
    }

    override fun setTypoErr(typoErr: Pair<String, String>?) {
        mTypoErr = typoErr
    }

    override fun setTypoErrResearch(typoErrResearch: Boolean) {
        isTypoErrResearch = typoErrResearch
    }

    override fun setResearch(research: Boolean) {
        isReasearch = research
        targetType = if (research) 2 else 0
    }

    override fun setTargetType(type: Int) {
        targetType = type
    }

    override fun setFromLnb(fromLnb: Boolean) {
        mFromLnb = fromLnb
    }

    fun setLnbState(from: String?) {
        view.updateLnbResetButton(mIsFilterSelected)
        if (targetType == 2 || targetType == 3) {
            view.removeSearchLnbFragment()
        }
    }

    fun setItemUnit(itemUnits: ArrayList<ItemUnit>?, itemList: ArrayList<ListItem>, viewType: String, userCollection: Boolean) {
        val dataAreaId = getDefaultViewType(viewType)
        if (itemUnits?.isNotEmpty() == true) {
            // Only before any collection has been added, the leading negative-order collections go
            // ahead of all item units. The loop stops at the first non-negative order, so
            // negatives must come first in mCollectionOrderList.
            if (addedCollectionOrderList.isEmpty()) {
                val size = mCollectionOrderList.size
                for (i in 0 until size) {
                    if (mCollectionOrderList[i] < 0) {
                        setCollectionItem(itemList, mCollectionOrderList[i])
                    } else {
                        break
                    }
                }
            }
            val size = itemUnits.size
            for (i in 0 until size) {
                // collection
                if (userCollection && mCollectionOrderList.contains(mOnlyItemUnitCount) && !addedCollectionOrderList.contains(mOnlyItemUnitCount)) {
                    setCollectionItem(itemList, mOnlyItemUnitCount)
                }

                val itemUnit = itemUnits[i]

                // A unit counts as an advertised product only when both the bid id and the account
                // id are non-blank; this picks the area code below.
                val bAdInsert = (!itemUnit.advertBidId.isNullOrBlank()
                                         && !itemUnit.advertAcctId.isNullOrBlank())

                // When getAdIndexForItemUnit reports a slot at the current reactIndex, the index
                // moves on by one so this item unit does not share it.
                if (getAdIndexForItemUnit(reactIndex) > 0) {
                    reactIndex++
                }

                val item = ProductBaseItemHelper.getProductBaseItem(dataAreaId, itemUnit, bridgeCallback, null, null, null, false, false, checkedChangeListener)
                val reacting = ImpressionTracker.ReactingBuilder(bridgeCallback, "00001_000000010",
                                                   LogData.ReactingUnitBuilder("item", itemUnit.itemId, itemUnit.modelInfo)
                                                           .setUnitIndex(reactIndex)
                                                           .setUnitText(LogParam("mylike", itemUnit.myLikeTitleDesc))
                                                           .setAdvertise(item.item as IAdvertise),
                                                   ReactingPage.SRCHWD, query)
                                           .setSiteNo(itemUnit.siteNo)
                                           .setSaleStrNo(itemUnit.salestrNo)
                                           .setSrchRsvDivCd(reactDivCd)
                                           .setImpression(false, true, null)
                                           .setTareaCdOld(AreaCode(reactingDepth1, if (bAdInsert) "광고상품_목록" else "상품_목록"))
                                           .get()
                ReactingHelper.setReacting(item, reacting)
                itemList.add(item)
                // Counts item units only, unlike mTotalCount.
                mOnlyItemUnitCount++
                mTotalCount++
                reactIndex++
            }
        } else {
            // A null or empty unit list still renders the collections.
            setCollectionList(itemList)
        }
    }

    fun updateDayOffCollection(isDayOff: Boolean) {
        val classificationDayOffs = searchCollection?.salestrClosedDays?.dataList ?: return
        if (classificationDayOffs.isEmpty()) return

        // Area 43 rows are closed-day entries below the header; listCount holds the position of
        // the area 44 row, not a count.
        val headerPosition = model.getItemPositionAtDataArea(43)
        val listCount = model.getItemPositionAtDataArea(44)

        if (headerPosition != -1 && listCount != -1) {
            val listItem = model.getItemAtDataArea(listCount)
            listItem?.item = isDayOff
            // Every entry except the first is inserted before the area 44 row. For example, 4
            // entries add 3 rows.
            if (isDayOff) { // 끼어넣기를 시작한다.
                var index = 0
                val itemList = arrayListOf<ListItem>()
                searchCollection?.salestrClosedDays?.dataList?.forEach {
                    if (index > 0) { // 첫 항목은 건너뛴다.
                        itemList.add(ListItem(43, it))
                    }
                    index++
                }
                model.addItemsAtDataArea(listCount, itemList)
            } else { // 헤더와 목록 사이 항목을 제거한다.
                // Removal runs from the bottom up so lower indices stay valid. For example, header
                // 5 and list row 9 remove 8, 7 and 6.
                for (i in listCount - 1 downTo headerPosition + 1) {
                    model.removeAtDataArea(i)
                }
            }
            view.updateListView()
            if (!isDayOff) { // off 가 될때 화면을 유지시킨다.
                view.scrollToPosition(headerPosition)
            }
        }
    }

    companion object
}
