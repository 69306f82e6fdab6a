/*
 * Wraps the presenter's loadItemAll call in a suspend invoke, returning its SearchCommon, or null,
 * for the given request parameters.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import com.minolio.feature.search_old.data.entity.SearchCommon
import unnamed.RequestParams

class LoadItemAllCoroutine(
    private val presenter: SearchResultPresenter,
    private val parameters: RequestParams
) {
    suspend operator fun invoke(): SearchCommon? {
        return presenter.loadItemAll(parameters)
    }

}
