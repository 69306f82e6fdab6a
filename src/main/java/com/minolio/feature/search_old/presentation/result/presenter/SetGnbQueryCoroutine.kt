/*
 * Passes the presenter's current query to the result list view's setGnbQuery when invoked.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import unnamed.SearchResultListView

class SetGnbQueryCoroutine(
    private val presenter: SearchResultPresenter
) {
    suspend operator fun invoke() {
        (presenter.view as SearchResultListView).setGnbQuery(presenter.query)
    }

}
