package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.feature.product.unit.progressbar.recommand.service.datastore.ReqRecommendProduct
import com.minolio.feature.product.unit.progressbar.recommand.service.entity.RecommendProductItem
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response

/**
 * The recommended products of the progress bar ("add these to reach free delivery"). The call
 * gives the response's data, or null when the request fails, is cancelled on the retry dialog or
 * comes back without data.
 */
class RecommendRepository @Inject constructor() : TaskCanceller {

    private val request = ReqRecommendProduct()

    override fun cancel(tag: String) {
        request.removeTask()
    }

    override fun removeTasks() {
        request.removeTask()
    }

    suspend fun loadRecommendProduct(displayMall: DisplayMall, params: RequestParams): RecommendProductItem? =
        suspendCancellableCoroutine { cont ->
            val resumeOnce: (RecommendProductItem?) -> Unit = { data ->
                if (cont.isActive) cont.resume(data)
            }
            request.send(
                ApiRequest.MallSiteInfo(displayMall.siteNo),
                params,
                object : DataRequest.ResultCallback<Any, GetFrontCommonData<RecommendProductItem>>() {
                    override fun onResultSuccess(bCacheData: Boolean, request: Any, response: GetFrontCommonData<RecommendProductItem>?) {
                        resumeOnce(response?.data)
                    }

                    override fun onResultError(request: Any, response: GetFrontCommonData<RecommendProductItem>?): Boolean {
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
}
