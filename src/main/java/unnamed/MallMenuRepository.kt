/*
 * Fetches the mall menu with one ReqMallMenuList call and reports the outcome to the caller's
 * callback. A non-null response body goes to onMallMenuLoaded. A null body, a server error or a
 * cancelled retry each end in onDataNotAvailable.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.base.data.datastore.ApiRequest.RequestCallback
import com.minolio.base.data.datastore.leftmenu.remote.ReqMallMenuList
import com.minolio.base.domain.entity.MallMenu

/**
 * Loads the mall menu from the server (ReqMallMenuList).
 */
class MallMenuRepository : MallMenuDataSource {

    override fun getMallMenu(params: RequestParams, callback: MallMenuDataSource.Callback<MallMenu>) {
        // The ad mall tab sends no siteNo; its request then goes with an empty site number.
        ReqMallMenuList().send(
            BaseApiRequest.ViewSiteParam(params.getString("siteNo")),
            params,
            object : RequestCallback<ReqMallMenuList, GetCommonData<MallMenu>>() {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqMallMenuList, response: GetCommonData<MallMenu>) {
                    val mallMenu = response.data
                    if (mallMenu != null) callback.onMallMenuLoaded(mallMenu) else callback.onDataNotAvailable()
                }

                override fun onResultError(request: ReqMallMenuList, response: GetCommonData<MallMenu>?): Boolean {
                    // The callback is told before the base handler runs, and the base class's
                    // return value is passed on unchanged.
                    callback.onDataNotAvailable()
                    return super.onResultError(request, response)
                }

                override fun onRetryCancel() {
                    callback.onDataNotAvailable()
                }
            })
    }
}
