/*
 * Passes the given FilterNotiInfo to the result list view's filter tutorial; the cast throws
 * unless the presenter's view is a SearchResultListView.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import com.minolio.feature.search_old.data.entity.FilterNotiInfo
import unnamed.SearchResultListView

class FilterTutorialCoroutine(
    private val presenter: SearchResultPresenter,
    private val info: FilterNotiInfo
) {
    suspend operator fun invoke() {
        (presenter.view as SearchResultListView).updateFilterTutorial(info)
    }

}
