package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.feature.search_old.data.datasource.remote.ReqSearchResult2
import com.minolio.feature.search_old.data.entity.SearchCommon

/**
 * Sends the old search result request (ReqSearchResult2) for the given mall and parameters. An
 * error result, a retry the user cancels or a body without data all answer onDataNotAvailable.
 */
class SearchRemoteDataSource : SearchResultDataSource {

    override fun getSearchResult(
        siteNo: String?,
        params: RequestParams,
        callback: SearchResultDataSource.SearchResultCallback<SearchCommon>
    ) {
        ReqSearchResult2().send(ApiRequest.MallSiteInfo(siteNo), params, object : DataRequest.ResultCallback<ReqSearchResult2, GetCommonData<SearchCommon>>() {
            override fun onResultSuccess(bCacheData: Boolean, request: ReqSearchResult2?, response: GetCommonData<SearchCommon>?) {
                val data = response?.data
                if (data != null) {
                    callback.onSearchResultLoaded(data)
                } else {
                    callback.onDataNotAvailable()
                }
            }

            override fun onResultError(request: ReqSearchResult2?, response: GetCommonData<SearchCommon>?): Boolean {
                callback.onDataNotAvailable()
                return super.onResultError(request, response)
            }

            override fun onRetryCancel() {
                callback.onDataNotAvailable()
            }
        })
    }
}
