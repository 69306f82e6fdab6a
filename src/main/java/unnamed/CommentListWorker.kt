package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Loads a talk's comments page by page. The paging cursor is the id of the last comment loaded;
 * without it the first page is requested.
 */
class CommentListWorker(
    private val talkId: String,
    private val viewModelScope: CoroutineScope,
    private val repository: CommentRequestApi,
    private val bridgeCallback: ScreenContext,
    private val logProvider: ReactingLogProvider,
) {
    private var lastCommentId: String? = null

    fun resetLastCommentId() {
        lastCommentId = null
    }

    fun updateLastCommentId(commentId: String?) {
        lastCommentId = commentId
    }

    /**
     * onSuccess gets whether this was the last page and the page's holders (null when the
     * page is empty). Callbacks run on Dispatchers.Default, like the other comment workers.
     */
    fun loadTalkCommentList(
        onSuccess: (isLast: Boolean, resultList: ArrayList<HolderInfo>?) -> Unit,
        onError: ((String?, String?) -> Unit)? = null,
    ) {
        val params = RequestParams2.create()
        params.put("dispTalkId", talkId)
        lastCommentId?.let { params.put("lastReplyId", it) }

        viewModelScope.launch(Dispatchers.Default) {
            repository.reqTalkComment(bridgeCallback.displayMall, params)
                .collect(CommentListCollector(onSuccess, onError))
        }
    }

    private inner class CommentListCollector(
        private val successCallback: (Boolean, ArrayList<HolderInfo>?) -> Unit,
        private val errorCallback: ((String?, String?) -> Unit)?,
    ) : FlowCollector<Resource<GetFrontCommonData<TalkCommentDiData>>> {

        override suspend fun emit(value: Resource<GetFrontCommonData<TalkCommentDiData>>) {
            when (value.status) {
                ResourceStatus.SUCCESS -> {
                    val data = value.data?.data
                    // The next page continues after the last comment of this one.
                    data?.result?.lastOrNull()?.replyId?.let { lastCommentId = it }
                    val hasNext = data?.hasNext.equals("Y", true) || data?.hasNext.equals("true", true)
                    successCallback(!hasNext, procCommentList(data, logProvider))
                }
                ResourceStatus.ERROR -> errorCallback?.invoke(value.data?.dtlCode, value.data?.dtlMsg)
                ResourceStatus.LOADING -> {}
            }
        }
    }
}
