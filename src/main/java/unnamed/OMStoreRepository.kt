package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.openmarket.remote.ReqOMPostDetailData
import com.minolio.base.data.datastore.openmarket.remote.ReqOMPostDetailTop
import com.minolio.base.data.datastore.openmarket.remote.ReqOMStorePostData
import com.minolio.base.data.datastore.openmarket.remote.ReqOMStorePostTop
import com.minolio.base.data.entity.openmarket.PostDetailRoot
import com.minolio.base.data.entity.openmarket.PostUnitDataRoot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Open market (store now) posts from the apps API. Each flow sends one request and emits its
 * data once; an error or a reply without data ends the flow without emitting.
 */
class OMStoreRepository {

    /** The top of the store now list: the stores, the post categories and the subscribe flag. */
    fun getStorePostTop(displayMall: DisplayMall): Flow<PostUnitDataRoot> =
        request(ReqOMStorePostTop(), displayMall, RequestParams.create())

    /**
     * Page [page] of the store now posts of the category [ctgId] (empty for all); [subcOnlyYn] "Y"
     * keeps only the posts of the stores the member subscribes to.
     */
    fun getStorePostData(displayMall: DisplayMall, subcOnlyYn: String, ctgId: String, page: String): Flow<PostUnitDataRoot> =
        request(ReqOMStorePostData(), displayMall, RequestParams.create().apply {
            put("subcOnlyYn", subcOnlyYn)
            put("dpostCtgId", ctgId)
            put("page", page)
        })

    /** The A/B test group ("A" or "B") of this device, fixed by its PCID; "A" without one. */
    fun getTestCode(): Flow<String> =
        flowOf(if ((LoginChecker.getPcid()?.hashCode() ?: 0) and 1 == 0) "A" else "B")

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
