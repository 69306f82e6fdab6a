package unnamed

import com.api.abcmm.GetFrontCommonData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource as ApiResult

/**
 * Maps each resource emission to at most one callback. LOADING is ignored, SUCCESS calls onSuccess
 * unless the body carries a detail code, and ERROR calls onError.
 */
class HelpfulResultCollector(
    private val onSuccess: () -> Unit,
    private val onError: (dtlCode: String?, dtlMsg: String?) -> Unit,
) : FlowCollector<ApiResult<GetFrontCommonData<String>>> {
    override suspend fun emit(result: ApiResult<GetFrontCommonData<String>>) {
        when (result.status) {
            ResourceStatus.LOADING -> { /* no-op */
            }
            ResourceStatus.SUCCESS -> {
                result.data?.let {
                    // A non-empty dtlCode means failure even on SUCCESS, and the return skips
                    // onSuccess. A null body still counts as success.
                    val isSuccess = it.dtlCode.isNullOrEmpty()
                    if (!isSuccess) {
                        onError(it.dtlCode, it.dtlMsg)
                        return
                    }
                }

                onSuccess()
            }
            ResourceStatus.ERROR -> onError(result.data?.dtlCode, result.data?.dtlMsg)
        }
    }
}
