package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.openmarket.remote.ReqOMPostDetailData
import com.minolio.base.data.datastore.openmarket.remote.ReqOMPostDetailTop
import com.minolio.base.data.entity.openmarket.PostDetailRoot
import com.minolio.base.data.entity.openmarket.PostUnitDataRoot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Open market (store now) posts from the apps API. Each flow sends one request and emits its
 * data once; an error or a reply without data ends the flow without emitting.
 */
class OMStoreRepository {

    /** The post [postId] with its seller, or the end message of a post that is gone. */
    fun getPostDetailTop(displayMall: DisplayMall, postId: String): Flow<PostDetailRoot> =
        request(ReqOMPostDetailTop(), displayMall, RequestParams.create().apply {
            put("dpostId", postId)
        })

    /** Page [page] of the seller's other posts shown under the post [postId]. */
    fun getPostDetailData(displayMall: DisplayMall, sellerId: String, postId: String, page: String): Flow<PostUnitDataRoot> =
        request(ReqOMPostDetailData(), displayMall, RequestParams.create().apply {
            put("selrhId", sellerId)
            put("dpostId", postId)
            put("page", page)
        })

    private fun <REQ : ApiRequest<REQ>, DATA : Any> request(
        req: REQ,
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<DATA> = callbackFlow {
        val callback = object : ApiCallback.ApiRequestCallback<REQ, GetCommonData<DATA>>() {
            override fun onResultSuccess(bCacheData: Boolean, req: REQ?, resultData: GetCommonData<DATA>) {
                resultData.data?.let { trySend(it) }
                close()
            }

            override fun onResultError(req: REQ?, resultData: GetCommonData<DATA>): Boolean {
                close()
                return false
            }
        }
        val netListener = object : NetCallback<Any?> {
            override fun onNetStart() = Unit

            override fun onNetSuccess(resultData: Any?) = Unit

            override fun onNetError(respcode: Int, response: retrofit2.Response<*>?) {
                close()
            }

            override fun onNetFinish() = Unit
        }
        req.send(ApiRequest.MallRequestParams(displayMall.siteNo), params, false, true, callback, netListener)
        awaitClose { req.removeTask() }
    }
}
