/*
 * Reacts to each emission of the location-info agreement result; only SUCCESS triggers
 * requestLocationAndFetch with the stored callback.
 */
package com.minolio.feature.template.presentation.vm

import com.api.abcmm.GetFrontCommonData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource as ApiResult
import unnamed.ResourceStatus

class LocInfoAgreementCollector(
    private val model: TemplateViewModel,
    private val callback: (String) -> Unit
) : FlowCollector<ApiResult<GetFrontCommonData<Any>>> {
    override suspend fun emit(value: ApiResult<GetFrontCommonData<Any>>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                model.requestLocationAndFetch(callback = callback)
            }

            // Error and loading states do nothing here, so this collector does not pass the
            // callback on for them.
            ResourceStatus.ERROR, ResourceStatus.LOADING -> {}
        }
    }
}
