/*
 * Handles a geo-validation result stream. On success, if the payload's isValid is not true
 * according to isTrueY, it passes the bubble text to the callback. On error, it reports a network
 * failure to the view model, and it ignores loading.
 */
package com.minolio.feature.template.presentation.vm

import com.api.abcmm.GetFrontCommonData
import com.util.permission.location.data.entity.GeoValidateDiData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource as ApiResult
import unnamed.ResourceStatus.ERROR
import unnamed.ResourceStatus.LOADING
import unnamed.ResourceStatus.SUCCESS
import unnamed.isTrueY

class GeoValidateCollector<T>(
    private val viewModel: TemplateViewModel,
    private val callback: (String) -> Unit
) : FlowCollector<ApiResult<GetFrontCommonData<GeoValidateDiData>>> {

    override suspend fun emit(value: ApiResult<GetFrontCommonData<GeoValidateDiData>>) {
        when (value.status) {
            SUCCESS -> {
                // A success whose outer or inner data is null does nothing.
                value.data?.data?.also { data ->
                    if (data.isValid.isTrueY().not()) {
                        callback(data.bubbleTxt.orEmpty())
                    }
                }
            }
            ERROR -> viewModel.networkFail()
            LOADING -> Unit
        }
    }
}
