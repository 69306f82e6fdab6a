/*
 * A suspending callable that asks the presenter's view to refresh its list view.
 */
package com.minolio.feature.search_old.presentation.result.presenter

class ListViewRefresher(val presenter: SearchResultPresenter) {
    suspend operator fun invoke(){
        presenter.view.updateListView()
    }
}
