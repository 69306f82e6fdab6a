/*
 * Reports a network failure to the model, and no alert or retry follows.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

internal class SearchItemNetworkFail(private val model: MemoViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.networkFail()
    }
}
