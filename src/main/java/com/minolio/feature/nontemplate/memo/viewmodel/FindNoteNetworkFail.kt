/*
 * Reports a network failure to the model, with no alert or retry.
 */
package com.minolio.feature.nontemplate.memo.viewmodel

internal class FindNoteNetworkFail(private val model: MemoViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.networkFail()
    }
}
