/*
 * Turns a SearchResultDataSource callback into a continuation result: a loaded SearchCommon
 * resumes the waiting coroutine with that data, and no data available resumes it with null.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import com.minolio.feature.search_old.data.entity.SearchCommon
import unnamed.SearchResultDataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SearchResultLoadCallback(
    private val continuation: Continuation<SearchCommon?>
) : SearchResultDataSource.SearchResultCallback<SearchCommon> {
    override fun onDataNotAvailable() {
        continuation.resume(null)
    }

    override fun onSearchResultLoaded(data: SearchCommon) {
        continuation.resume(data)
    }
}
