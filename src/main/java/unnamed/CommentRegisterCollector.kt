/*
 * Turns each state of the comment-registration response into one callback: onSuccess with the
 * HolderInfo built from the response, or onError with a detail code and message.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentItemDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CommentRegisterCollector(
    private val worker: CommentRegisterWorker,
    private val scope: CoroutineScope,
    private val onError: (String?, String?) -> Unit,
    private val onSuccess: (HolderInfo) -> Unit
) : FlowCollector<Resource<GetFrontCommonData<TalkCommentItemDiData>>> {

    override suspend fun emit(value: Resource<GetFrontCommonData<TalkCommentItemDiData>>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                value.data?.let {
                    // A non-empty detail code counts as a failure even under SUCCESS status, so
                    // the item is never built in that case.
                    if (!it.dtlCode.isNullOrEmpty()) {
                        onError.invoke(it.dtlCode, it.dtlMsg)
                        return
                    }
                }

                val commentItem = procCommentItem(value.data?.data, worker.logProvider)
                // A null build result, including the case of null response data, reports an error
                // with no code and no message.
                commentItem?.let(onSuccess) ?: run {
                    onError.invoke(null, null)
                }
            }
            ResourceStatus.ERROR -> {
                onError.invoke(value.data?.dtlCode, value.data?.dtlMsg)
            }
            ResourceStatus.LOADING -> {}
        }
    }
}
