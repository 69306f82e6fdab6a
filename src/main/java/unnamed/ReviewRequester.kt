/*
 * Sends review edit and review registration requests for a display mall's site and relays each
 * outcome to a ResponseCallback2. Each request gets two listeners built from the same callback and
 * params: a typed one for server results and retry cancels, and NetErrorCallback for transport
 * failures. Success, server error and transport failure all hand back the caller's original
 * params; only cancel omits them.
 */
package unnamed

import com.api.abcmm.result.Result
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.review.data.datastore.ReqReviewMod
import com.minolio.feature.product.review.data.datastore.ReqReviewRegi
import com.minolio.feature.product.review.data.entity.ReviewRegResult
import com.minolio.base.data.datastore.ApiRequest as ResultListener

class ReviewRequester: ReviewRequester2 {
    override fun requestMod(displayMall: DisplayMall, params: RequestParams2,
                            dataCallback: ResponseCallback2<Result?>
    ) {
        // The mall's siteNo selects the site the request is sent for.
        ReqReviewMod().send(BaseApiRequest.ViewSiteParam(displayMall.siteNo), params,
            ReviewModCallback(dataCallback, params), NetErrorCallback(dataCallback, params)
        )
    }

    override fun requestRegi(displayMall: DisplayMall, params: RequestParams2,
                             dataCallback: ResponseCallback2<ReviewRegResult?>
    ) {
        ReqReviewRegi().send(BaseApiRequest.ViewSiteParam(displayMall.siteNo), params,
            ReviewRegiCallback(dataCallback, params), NetErrorCallback(dataCallback, params)
        )
    }

    /**
     * An answer that fails in transport (no answer, an HTTP error) reaches the request callbacks only through the retry dialog,
     * which release builds show on the splash alone: it is reported as a failure without a result.
     */
    class NetErrorCallback<RES : Result?>(
        private val dataCallback: ResponseCallback2<RES>,
        private val params: RequestParams2
    ) : NetCallback.NetCallbackAdapter<Any>() {
        /**
         * The response body is dropped, so the caller sees onDataFail with a null result.
         */
        override fun onNetError(msgId: Int, responseBody: retrofit2.Response<*>?) {
            dataCallback.onDataFail(null, params)
        }
    }

    class ReviewModCallback(
        private val dataCallback: ResponseCallback2<Result?>,
        private val params: RequestParams2
    ) : ResultListener.RequestCallback<ReqReviewMod, Result>() {
        /**
         * bCacheData is ignored, so cached and fresh results both arrive as success.
         */
        override fun onResultSuccess(bCacheData: Boolean, request: ReqReviewMod?, response: Result?) {
            dataCallback.onDataSuccess(response, params)
        }

        /**
         * The server's result goes to onDataFail so the caller can still read it; the method then
         * returns true.
         */
        override fun onResultError(request: ReqReviewMod?, response: Result?): Boolean {
            dataCallback.onDataFail(response, params)
            return true
        }

        override fun onRetryCancel() {
            dataCallback.onCancel()
        }
    }

    class ReviewRegiCallback(
        private val dataCallback: ResponseCallback2<ReviewRegResult?>,
        private val params: RequestParams2
    ) : ResultListener.RequestCallback<ReqReviewRegi, ReviewRegResult>() {
        override fun onResultSuccess(bCacheData: Boolean, request: ReqReviewRegi?, response: ReviewRegResult?) {
            dataCallback.onDataSuccess(response, params)
        }

        /**
         * Same relay as ReviewModCallback, typed for the registration result.
         */
        override fun onResultError(request: ReqReviewRegi?, response: ReviewRegResult?): Boolean {
            dataCallback.onDataFail(response, params)
            return true
        }

        /**
         * A cancelled retry reaches the caller as onCancel, without params.
         */
        override fun onRetryCancel() {
            dataCallback.onCancel()
        }
    }
}
