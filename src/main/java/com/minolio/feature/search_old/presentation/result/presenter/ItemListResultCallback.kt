/*
 * Adapts a DataRequest result callback to a suspended coroutine, so a caller awaiting the
 * CollectionItemUnitList gets null on error and the result's item list on success.
 */
package com.minolio.feature.search_old.presentation.result.presenter

import com.api.abcmm.GetCommonData
import com.minolio.feature.search_old.data.datasource.remote.ReqSearchResult2
import com.minolio.feature.search_old.data.entity.SearchCommon
import com.minolio.feature.search_old.data.entity.collection.CollectionItemUnitList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.DataRequest

class ItemListResultCallback(
    private val continuation: Continuation<CollectionItemUnitList?>,
    private val presenter: SearchResultPresenter
) : DataRequest.ResultCallback<ReqSearchResult2, GetCommonData<SearchCommon>>() {

    override fun onResultError(req: ReqSearchResult2?, errRes: GetCommonData<SearchCommon>?): Boolean {
        // Resumes with null before deferring to the base handler, whose Boolean is returned
        // unchanged.
        continuation.resume(null)
        return super.onResultError(req, errRes)
    }

    override fun onResultSuccess(
        reqFoSuccess: Boolean,
        request: ReqSearchResult2?,
        result: GetCommonData<SearchCommon>?
    ) {
        // A null result or data also resumes with null; a continuation resumed twice throws, so
        // each request must end in one callback.
        continuation.resume(result?.data?.itemList)
        result?.data?.itemList?.let { presenter.isDettachView }
    }

}
