/*
 * Turns each resource state emitted by a talk-delete request into exactly one of three callbacks.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import kotlinx.coroutines.flow.FlowCollector

class DeleteTalkEmitter(
    private val onSuccess: () -> Unit,
    private val onError: (String?, String?) -> Unit,
    private val onLoading: () -> Unit
) : FlowCollector<Resource<GetFrontCommonData<String>>> {

    override suspend fun emit(value: Resource<GetFrontCommonData<String>>) {
        when(value.status) {
            ResourceStatus.SUCCESS -> {
                val data = value.data
                // A SUCCESS is still reported as an error when dtlCode is non-empty, and it passes
                // dtlCode and dtlMsg along. Null data or an empty dtlCode counts as success.
                if(data != null && data.dtlCode.isNullOrEmpty().not()) {
                    onError(data.dtlCode, data.dtlMsg)
                } else {
                    // 성공
                    onSuccess()
                }
            }
            ResourceStatus.ERROR -> {
                onError(value.data?.dtlCode, value.data?.dtlMsg)
            }
            ResourceStatus.LOADING -> {
                onLoading()
            }
        }
    }
}
