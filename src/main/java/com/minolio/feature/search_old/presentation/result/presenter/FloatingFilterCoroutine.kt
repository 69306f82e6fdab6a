/*
 * Rebuilds the floating filter from the presenter's filter helper after recording the given index
 * as its event index.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import unnamed.SearchResultListView

class FloatingFilterCoroutine(
    private val presenter: SearchResultPresenter,
    private val index: Int
) {

    suspend operator fun invoke() {
        // Stored first, before the floating filter is built and updated from the same helper.
        presenter.searchFilterHelper.dtlInfo.eventIndex = index
        (presenter.view as SearchResultListView).initFloatingFilter(
            presenter.searchFilterHelper.getFilterForFloating()
        )
        (presenter.view as SearchResultListView).updateFloatingFilter(
            presenter.searchFilterHelper.isBenefitSelected
        )
    }
}
