/*
 * Sends review modification-info and registration-info requests for an item and relays each
 * outcome to the caller's callback. Both request methods read itemId and postngClsCd from the
 * parameters, set them on a new request object, and send it with the mall's site number. A nested
 * callback for each request type forwards success, error and retry-cancel to the caller, handing
 * the original parameters back with the response body.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.review.data.datastore.ReqCdnReviewModInfo
import com.minolio.feature.product.review.data.datastore.ReqCdnReviewRegiInfo
import com.minolio.feature.product.review.data.entity.GetReviewModInfo
import com.minolio.feature.product.review.data.entity.GetReviewRegiInfo
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class ReviewInfoDataSourceImpl: ReviewInfoSource {

    override fun requestModInfo(
        displayMall: DisplayMall,
        params: RequestParams2,
        dataCallback: ResponseCallback2<GetReviewModInfo>
    ) {
        // A missing key becomes an empty string; a present value that is not a String makes the
        // cast below throw ClassCastException.
        val itemId = params.get("itemId") ?: ""
        val postClsCd = params.get("postngClsCd") ?: ""
        ReqCdnReviewModInfo().apply {
            this.itemId = itemId as String
            this.postngClsCd = postClsCd as String
            // Runs inside apply, so send is called on the freshly built request after both fields
            // are set.
            send(
                ViewSiteParam(displayMall.siteNo),
                params,
                ModInfoCallback(dataCallback, params)
            )
        }
    }

    /**
     * Same flow as requestModInfo, but builds a registration-info request and answers through
     * RegiInfoCallback.
     */
    override fun requestReviewInfo(
        displayMall: DisplayMall,
        params: RequestParams2,
        dataCallback: ResponseCallback2<GetReviewRegiInfo>
    ) {
        val itemId = params.get("itemId") ?: ""
        val postClsCd = params.get("postngClsCd") ?: ""
        ReqCdnReviewRegiInfo().apply {
            this.itemId = itemId as String
            this.postngClsCd = postClsCd as String
            send(
                ViewSiteParam(displayMall.siteNo),
                params,
                RegiInfoCallback(dataCallback, params)
            )
        }
    }

    /**
     * Adapts the request library's callback to ResponseCallback2, keeping params so they are
     * handed back with every result.
     */
    class ModInfoCallback(
        private val dataCallback: ResponseCallback2<GetReviewModInfo>,
        private val params: RequestParams2
    ) : RequestCallback<ReqCdnReviewModInfo, GetReviewModInfo>() {

        override fun onRetryCancel() {
            dataCallback.onCancel()
        }

        override fun onResultError(
            data: ReqCdnReviewModInfo,
            body: GetReviewModInfo
        ): Boolean {
            dataCallback.onDataFail(body, params)
            return true
        }

        /**
         * bCacheData is not forwarded, so cached and fresh bodies reach the caller the same way.
         */
        override fun onResultSuccess(
            bCacheData: Boolean,
            data: ReqCdnReviewModInfo,
            body: GetReviewModInfo
        ) {
            dataCallback.onDataSuccess(body, params)
        }

    }

    class RegiInfoCallback(
        private val dataCallback: ResponseCallback2<GetReviewRegiInfo>,
        private val params: RequestParams2
    ) : RequestCallback<ReqCdnReviewRegiInfo, GetReviewRegiInfo>() {

        override fun onRetryCancel() {
            dataCallback.onCancel()
        }

        override fun onResultError(
            data: ReqCdnReviewRegiInfo,
            body: GetReviewRegiInfo
        ): Boolean {
            dataCallback.onDataFail(body, params)
            return true
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            data: ReqCdnReviewRegiInfo,
            body: GetReviewRegiInfo
        ) {
            dataCallback.onDataSuccess(body, params)
        }

    }
}
