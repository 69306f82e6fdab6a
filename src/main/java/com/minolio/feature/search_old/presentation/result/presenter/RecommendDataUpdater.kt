/*
 * Holds one collection list and passes it to the presenter's setSsgRecommendData each time it is
 * invoked.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import com.minolio.feature.search_old.data.entity.collection.CollectionItemUnitList

class RecommendDataUpdater(private val presenter: SearchResultPresenter, private val list: CollectionItemUnitList) {
    suspend operator fun invoke(){
        presenter.setSsgRecommendData(list)
    }
}
