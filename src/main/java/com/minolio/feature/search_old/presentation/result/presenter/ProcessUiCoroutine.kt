/*
 * Runs the presenter's processUI on the SearchCommon held in a shared Ref.ObjectRef, read when
 * invoked rather than when constructed.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import com.minolio.feature.search_old.data.entity.SearchCommon
import kotlin.jvm.internal.Ref

class ProcessUiCoroutine(
    private val presenter: SearchResultPresenter,
    private val ref: Ref.ObjectRef<SearchCommon>
) {
    suspend operator fun invoke() {
        presenter.processUI(ref.element)
    }

}
