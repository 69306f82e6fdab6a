/*
 * Sends the search request again without touching any other state.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

internal class SearchRetry(private val model: MemoViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.requestSearchApi()
    }
}
