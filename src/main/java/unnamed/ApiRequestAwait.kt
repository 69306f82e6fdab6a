package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.base.data.datastore.ApiRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response

/**
 * Sends this request for [displayMall]'s site with [params] and gives what [data] takes from the
 * response, or null when the request fails or is cancelled on the retry dialog.
 */
suspend fun <R, D> ApiRequest<*>.awaitData(displayMall: DisplayMall, params: RequestParams, data: (R?) -> D?): D? =
    suspendCancellableCoroutine { cont ->
        val resumeOnce: (D?) -> Unit = { value ->
            if (cont.isActive) cont.resume(value)
        }
        send(
            ApiRequest.MallSiteInfo(displayMall.siteNo),
            params,
            object : DataRequest.ResultCallback<Any, R>() {
                override fun onResultSuccess(bCacheData: Boolean, request: Any, response: R?) {
                    resumeOnce(data(response))
                }

                override fun onResultError(request: Any, response: R?): Boolean {
                    resumeOnce(null)
                    return super.onResultError(request, response)
                }

                override fun onRetryCancel() {
                    resumeOnce(null)
                }
            },
            object : NetCallback.NetCallbackAdapter<Any>() {
                override fun onNetError(msgId: Int, responseBody: Response<*>?) {
                    resumeOnce(null)
                }
            }
        )
    }
