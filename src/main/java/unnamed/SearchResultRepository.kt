package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.feature.search_old.data.entity.SearchCommon

/**
 * The old search result screens' data: item, collection and "all" targets from the data source.
 * A result screen that is about to open for a new keyword preloads its "all" result with
 * getItemAll(cache = true); the new screen then reads it once from liveData and clears it.
 */
class SearchResultRepository private constructor(private val dataSource: SearchResultDataSource) {

    /** The preloaded "all" result, from the preload request until clear; null when none was asked for. */
    var liveData: MutableLiveData<SearchCommon>? = null
        private set

    fun getItem(siteNo: String?, params: RequestParams, callback: SearchResultDataSource.SearchResultCallback<SearchCommon>) {
        dataSource.getSearchResult(siteNo, params, callback)
    }

    /** With cache, the result is also kept in liveData for the screen that opens next. */
    fun getItemAll(
        siteNo: String?,
        params: RequestParams,
        cache: Boolean,
        callback: SearchResultDataSource.SearchResultCallback<SearchCommon>?
    ) {
        val cached = if (cache) MutableLiveData<SearchCommon>().also { liveData = it } else null
        dataSource.getSearchResult(siteNo, params, object : SearchResultDataSource.SearchResultCallback<SearchCommon> {
            override fun onSearchResultLoaded(data: SearchCommon) {
                cached?.postValue(data)
                callback?.onSearchResultLoaded(data)
            }

            override fun onDataNotAvailable() {
                callback?.onDataNotAvailable()
            }
        })
    }

    /** The collection result, or null when none came. */
    fun getCollection(siteNo: String?, params: RequestParams, callback: (SearchCommon?) -> Unit) {
        dataSource.getSearchResult(siteNo, params, object : SearchResultDataSource.SearchResultCallback<SearchCommon> {
            override fun onSearchResultLoaded(data: SearchCommon) {
                callback(data)
            }

            override fun onDataNotAvailable() {
                callback(null)
            }
        })
    }

    /** Drops the preloaded result. */
    fun clear() {
        liveData = null
    }

    companion object {
        @Volatile
        private var instance: SearchResultRepository? = null

        /** One repository for the app, so a preload survives until the next screen reads it. */
        @JvmStatic
        fun getInstance(dataSource: SearchResultDataSource): SearchResultRepository =
            instance ?: synchronized(this) {
                instance ?: SearchResultRepository(dataSource).also { instance = it }
            }
    }
}
