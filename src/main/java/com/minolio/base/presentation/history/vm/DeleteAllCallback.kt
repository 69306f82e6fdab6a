/*
 * Handles the reply to a delete-all history request for HistoryViewModel. On success it runs the
 * caller's onSuccess, hands the response to onSuccessApi so the list and empty state are
 * refreshed, resets HistoryPrefs' product image info, and then clears loading. On error or retry
 * cancel it only clears loading.
 */
package com.minolio.base.presentation.history.vm

import com.minolio.base.data.datastore.history.ReqHistoryDelete
import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import unnamed.RequestCallback as DataRequest
import unnamed.HistoryProductInfoStore as HistoryPrefs

class DeleteAllCallback(
    private val onSuccess: () -> kotlin.Unit,
    private val viewModel:  HistoryViewModel
) : DataRequest<ReqHistoryDelete?, GetFrontCommonData<ArrayList<HistoryItem>>?> {
    override fun onResultSuccess(
        success: Boolean,
        request: ReqHistoryDelete?,
        response: GetFrontCommonData<ArrayList<HistoryItem>>?
    ) {
        onSuccess()
        viewModel.onSuccessApi(response)
        HistoryPrefs.initHistoryProductImageInfo()
        viewModel._loadingLiveData.value = false
    }

    override fun onResultError(
        request: ReqHistoryDelete?,
        response: GetFrontCommonData<ArrayList<HistoryItem>>?
    ): Boolean {
        viewModel._loadingLiveData.value = false
        // Returning true here is the same for every error, and the list is left unchanged.
        return true
    }

    override fun onRetryCancel() {
        viewModel._loadingLiveData.value = false
    }
}
