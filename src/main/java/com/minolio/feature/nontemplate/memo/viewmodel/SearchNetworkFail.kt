/*
 * Reports a search network failure to the model, showing nothing else.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

internal class SearchNetworkFail(private val model: MemoViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.networkFail()
    }
}
