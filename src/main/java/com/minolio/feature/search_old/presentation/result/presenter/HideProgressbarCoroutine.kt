/*
 * Ends a loading phase: refreshes the list view, clears the presenter's loading state, then hides
 * the progress bar.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import unnamed.SearchResultListView

class HideProgressbarCoroutine(
    private val presenter: SearchResultPresenter
) {

    suspend operator fun invoke() {
        (presenter.view as SearchResultListView).updateListView()
        presenter.setLoading(false)
        (presenter.view as SearchResultListView).hideProgressbar()
    }
}
