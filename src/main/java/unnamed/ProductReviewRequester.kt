/*
 * Implements the review repository contract with two requests, one for modifying a review and one
 * for registering one, and relays each outcome to the caller's callback. Both methods follow the
 * same path: read itemId and postngClsCd from the params, copy them onto a fresh request object,
 * send it with the mall's site number and the original params, then map retry-cancel, success and
 * error onto onCancel, onDataSuccess and onDataFail. The same params object is handed back with
 * the response in every success and failure call.
 */
package unnamed

import com.api.abcmm.result.Result
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.review.data.datastore.ReqCdnReviewMod
import com.minolio.feature.product.review.data.datastore.ReqCdnReviewRegi
import com.minolio.feature.product.review.data.entity.ReviewRegResult
import com.minolio.base.data.datastore.ApiRequest.RequestCallback
import unnamed.ReviewRequester2 as RegistrationRepository

class ProductReviewRequester : RegistrationRepository {
    override fun requestMod(
            displayMall: DisplayMall,
            params: RequestParams2,
            dataCallback: ResponseCallback2<Result?>,
    ) {
        val itemId = params.get("itemId")
        val postngClsCd = params.get("postngClsCd")
        ReqCdnReviewMod().apply {
            // The cast accepts a String or null; a missing key becomes an empty string, while a
            // value of another type throws ClassCastException.
            this@apply.itemId = (itemId as String?) ?: ""
            this@apply.postngClsCd = (postngClsCd as String?) ?: ""
        }.send(
                ViewSiteParam(displayMall.siteNo),
                params,
                object : RequestCallback<ReqCdnReviewMod?, Result?>() {
                    // A cancelled retry reaches the caller only as onCancel; neither data callback
                    // fires.
                    override fun onRetryCancel() {
                        dataCallback.onCancel()
                    }

                    // bCacheData is not looked at, so cached and fresh responses reach the caller
                    // the same way.
                    override fun onResultSuccess(bCacheData: Boolean, request: ReqCdnReviewMod?, response: Result?) {
                        dataCallback.onDataSuccess(response, params)
                    }

                    override fun onResultError(request: ReqCdnReviewMod?, response: Result?): Boolean {
                        // The response, which may be null, is still passed on so the caller can
                        // read the error result.
                        dataCallback.onDataFail(response, params)
                        return true
                    }
                }
        )
    }

    /**
     * Same flow as requestMod, but with the registration request and a ReviewRegResult response.
     */
    override fun requestRegi(
            displayMall: DisplayMall,
            params: RequestParams2,
            dataCallback: ResponseCallback2<ReviewRegResult?>,
    ) {
        val itemId = params.get("itemId")
        val postngClsCd = params.get("postngClsCd")
        ReqCdnReviewRegi().apply {
            this@apply.itemId = (itemId as String?) ?: ""
            this@apply.postngClsCd = (postngClsCd as String?) ?: ""
        }.send(
                ViewSiteParam(displayMall.siteNo),
                params,
                object : RequestCallback<ReqCdnReviewRegi?, ReviewRegResult?>() {
                    override fun onRetryCancel() {
                        dataCallback.onCancel()
                    }

                    override fun onResultSuccess(
                            bCacheData: Boolean,
                            request: ReqCdnReviewRegi?,
                            response: ReviewRegResult?
                    ) {
                        dataCallback.onDataSuccess(response, params)
                    }

                    // Like the modify path, the failure is reported and true is returned to the
                    // request callback.
                    override fun onResultError(request: ReqCdnReviewRegi?, response: ReviewRegResult?): Boolean {
                        dataCallback.onDataFail(response, params)
                        return true
                    }
                }
        )
    }
}
