/*
 * Loads item market data for a URL and passes the itemSsgColect of a successful result to the
 * callback. requestItemMarketData removes any pending task, stores the URL and sends a request
 * built from the URL and the presenter's site number. The success handler uses a GetItemMarket
 * payload directly or re-serializes a generic payload into one. Only a successful parse reaches
 * the callback; errors, retry cancellation and unparsable data end without calling it.
 */
package unnamed

import android.text.TextUtils
import com.api.abcmm.GetCommonData
import com.google.gson.Gson
import com.minolio.base.presentation.AbstractPresenter
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class ItemMarketLoader(private val presenter: AbstractPresenter<*>, private val responseCallback: ItemMarketCallback, isFullCase : Boolean = false) {

    /**
     * One request object is reused for every fetch, and reset removes its task.
     */
    private val request : BaseApiRequest<*> = getSsgCollectionRequest(isFullCase)
    private var itemMarketUrl: String? = null

    fun requestItemMarketData(url: String?) {
        reset()
        this.itemMarketUrl = url
        fetchItemMarket(itemMarketUrl)
    }


    /**
     * Does nothing; fetchItemMarket passes it to getCommonNetCallback as its action.
     */
    private fun emptyCallback() {
    }


    fun fetchItemMarket (url : String?) {
        // A null or empty itemMarketUrl stops the fetch before any request is built.
        if (TextUtils.isEmpty(itemMarketUrl)) {
            return
        }
        val requestParams = RequestParams.create().apply {
            putAll(getParametersFromUrl(url))
        }
        request.send(BaseApiRequest.ViewSiteParam(presenter.displayMall.siteNo), requestParams, false, false
                , object : RequestCallback<BaseApiRequest<*>, GetCommonData<*>>() {
            override fun onResultSuccess(bCacheData : Boolean, request : BaseApiRequest<*>, response : GetCommonData<*>?) {

                val apiResponse: ApiResponse<GetItemMarket> = when {
                    // A payload that is already a GetItemMarket is used as it is.
                    response != null && response.data is GetItemMarket -> ApiResponse.success(response.data as GetItemMarket)
                    response != null -> {
                        // Data that arrives as a generic structure is re-parsed into GetItemMarket
                        val converterData = Gson().fromJson(Gson().toJson(response.data), GetItemMarket::class.java)
                        // For example, when response.data is null, Gson writes the text null and
                        // fromJson returns null, so the result is a failure with the response
                        // message or an empty string.
                        if (converterData != null) ApiResponse.success(converterData) else ApiResponse.failure<GetItemMarket>(response.msg ?: "")
                    }
                    else -> ApiResponse.failure(response?.msg ?: "")
                }
                // Only ResourceSuccess reaches responseCallback; failures are dropped here.
                when (apiResponse) {
                    is ApiResponse.ResourceSuccess ->  responseCallback.onItemMarket(apiResponse.data.itemSsgColect)
                    else -> {}
                }
            }

            override fun onResultError(request: BaseApiRequest<*>, response: GetCommonData<*>?): Boolean {
                // Errors do not reach responseCallback.
                val apiResponse = ApiResponse.failure<GetItemMarket>(response?.msg ?: "")
                when (apiResponse) {
                    is ApiResponse.ResourceSuccess -> responseCallback.onItemMarket(apiResponse.data.itemSsgColect)
                    else -> {}
                }
                return false
            }

            override fun onRetryCancel() {
                val apiResponse = ApiResponse.failure<GetItemMarket>()
                when (apiResponse) {
                    is ApiResponse.ResourceSuccess -> responseCallback.onItemMarket(apiResponse.data.itemSsgColect)
                    else -> {}
                }
                // The base class handling still runs after the failure value is built.
                super.onRetryCancel()
            }
        }, getCommonNetCallback { emptyCallback() })
    }

    fun reset(){
        // Called at the start of each requestItemMarketData, before the new URL is stored.
        request.removeTask()
    }
}
