/*
 * Rebuilds the search result view, then requests results for resultTag after a 10 ms Handler
 * delay; fragments without a context are skipped.
 */
package com.minolio.feature.search_old.presentation.result

import android.os.Handler

fun startResultRefresh(fragment: SearchResultFragment) {
    if (fragment.context == null) return
    fragment.initSearchResultView()
    val handler = Handler()
    handler.postDelayed({ refreshList(fragment) }, 10L)
}

private fun refreshList(fragment: SearchResultFragment) {
    fragment.requestSearchResult(fragment.resultTag)
}
