/*
 * Maps each emitted resource state of a comment-delete response to one callback: loading, success,
 * or error with the response's detail code and message.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import kotlinx.coroutines.flow.FlowCollector

class CommentDeleteCollector(
    private val onSuccess: () -> Unit,
    private val onError: (errorCode: String?, errorMessage: String?) -> Unit,
    private val onLoading: () -> Unit
) : FlowCollector<Resource<GetFrontCommonData<String>>> {
    override suspend fun emit(result: Resource<GetFrontCommonData<String>>) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                val data = result.data
                // A SUCCESS whose body has a non-empty dtlCode is reported as an error; a null
                // body or empty code counts as success.
                if (data == null || data.dtlCode.isNullOrEmpty()) {
                    // 성공한 경우
                    onSuccess()
                } else {
                    // 오류가 있는 경우
                    onError(data.dtlCode, data.dtlMsg)
                }
            }

            ResourceStatus.ERROR -> {
                onError(result.data?.dtlCode, result.data?.dtlMsg)
            }

            ResourceStatus.LOADING -> {
                onLoading()
            }
        }
    }
}
