/*
 * Turns the callback outcomes of two server requests into this data source's callbacks, keeping no
 * state between calls. Both methods read siteNo from params to build the site parameter and also
 * send the whole params along. The list request reports onSuccess only when the response carries
 * data; a missing body, an error or a cancelled retry each end in onFail. The removal hands the
 * server's Result to onSuccess, or to onFail on error, with an empty Result put in when no error
 * body or no response came back.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.api.abcmm.result.Result
import com.minolio.base.data.datastore.ApiRequest.RequestCallback
import com.minolio.base.data.datastore.leftmenu.remote.ReqForyouCategoryList
import com.minolio.base.data.datastore.leftmenu.remote.ReqRemoveForyouCategory
import com.minolio.base.domain.entity.ForyouCategoryList

/**
 * Loads and removes the "for you" categories through the server (ReqForyouCategoryList,
 * ReqRemoveForyouCategory).
 */
class ForYouCategoryRepository : ForYouCategoryDataSource {

    companion object {
        /** Result code of a failed removal whose message is shown to the user. */
        const val NET_RESULT_TYPE_720 = "720"
    }

    override fun getForyouCategoryList(params: RequestParams, callback: ForYouCategoryDataSource.Callback<ForyouCategoryList>) {
        // A new request object is built on every call, so two loads never share one.
        ReqForyouCategoryList().send(
            BaseApiRequest.ViewSiteParam(params.getString("siteNo")),
            params,
            object : RequestCallback<ReqForyouCategoryList, GetCommonData<ForyouCategoryList>>() {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqForyouCategoryList, response: GetCommonData<ForyouCategoryList>) {
                    // A success without data is reported as a failure, so onSuccess always
                    // receives a non-null list.
                    val list = response.data
                    if (list != null) callback.onSuccess(list) else callback.onFail()
                }

                override fun onResultError(request: ReqForyouCategoryList, response: GetCommonData<ForyouCategoryList>?): Boolean {
                    // The caller is told first; the base handling's answer is then returned to the
                    // request unchanged.
                    callback.onFail()
                    return super.onResultError(request, response)
                }

                // A cancelled retry brings no response at all, so it counts as a failure as well.
                override fun onRetryCancel() {
                    callback.onFail()
                }
            })
    }

    override fun removeForyouCategory(params: RequestParams, listener: ApiCallbacks.Listener<Result>) {
        ReqRemoveForyouCategory().send(
            BaseApiRequest.ViewSiteParam(params.getString("siteNo")),
            params,
            object : RequestCallback<ReqRemoveForyouCategory, Result>() {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqRemoveForyouCategory, response: Result) {
                    listener.onSuccess(response)
                }

                override fun onResultError(request: ReqRemoveForyouCategory, response: Result?): Boolean {
                    // A missing error body is replaced by an empty Result, so the listener never
                    // gets null.
                    listener.onFail(response ?: Result())
                    return super.onResultError(request, response)
                }

                override fun onRetryCancel() {
                    // No server answer exists here, so an empty Result stands for the failure.
                    listener.onFail(Result())
                }
            })
    }
}
