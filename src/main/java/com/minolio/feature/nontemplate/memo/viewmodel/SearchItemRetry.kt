/*
 * Sends the search-item request again, with no other state change first.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

internal class SearchItemRetry(private val model: MemoViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.requestSearchItemApi()
    }
}
