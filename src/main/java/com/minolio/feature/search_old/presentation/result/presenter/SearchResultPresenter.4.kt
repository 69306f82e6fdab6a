package com.minolio.feature.search_old.presentation.result.presenter

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.presentation.common.presenter.FreezingListRefreshPresenter
import com.minolio.base.presentation.search.constants.ModuleData
import com.minolio.feature.search_old.data.datasource.remote.ReqSearchResult2
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.Total
import com.minolio.feature.search_old.data.entity.collection.CollectionItemUnitList
import unnamed.DataRequest
import unnamed.FilterHeaderData
import unnamed.Logger
import unnamed.RequestParams
import unnamed.ResultCallback
import unnamed.SearchResultCallback
import unnamed.SearchResultContract
import unnamed.SearchResultInteractor
import unnamed.SearchResultListView
import unnamed.SearchResultRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal open class SearchResultPresenter(
    private val searchResultRepository: SearchResultRepository,
    private val searchResultInteractor: SearchResultInteractor,
    private val reqSearchResultInteractor: SearchResultInteractor,
    private val ssgRecommendInteractor: SsgRecommendInteractor,
    private val storeBookmarkInteractor: StoreBookmarkInteractor,
    private val dpSearchResultInteractor: DpSearchResultInteractor,
    private val from: String,
) : SearchResultContract.Presenter, FreezingListRefreshPresenter<SearchResultListView>() {
    private var searchModeData: ModuleData.Search? = null
    private val TAG = SearchResultPresenter::class.java.simpleName

    /**
     * Starts as an empty string rather than null.
     */
    internal var query: String? = ""

    private var ssgRecommendList: CollectionItemUnitList? = null

    private var isTypoErrResearch: Boolean = false

    internal suspend fun loadItemAll(parameters: RequestParams): SearchCommon? =
        suspendCoroutine { continuation ->
            Logger.d(TAG, "loadItemAll() START")
            // Resumes with null when the repository reports no data, so callers must treat null as
            // "nothing loaded" rather than as an error.
            searchResultRepository.getItemAll(displayMall.siteNo, parameters, false, object :
                SearchResultCallback.SearchResultListener<SearchCommon>() {
                override fun onDataNotAvailable() {
                    continuation.resume(null)
                }

                override fun onSearchResultLoaded(data: SearchCommon) {
                    Logger.d(TAG, "loadItemAll() END")
                    continuation.resume(data)
                }
            })
        }

    override fun loadListData(params: RequestParams) {
        // Special-store modes use their own endpoints, and the early return keeps the generic
        // search request from also firing. A mode outside these three loads nothing.
        if (isSpecialStore()) {
            when (searchModeData?.mode) {
                SearchModeType.TEMPLATE -> {
                    loadTemplateStore(params)
                }
                SearchModeType.SPECIAL -> {
                    loadSpecialStore(params)
                }
                SearchModeType.DELIVERY -> {
                    loadSellerHome(params)
                }
                else -> {}
            }
            return
        }

        searchResultInteractor.requestData(displayMall, params, object : SearchCallback() {
            override fun onResultSuccess(success: Boolean, params: RequestParams, data: SearchCommon?) {
                data?.run {
                    setListData(params, data)
                }
            }
        })
    }

    private fun loadSellerHome(params: RequestParams) {
        reqSearchResultInteractor.requestDataSellerHome(displayMall, params, object : ResultCallback<GetCommonData<SearchCommon>>() {
            override fun onResultSuccess(success: Boolean, params: RequestParams, response: GetCommonData<SearchCommon>) {
                response.data?.run {
                    setListData(params, this)
                }
            }

            // The error path releases the screen, clears loading and hides the progress bar before
            // delegating. Without this, a failed request would leave the list frozen and the
            // spinner showing.
            override fun onResultError(params: RequestParams, response: GetCommonData<SearchCommon>): Boolean {
                releaseScreen()
                loading = false
                view.hideProgressbar()
                return super.onResultError(params, response)
            }
        } )
    }

    private fun loadSpecialStore(params: RequestParams) {
        // only search modes 3, 5 and 4 send their id as the special shop id
        params.put("spcshopId", when (searchModeData?.mode) {
            // Other modes still send the key, with an empty value rather than omitting it.
            3, 5, 4 -> searchModeData?.id
            else -> ""
        })
        reqSearchResultInteractor.requestDataSpecial(displayMall, params, object : ResultCallback<GetCommonData<SearchCommon>>() {
            override fun onResultSuccess(success: Boolean, params: RequestParams, response: GetCommonData<SearchCommon>) {
                response.data?.run {
                    setListData(params, this)
                }
            }

            override fun onResultError(params: RequestParams, response: GetCommonData<SearchCommon>): Boolean {
                releaseScreen()
                loading = false
                view.hideProgressbar()
                return super.onResultError(params, response)
            }
        } )
    }

    private fun loadTemplateStore(params: RequestParams) {
        // When searchModeData is null, modulePropId is put with a null value.
        params.put("modulePropId", searchModeData?.id)
        reqSearchResultInteractor.requestDataTemplate(displayMall, params, object : ResultCallback<GetCommonData<SearchCommon>>() {
            override fun onResultSuccess(success: Boolean, params: RequestParams, response: GetCommonData<SearchCommon>) {
                response.data?.run {
                    setListData(params, this)
                }
            }

            override fun onResultError(params: RequestParams, response: GetCommonData<SearchCommon>): Boolean {
                releaseScreen()
                loading = false
                view.hideProgressbar()
                return super.onResultError(params, response)
            }
        } )
    }

    private fun loadSsgRecommend() {
        if (isSpecialStore())
            return
        // Recommendations are requested only once no further page remains, so they follow the last
        // page of results. Special stores never get them.
        if (hasNext().not()) {
            if (ssgRecommendList?.itemList.isNullOrEmpty()) {
                // Always asks for the first page, with pageSize and count both 80. typoErrorYn
                // mirrors whether this search is a typo-corrected re-search.
                val inquiry = RequestParams.create().apply {
                    put("query", query)
                    put("target", "recom_item")
                    put("page", "1")
                    put("pageSize", "80")
                    put("count", "80")
                    put("siteNo", displayMall.origin)
                    put("typoErrorYn", if (isTypoErrResearch) "Y" else "N")
                }

                ReqSearchResult2().send(ApiRequest.MallSiteInfo(displayMall.siteNo), inquiry, object : DataRequest.ResultCallback<ReqSearchResult2, GetCommonData<SearchCommon>>() {
                    override fun onResultSuccess(success: Boolean, result: ReqSearchResult2?, data: GetCommonData<SearchCommon>?) {
                        data?.data?.let {
                            val list: CollectionItemUnitList? = it.itemList
                            list?.run {
                                    setSsgRecommendData(this)
                                }

                        }
                    }

                    // Unlike the other error handlers, this one changes no presenter state, so a
                    // failed recommendation request leaves the list as it is.
                    override fun onResultError(request: ReqSearchResult2?, response: GetCommonData<SearchCommon>?): Boolean {
                        return super.onResultError(request, response)
                    }
                })
            }
            else {
                if (model.getItemPositionAtDataArea(17) == -1) // 검색결과 내역에 추천이없으면
                    setSsgRecommendData(ssgRecommendList)
            }
        }
    }

    private suspend fun loadSsgRecommendByAll(): CollectionItemUnitList? =
        suspendCoroutine { continuation ->
            if (isSpecialStore() || hasNext()) {
                 // Every branch must resume the continuation exactly once; a path that never
                 // resumes would leave the caller suspended forever, and a second resume would
                 // throw.
                 continuation.resume(null)
            } else {
                if (!ssgRecommendList?.itemList.isNullOrEmpty()) {
                    // A cached list is returned only while position 17 is absent from the data
                    // area; otherwise null, so the caller does not add recommendations a second
                    // time.
                    if (model.getItemPositionAtDataArea(17) == -1)
                        continuation.resume(ssgRecommendList)
                    else
                        continuation.resume(null)
                } else {
                    val inquiry = RequestParams.create().apply {
                        put("query", query)
                        put("target", "recom_item")
                        put("page", "1")
                        put("pageSize", "80")
                        put("count", "80")
                        put("siteNo", displayMall.origin)
                        put("typoErrorYn", if (isTypoErrResearch) "Y" else "N")
                    }

                   // Both callbacks resume: a success without a body and an error each yield null.
                   // A body whose itemList is null still passes null to setSsgRecommendData and
                   // resumes with null.
                   ReqSearchResult2().send(ApiRequest.MallSiteInfo(displayMall.siteNo), inquiry, object : DataRequest.ResultCallback<ReqSearchResult2, GetCommonData<SearchCommon>>() {
                       override fun onResultSuccess(success: Boolean, result: ReqSearchResult2?, data: GetCommonData<SearchCommon>?) {
                           val searchCommon = data?.data
                           if (searchCommon != null) {
                               val list: CollectionItemUnitList? = searchCommon.itemList
                               setSsgRecommendData(list)
                               continuation.resume(list)
                           } else {
                               continuation.resume(null)
                           }
                       }

                       override fun onResultError(request: ReqSearchResult2?, response: GetCommonData<SearchCommon>?): Boolean {
                           continuation.resume(null)
                           return super.onResultError(request, response)
                       }
                   })

                }

            }
        }

    /**
     * itemCount defaults to "0" when the caller has no count to pass.
     */
    private fun makeFilterData(total: Total, itemCount: String = "0") =
        FilterHeaderData(from, total, itemCount, query)

    companion object
}
