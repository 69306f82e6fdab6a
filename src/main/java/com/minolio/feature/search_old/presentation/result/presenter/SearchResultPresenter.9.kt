package com.minolio.feature.search_old.presentation.result.presenter

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.advertise.AdvertiseItem
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.specialstore.BrandStoreData
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.base.presentation.search.constants.ModuleData
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.Total
import com.minolio.feature.search_old.data.entity.TypoData
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.minolio.feature.search_old.data.entity.collection.SearchCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdTracker
import unnamed.AdvertiseTarget
import unnamed.AreaCode
import unnamed.ImpressionTracker
import unnamed.ListItem
import unnamed.Logger
import unnamed.Pair
import unnamed.ReactDivCode
import unnamed.ReactingLogger
import unnamed.ReactingUnit
import unnamed.RequestParams
import unnamed.ResultCallback
import unnamed.SearchEventSection
import unnamed.SearchFilterHelper
import unnamed.SearchParam
import unnamed.SearchResultCallback
import unnamed.SearchResultContract
import unnamed.SearchResultInteractor
import unnamed.SearchResultListView
import unnamed.SearchResultRepository
import unnamed.UnitText

open class SearchResultPresenter(
    val searchResultRepository: SearchResultRepository,
    val reqSearchResultInteractor: SearchResultInteractor,
    val from: String,
    val searchFilterHelper: SearchFilterHelper
) : FreezingListRefreshPresenter<SearchResultListView>(), SearchResultContract {
    private val TAG: String = SearchResultPresenter::class.java.simpleName
    lateinit var items: LiveData<List<ListItem>>
        private set

    @JvmField
    var query: String? = null
    var mIsFilterSelected = false
    private var useItemFiler = false
    private var viewTypeIsChanged = false

    lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var reactDivCd: ReactDivCode
    var searchModeData : ModuleData.Search? = null
    lateinit var openCollectionLayerValue : String
    var preLoad: Boolean = false

    private var advertiseFirstCheck = false
    var advertiseItem: AdvertiseItem = AdvertiseItem()
        private set

    internal fun setTopLayout(common: SearchCommon?, collection: SearchCollection?, isNeedInfo: Boolean) {

        view.initTopLayout(isNeedInfo)

        // With no common data the top layout is hidden. With common data but no collection it
        // stays initialized but unfilled.
        if (common == null) {
            view.goneTopLayout()
            return
        }

        collection?.let {
            setTopBannerList(it, advertiseFirstCheck, reactDivCd)
            setRelatedQuery(it)
            setTopKeywordView(common)
        }
    }

    private fun setTypoCorrection(result: SearchCommon?) {
        //검색어 오타보정 배너
        result?.let {
            val dataList = it.etcCollection?.typoList?.dataList
            // The keyword view is set only when the first typo entry was auto-redirected.
            if (!dataList.isNullOrEmpty() && (dataList[0] as TypoData).autoRedirected) {
                setTopKeywordView(result)
            }
        }

    }

    private fun setTypoWord(result: SearchCommon) {
        val typoKeyword = getTypoKeyword(result)

        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(typoKeyword)) {
            // Set once per presenter, from the first typo entry only.
            if (mTypoErr == null) {//한번만 설정한다
                isAutoRedirect = (result.etcCollection.typoList.dataList[0] as TypoData).autoRedirected
                // When auto-redirected, the replaced keyword comes first in the pair; otherwise
                // the typed keyword comes first.
                if ((result.etcCollection.typoList.dataList[0] as TypoData).autoRedirected) {
                    mTypoErr = Pair((result.etcCollection.typoList.dataList[0] as TypoData).replacedKeyword,
                            (result.etcCollection.typoList.dataList[0] as TypoData).keyword)
                } else {
                    mTypoErr = Pair((result.etcCollection.typoList.dataList[0] as TypoData).keyword,
                            (result.etcCollection.typoList.dataList[0] as TypoData).replacedKeyword)
                }
            }
        }
    }

    private fun settingAdvertiseItem(mSearchCommon: AdvertiseTarget): Boolean {
        // A unit is added only when both the bid id and the account id are present.
        val isAdvUnitInfo = !mSearchCommon.advertBidId.isNullOrBlank() && !mSearchCommon.advertAcctId.isNullOrBlank()
        if (isAdvUnitInfo) {
            advertiseItem.type = "pv"
            advertiseItem.siteno = displayMall.siteNo
            advertiseItem.mediacd = "30"

            // Units are appended, so clearAdvertiseData must run before each new search or they
            // pile up.
            advertiseItem.unitinfolist.add(AdTracker.getItem(mSearchCommon))
        }
        return isAdvUnitInfo
    }

    fun checkFooter(baseItemList: ArrayList<ListItem>) {
        // Footer collections and info are added only once no further page exists.
        if (!hasNext()) {
            addBottomCollection(baseItemList)
            addBottomInfo(baseItemList)
        }
    }

    private var mTypoErr: Pair<String, String>? = null
    private var isAutoRedirect = false

    val filterType : String
        get() {
            // An empty string stands for no filter notice or no notice type.
            return if (mTotal?.filterNoti == null || mTotal?.filterNoti?.type == null) {
                ""
            } else mTotal?.filterNoti?.type!!
        }

    private var mTotal: Total? = null

    private var isTypoErrResearch: Boolean = false

    private var reactingDepth1: String = ""

    override fun getReactingDepth1(): String? {
        return reactingDepth1
    }

    override fun loadListData(currentPage: Int, vararg reqParams: String?) {

        if (isDettachView) return
        query = getQuery(reqParams) ?: ""

        // When reqParams has more than three entries and the fourth is not blank, it is the
        // target, as when moreData appends "mobile_api_item"; otherwise the target is derived from
        // reqParams[2].
        val target = if (reqParams.size > 3 && !reqParams[3].isNullOrBlank()) {
            reqParams[3]
        } else {
            reqParams[2]?.let { getTarget(it) }
        }

        // A full search starts over, so ad units, collections and cache from the previous query
        // are dropped first.
        if (target == "mobile_api_all" || target == "chat_omni_all") {

            clearAdvertiseData()
            initCollectionList()
            clearCache()
        }

        // Paging and filter reloads use "mobile_api_item" and keep the list on screen, so only a
        // first-page load of any other target shows the progress bar.
        if (currentPage <= 1 && target != "mobile_api_item") {
            view.showProgressbar()
        }

        // The repository already holds a preloaded result. It is used once, only for the typo
        // word, then cleared, and no request is sent.
        if (preLoad && !isSpecialStore()) {
            searchResultRepository.liveData?.observe(lifecycleOwner, Observer { common ->
                setTypoWord(common)

                searchResultRepository.clear()
            })
            preLoad = false
            return
        }

        val ah = RequestParams.create()
        ah.put("query", query)
        ah.put("target", target)
        ah.put("page", getCurrentPage())
        ah.put("adYn", "Y")
        ah.put("siteNo", reqParams[0] ?: displayMall.siteNo)
        ah.put("typoErrorYn", if (!isTypoErrResearch) "N" else "Y")
        setParamsOnSelectedFilter(ah)

        if (isSpecialStore()) {
            val mode = searchModeData?.mode
            // Modes 3, 4 and 5 load a special store and mode 2 a template store. Any other mode
            // loads nothing, but still returns before the generic request.
            if (mode == 3 || mode == 5 || mode == 4) {
                loadSpecialStore(ah)
            } else if (mode == 2) {
                loadTemplateStore(ah)
            }
            return
        }

        if (target != null) {
            when (target) {
                "mobile_api_item", "mobile_api_filter" -> {
                    searchResultRepository.getItem(displayMall.siteNo, ah, object :SearchResultCallback.SearchResultListener<SearchCommon>() {
                        override fun onDataNotAvailable() {
                            releaseScreen()
                            setLoading(false)
                            view.hideProgressbar()
                        }

                        override fun onSearchResultLoaded(data: SearchCommon) {

                            Logger.d(TAG, "TARGET_ITEM() END")

                            if (isDettachView) return
                            if (target == "mobile_api_filter") useItemFiler = true

                            // The view-type change applies to one response only, then the flag is
                            // reset.
                            if (viewTypeIsChanged) {
                                useItemFiler = true
                                // 1회 사용하면 다시 paging true로 설정
                                viewTypeIsChanged = false
                            }

                            setListDataByNewApi(target, data)
                        }
                    })
                    return
                }
                "mobile_api_all" -> {
                    Logger.d("serach_cache","loadItemAll from presenter START")

                    // The fetch runs on IO and the result is handled on Main. A null result is
                    // dropped with no UI update.
                    viewModelScope.launch(Dispatchers.Default) {
                        val returnVal = withContext(Dispatchers.IO) {
                            searchResultRepository.loadItemAllCoroutine(displayMall.siteNo, ah)
                        }

                        if (returnVal != null) {
                            withContext(Dispatchers.Main) {
                                searchResultRepository.processUiCoroutine(returnVal)
                            }
                        }
                    }
                    return
                }
            }
        }

        // Targets not handled above fall through to the interactor.
        reqSearchResultInteractor.requestData(displayMall, ah, object : ResultCallback<GetCommonData<SearchCommon>>() {
            override fun onResultError(reqParams: RequestParams, response: GetCommonData<SearchCommon>): Boolean {
                releaseScreen()
                setLoading(false)

                return super.onResultError(reqParams, response)
            }

            override fun onResultSuccess(successful: Boolean, reqParams: RequestParams, response: GetCommonData<SearchCommon>) {
                setListData(reqParams, response.data)
            }
        })
    }

    companion object

    override val specialShopInfo: BrandStoreData?
        get() {
            return mSpecialshopInfo
        }

    override val specialShopName: String?
        get() {
            return mSpecialshopInfo?.spcshopNm
        }

    override val templateStoreName: String
        get() {
            return templateStoreName
        }

    override val typoErr: Pair<String, String>?
        get() {
            return mTypoErr
        }

    private var mSpecialshopInfo: BrandStoreData? = null

    override fun moreData(from: String?) {

        // Own paging applies only on the "검색결과" screen outside special stores; others use the base
        // behaviour.
        if (this.from == "검색결과" && !isSpecialStore()) {

            // The page is advanced before loading, so the request asks for the next page.
            updateCurrentPage(getIntCurrentPage() + 1)

            if (getIntCurrentPage() > 1) sendReactingLoadMore("")

            val currentPage = getIntCurrentPage()
            loadListData(currentPage, *mLoadDataParams, "mobile_api_item")


        } else {
            super.moreData(from)
        }
    }

    override fun refreshData() {
        // Cached search state is cleared before the base refresh reloads, so stale ads and
        // collections are not reused.
        clearAdvertiseData()
        initCollectionList()
        clearCache()
        super.refreshData()
    }

    private fun showCollectionSwipeMore(collection: BaseCollection<*>, position: String?) {
        // Nothing is opened when the collection has no item for this position.
        val item = getCollectionItem(collection, positionOfViewType = position) ?: return

        // Both reacting logs are sent only when the item has reacting data; the layer opens either
        // way.
        item.iReacting?.let { reacting ->
            val areaName = "컬렉션_구좌"
            val func = "상품더보기_클릭"
            val reactingAreaCode = collection.collectionType.type

            ReactingLogger.sendReacting(reacting.reactingDepth1, areaName, func, reactingAreaCode,
                    SearchParam.SearchParamBuilder()
                            .setQuery(collection.query)
                            .toParam())

            ReactingLogger.sendReacting("t00060",
                    ImpressionTracker.createBuilder(bridgeCallback, "00001_000000016", SearchEventSection.SRCHWD, query,
                            ReactingUnit.Builder("text").setUnitText(UnitText("tarea_addt_val", "더보기")))
                            .setSrchRsvDivCd(reactDivCd)
                            .setSiteNo(bridgeCallback.displayMall.siteNo)
                            .setTareaCdOld(AreaCode(reacting.reactingDepth1, areaName))
                            .get(),
                    func, reactingAreaCode)
        }

        view.openSwipeCollectionLayer(item, true)
    }

    override fun clearAdvertiseData() {
        advertiseItem.unitinfolist.clear()
    }
}
