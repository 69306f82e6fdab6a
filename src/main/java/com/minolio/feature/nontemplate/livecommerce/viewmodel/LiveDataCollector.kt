/*
 * Receives repository results and ignores any whose status is not SUCCESS, giving no feedback. For
 * successful results, it converts the data through the view model and posts the list to
 * liveListLiveData.
 */
package com.minolio.feature.nontemplate.livecommerce.viewmodel

import com.minolio.feature.nontemplate.livecommerce.data.entity.LiveCommerceMultiData
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource as ApiResult
import unnamed.ResourceStatus

internal class LiveDataCollector(
    private val viewModel: LiveCommerceMultiViewModel
) : FlowCollector<ApiResult<ArrayList<LiveCommerceMultiData>>> {

    override suspend fun emit(value: ApiResult<ArrayList<LiveCommerceMultiData>>) {
        if (value.status != ResourceStatus.SUCCESS) {
            return
        }
        // processVM is a member extension of GlobalViewModel, so the view model must be in scope.
        with(viewModel) {
            // If value.data is null, processLiveData returns an empty list, so an empty list is
            // posted.
            viewModel.processVM {
                viewModel.liveListLiveData.postValue(viewModel.processLiveData(value.data))
            }
        }
    }
}
