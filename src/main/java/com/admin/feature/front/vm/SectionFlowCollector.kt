/*
 * Turns each state the loader emits into view model calls. Success stores the sections and hides
 * loading, a flagged Loading shows loading, and Error reports a network failure.
 */
package com.admin.feature.front.vm

import unnamed.DataState2
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SectionData
import unnamed.get

class SectionFlowCollector(private val viewModel: FrontTestUrlViewModel) :
    FlowCollector<DataState2<ArrayList<SectionData>>> {
    override suspend fun emit(
        state: DataState2<ArrayList<SectionData>>
    ) {
        if (state is DataState2.Success) {
            // A null payload becomes an empty list, so the success path still runs.
            val sectionList = state.data ?: arrayListOf()
            with(viewModel) { processVM(false) {
                viewModel.addOrUpdateSectionList(
                    sectionList
                )
            } }
            viewModel.networkSuccess()
            viewModel.hideLoading()
        }
        if (state is DataState2.Loading && state.get()) {
            viewModel.showLoading()
        }
        if (state is DataState2.Error) {
            val e = state.exception
            viewModel .networkFail()
        }
    }
}
