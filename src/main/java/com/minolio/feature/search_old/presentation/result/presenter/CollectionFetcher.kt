/*
 * Loads the presenter's collection for whatever key the shared reference holds at call time.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import kotlin.jvm.internal.Ref

class CollectionFetcher(private val presenter: SearchResultPresenter, val key: Ref.ObjectRef<String>) {
    suspend operator fun invoke() = presenter.loadCollection(key.element)
}
