/*
 * Loads one page of the history list and turns it into product list items for the selection
 * screen. loadApi raises the loading flag and sends a paginated request with the page number, a
 * fixed page size and the image width. The callback object then either posts a list with a
 * has-next flag, or marks the screen empty. _loadingLiveData is cleared on every callback path,
 * and _noListLiveData is set on the empty and failure paths.
 */
package com.minolio.base.presentation.csbot.vm

import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.history.ReqHistoryListPaginated
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.history.data.entity.HistoryPaginatedData
import kotlinx.coroutines.launch
import unnamed.BridgeCallback
import unnamed.RequestCallback.Adapter as DataRequest
import unnamed.ItemImageSize
import unnamed.ListItem
import unnamed.ProductUnitBuilder
import unnamed.RequestParams
import unnamed.getDisplayMall

class CSHistoryProductViewModel(bridgeCallback: BridgeCallback) :
    CSAbstractProductSelectViewModel(bridgeCallback) {
    //사용자의 히스토리 목록 조회
    override fun loadApi(page: Int, vararg data: Any?) {
        // Set before the request is sent; each of the three callbacks below clears it again.
        _loadingLiveData.value = true
        val apiRequest = ReqHistoryListPaginated()
        apiRequest.send(
            ApiRequest.MallSiteInfo(bridgeCallback.getDisplayMall().siteNo),
            RequestParams.create().apply {
                put("page", page.toString())
                put("infloSiteNo", "6005")
                // The page size is fixed at 30, and whether more pages exist comes only from the
                // response's hasNext.
                put("pageSize", "30")
                put("itemImgSize", ItemImageSize.getItemImageWidth())
            },
            false,
            object : DataRequest<ReqHistoryListPaginated, GetFrontCommonData<HistoryPaginatedData>?>() {
                override fun onResultSuccess(
                    isCache: Boolean,
                    request: ReqHistoryListPaginated?,
                    response: GetFrontCommonData<HistoryPaginatedData>?
                ) {
                    // A null response, null data or empty list all lead here. On page 1 the screen
                    // is flagged as having no list. On later pages only the loading flag is
                    // cleared, so earlier pages stay shown. The return leaves onResultSuccess from
                    // inside let.
                    val historyList =
                        response?.data?.historyList?.takeIf { it.isNotEmpty() } ?: let {
                            if (page == 1)
                                _noListLiveData.value = true
                            _loadingLiveData.value = false
                            return
                        }
                    _noListLiveData.value = false
                    val list = ArrayList<ListItem>()
                    // Units are built inside launch, so the result is written with postValue. The
                    // loading flag below is cleared once the coroutine is started, not once its
                    // list has been posted.
                    launch {
                        for (item in historyList) {
                            // Only items whose srchDivCd equals "10" become product units. A full
                            // page of 30 can therefore post fewer items, or an empty list.
                            if (item.srchDivCd == "10")
                                list.add(
                                    ProductUnitBuilder.getProductUnit(
                                        1,
                                        item,
                                        bridgeCallback,
                                        onUnitCreated = { productUnit ->
                                            productUnit.checkChangedListener =
                                                checkChangeListener
                                        }
                                    )
                                )
                        }
                        // hasNext arrives as a string: "Y" or "true" in any case give true, while
                        // null or any other value gives false. For example "y" is true and "N" is
                        // false.
                        val hasNextStr = response?.data?.hasNext
                        val hasNext = hasNextStr.equals(
                            "Y",
                            ignoreCase = true
                        ) || hasNextStr.equals("true", ignoreCase = true)
                        _apiLiveData.postValue(Pair(list, hasNext))
                    }
                    _loadingLiveData.value = false
                }

                override fun onResultError(
                    request: ReqHistoryListPaginated?,
                    response: GetFrontCommonData<HistoryPaginatedData>?
                ): Boolean {
                    // Any error marks the list empty, whatever the page.
                    _noListLiveData.value = true
                    _loadingLiveData.value = false
                    return true
                }

                // Cancelling a retry is handled the same way as an error.
                override fun onRetryCancel() {
                    _noListLiveData.value = true
                    _loadingLiveData.value = false
                }

            })
    }
}
