/*
 * Inserts a batch of list items into the presenter's model and refreshes the result list view with
 * whether another page follows.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import unnamed.ListItem
import unnamed.SearchResultListView

class AddItemsCoroutine(
    private val presenter: SearchResultPresenter,
    private val list: ArrayList<ListItem>
) {

    suspend operator fun invoke() {
        if (presenter.mFromLnb) {
            (presenter.view as SearchResultListView).onSuccessSearchResult()
            // Cleared so onSuccessSearchResult fires only for the first batch after the flag is
            // set.
            presenter.mFromLnb = false
        }

        presenter.releaseScreen()

        presenter.model.addItemsAtDataArea(0, list)

        (presenter.view as SearchResultListView).updateListView(presenter.hasNext())
    }
}
