/*
 * Calls the presenter's setTopLayout with a SearchCommon, its etcCollection and the presenter's
 * noListItem, all read at invoke time.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import com.minolio.feature.search_old.data.entity.SearchCommon

class SetTopLayoutCoroutine(
    private val presenter: SearchResultPresenter,
    private val common: SearchCommon
) {

    suspend operator fun invoke() {
        presenter.setTopLayout(common, common.etcCollection, presenter.noListItem)
    }

}
