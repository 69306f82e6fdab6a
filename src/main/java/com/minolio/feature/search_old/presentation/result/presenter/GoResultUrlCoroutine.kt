/*
 * Hands the returnUrl of a SearchCommon result to the presenter's goResultUrl and does nothing
 * else.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import com.minolio.feature.search_old.data.entity.SearchCommon

class GoResultUrlCoroutine(
    private val presenter: SearchResultPresenter,
    private val common: SearchCommon
) {

    suspend operator fun invoke() {
        presenter.goResultUrl(common.returnUrl)
    }
}
