/*
 * Builds paged memo search requests from keyword entries and optional sort settings, and sends
 * them from a Dispatchers.Default coroutine. Each result the repository's flow emits goes to the
 * success, loading or error callback through withContextMain. pageNo persists across calls, so
 * paging continues from the previous load until a call passes isInit true. Successful payloads are
 * turned into holder info lists by procSearchHolderInfoList before they reach onSuccess.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.api.abcmm.result.FrontResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ReqMemoSearchItem as MemoSearchItem

class MemoSearchViewModel(
    private val viewModelScope: CoroutineScope,
    private val repository: MemoNoteApi,
    private val bridgeCallback: ScreenContext,
    private val logProvider: ReactingLogProvider
) {

    /**
     * Page number sent with the next search request.
     */
    var pageNo: Int = 1

    /**
     * Loads the next page of memo search results.
     */
    fun loadSearch(
        isInit: Boolean = false,
        keywordList: List<MemoSearchItem>,
        sortType: String?,
        sortValue: String?,
        count: Int,
        onSuccess: (
            resultMessage: String?,
            dataList: ArrayList<kotlin.Pair<Int, ArrayList<HolderInfo>>>
        ) -> Unit,
        onLoading: () -> Unit,
        onError: () -> Unit
    ) {
        if (isInit) {
            pageNo = 1
        }
        // The page advances before the coroutine starts, before any result arrives. A first call
        // sends page 1 and leaves 2 for the next load.
        val requestPageNo = pageNo
        pageNo += 1
        /**
         * JSON objects with keywords and their corresponding numbers.
         */
        viewModelScope.launch(Dispatchers.Default) {
            // Each keyword becomes an object with query and number fields, so two keywords give a
            // two-element array sent under keywordList.
            val keywordListArray = JsonArray()
            keywordList.forEach {
                val jsonObject = JsonObject()
                jsonObject.addProperty("query", it.query)
                jsonObject.addProperty("number", it.number)
                keywordListArray.add(jsonObject)
            }
            /**
             * Parameters to be sent in the API request.
             */
            val params = RequestParams.create()
            params.put("keywordList", keywordListArray)
            // The sort pair is sent only when both values are non-null and non-empty, and sortType
            // itself becomes the parameter name, e.g. type "sort" with value "price" adds
            // sort=price.
            if (sortType?.isEmpty() == false && sortValue?.isEmpty() == false) {
                params.put(sortType, sortValue)
            }
            params.put("count", count.toString())
            params.put("siteNo", bridgeCallback.displayMall.siteNo)
            // Uses the local copy, so a later call that changes pageNo before this coroutine runs
            // doesn't alter this request's page.
            params.put("pageNo", requestPageNo.toString())

            /**
             * Start the flow collection from the repository.
             */
            repository.reqSearch(bridgeCallback.displayMall, params).collect { result ->
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        /**
                         * Process response data upon successful API call.
                         */
                        val data: GetFrontCommonData<MemoSearchData>? = result.data
                        
                        // A null body or null inner data ends this emission with no callback,
                        // neither onSuccess nor onError.
                        data?.data?.let {
                            // The code is read only when result.data is also a FrontResult,
                            // otherwise null is passed as resultMessage.
                            val code = (result.data as? FrontResult)?.code
                            
                            val dataList = it.procSearchHolderInfoList(
                                bridgeCallback = bridgeCallback,
                                logProvider = logProvider,
                                key = sortType,
                                value = sortValue
                            )
                            
                            withContextMain {
                                onSuccess.invoke(code, dataList)
                            }
                        }
                    }
                    
                    ResourceStatus.LOADING -> {
                        // LOADING emissions whose isLoading is false or null are ignored.
                        if (result.isLoading == true) {
                            withContextMain { onLoading.invoke() }
                        }
                    }
                    
                    else -> {
                        // Every status other than SUCCESS and LOADING reaches onError.
                        withContextMain { onError() }
                    }
                }
            }
        }
    }
}
