package unnamed

import com.minolio.feature.search_old.data.entity.SearchCommon

/**
 * Source of the old search result data (/api/search/datas.ssg): one request per call, answered
 * once through the callback, with the data or as not available (error or empty body).
 */
interface SearchResultDataSource {

    interface SearchResultCallback<T> {
        fun onSearchResultLoaded(data: T)

        fun onDataNotAvailable()
    }

    fun getSearchResult(siteNo: String?, params: RequestParams, callback: SearchResultCallback<SearchCommon>)
}
