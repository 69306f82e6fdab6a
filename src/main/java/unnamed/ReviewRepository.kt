/*
 * Sends review modification-info and registration-info requests for a mall's site and relays the
 * results to a caller's callback. Each request goes out with a ViewSiteParam built from the mall's
 * siteNo, the given params, and an adapter callback that forwards success, error and retry
 * cancellation. The original params are passed back with each success and failure.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.review.data.datastore.ReqReviewModInfo
import com.minolio.feature.product.review.data.datastore.ReqReviewRegiInfo
import com.minolio.feature.product.review.data.entity.GetReviewModInfo
import com.minolio.feature.product.review.data.entity.GetReviewRegiInfo
import com.minolio.base.data.datastore.ApiRequest.RequestCallback
import unnamed.ResponseCallback2 as ResponseCallback

class ReviewRepository : ReviewInfoSource {
    override fun requestModInfo(
        displayMall: DisplayMall,
        params: RequestParams,
        dataCallback: ResponseCallback<GetReviewModInfo>
    ) {
        ReqReviewModInfo().apply {
            // apply only scopes the send call; the request object itself is not kept.
            send(ViewSiteParam(displayMall.siteNo), params, ModInfoCallback(dataCallback, params))
        }
    }

    override fun requestReviewInfo(
        displayMall: DisplayMall,
        params: RequestParams,
        dataCallback: ResponseCallback<GetReviewRegiInfo>
    ) {
        ReqReviewRegiInfo().apply {
            send(ViewSiteParam(displayMall.siteNo), params, RegiInfoCallback(dataCallback, params))
        }
    }

    class ModInfoCallback(
        private val callback : ResponseCallback<GetReviewModInfo>,
        private val params : RequestParams
    ) : RequestCallback<ReqReviewModInfo, GetReviewModInfo>() {
        /**
         * bCacheData is ignored, so cached and fresh responses reach the caller the same way.
         */
        override fun onResultSuccess(
            bCacheData: Boolean, request: ReqReviewModInfo, response: GetReviewModInfo,
        ) {
            callback.onDataSuccess(response, params)
        }

        override fun onResultError(request: ReqReviewModInfo, response: GetReviewModInfo): Boolean {
            callback.onDataFail(response, params)
            // Returns true after forwarding every error, whatever the response holds.
            return true
        }

        /**
         * A cancelled retry reaches the caller as onCancel, without params.
         */
        override fun onRetryCancel() {
            callback.onCancel()
        }
    }

    /**
     * Forwards exactly as ModInfoCallback does, typed for registration info.
     */
    class RegiInfoCallback(
        private val callback : ResponseCallback<GetReviewRegiInfo>,
        private val params : RequestParams
    ) : RequestCallback<ReqReviewRegiInfo, GetReviewRegiInfo>() {
        override fun onResultSuccess(
            bCacheData: Boolean, request: ReqReviewRegiInfo, response: GetReviewRegiInfo,
        ) {
            callback.onDataSuccess(response, params)
        }

        override fun onResultError(request: ReqReviewRegiInfo, response: GetReviewRegiInfo): Boolean {
            callback.onDataFail(response, params)
            return true
        }

        override fun onRetryCancel() {
            callback.onCancel()
        }
    }
}
