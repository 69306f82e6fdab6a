/*
 * Converts GetCommonData responses into Resource or ApiResponse results, and builds request
 * callbacks that hand those results to a caller. On success, a callback converts the payload
 * through getApiResult or getDataResult. Error and retry-cancel callbacks report a failure
 * directly. Conversion first tries a plain cast to T and falls back to a Gson JSON round trip.
 * Small helpers pick the request type and the API key variant.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.google.gson.Gson
import com.minolio.feature.product.detail.data.datastore.ReqItemMarket
import com.minolio.feature.product.detail.data.datastore.config.ReqCdnProdFullCase
import com.minolio.feature.product.detail.presentation.test.TestCaseUiData

import kotlin.Unit
import unnamed.Resource as ApiResult
import unnamed.ApiResponse as DataResult
import unnamed.ApiCallback.ApiRequestCallback

/**
 * Appends a deal suffix: key "price" with isDeal true yields "price_deal", and with isDeal false
 * the key is returned unchanged.
 */
fun getApiKey(
    key: String,
    isDeal: Boolean
): String {
    return if (isDeal) "${key}_deal" else key
}

/**
 * Reified T is needed for both the cast and T::class.java; a null receiver or a null Gson result
 * ends in Error(null).
 */
inline fun <reified T> GetCommonData<*>?.getApiResult(): ApiResult<T> {
    if (this != null) {
        (data as? T)?.also {
            return ApiResult.Success(_data = it)
        } ?: kotlin.run {
            // data is not of type T: round-trip it through JSON to convert it
            val gson = Gson()
            gson.fromJson(Gson().toJson(data), T::class.java)?.let {
                return ApiResult.Success(_data = it)
            }
        }
    }

    return ApiResult.Error(null)
}

inline fun <reified T> GetCommonData<*>?.getDataResult(): DataResult<T> {
    if (this != null) {
        (data as? T)?.also {
            return DataResult.success(data = it)
        } ?: kotlin.run {
            // data is not of type T: round-trip it through JSON to convert it
            val gson = Gson()
            gson.fromJson(Gson().toJson(data), T::class.java)?.let {
                return DataResult.success(data = it)
            }
        }
    }

    // A null receiver also reaches this line and yields a failure with an empty message.
    return DataResult.failure(msg = this?.msg.orEmpty())
}

/**
 * crossinline lets result be invoked from inside the anonymous callback object.
 */
inline fun <reified T> getFullCaseNetTaskListener(crossinline result: ValueCallback2<DataResult<T>, Unit>): ApiRequestCallback<ApiRequestSender<*>, GetCommonData<*>> {
    return object : ApiRequestCallback<ApiRequestSender<*>, GetCommonData<*>>() {

        override fun onRetryCancel() {
            result.invoke(DataResult.failure())
            // The caller is notified before the base class handles the cancel.
            super.onRetryCancel()
        }

        override fun onResultError(
            request: ApiRequestSender<*>?,
            response: GetCommonData<*>?
        ): Boolean {
            result.invoke(DataResult.failure(msg = response?.msg.orEmpty()))
            return false
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ApiRequestSender<*>?,
            data: GetCommonData<*>?
        ) {
            data?.getDataResult<T>()?.also {
                result.invoke(it)
            } ?: kotlin.run {
                result.invoke(DataResult.failure(msg = data?.msg.orEmpty()))
            }
        }
    }
}

inline fun <reified T> getFullCaseNetTaskListenerByApiResult(crossinline result: ValueCallback2<ApiResult<out T>, Unit>): ApiRequestCallback<ApiRequestSender<*>, GetCommonData<*>> {
    return object : ApiRequestCallback<ApiRequestSender<*>, GetCommonData<*>>() {

        override fun onRetryCancel() {
            result.invoke(ApiResult.Error(null))
            super.onRetryCancel()
        }

        override fun onResultError(
            request: ApiRequestSender<*>?,
            response: GetCommonData<*>?
        ): Boolean {
            // Unlike the success path, the payload is passed only if it already casts to T, with
            // no JSON conversion.
            result.invoke(ApiResult.Error(_data = response?.data as? T))
            return false
        }

        override fun onResultSuccess(
                bCacheData: Boolean,
                request: ApiRequestSender<*>?,
                data: GetCommonData<*>?
        ) {
            data?.getApiResult<T>()?.also {
                result.invoke(it)
            } ?: kotlin.run {
                result.invoke(ApiResult.Error(null))
            }
        }
    }
}

/**
 * Full-case mode builds the CDN full-case request under the SsgCollection key; otherwise a market
 * item request is built.
 */
fun getSsgCollectionRequest(isFullCase: Boolean): BaseApiRequest<*> {
    return if (isFullCase) ReqCdnProdFullCase(
        apiName = CollectionType.SsgCollection.key
    ) else ReqItemMarket()
}

fun isFullCaseTest(data: TestCaseUiData? = null) : Boolean {
    // A null argument, including the default, gives false.
    return data?.type == "PROD_DETAIL_FULL_CASE"
}
