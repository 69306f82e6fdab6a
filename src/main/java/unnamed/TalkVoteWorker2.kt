/*
 * Sends a vote for one talk survey item and routes the response to caller callbacks. voteItem
 * builds the request parameters, launches the repository flow on the Default dispatcher in the
 * given scope, and collects it with VoteResultCollector. The collector maps each emitted status
 * and detail code to the finish, remove, update or loading callbacks, and updates vote data
 * through TalkVoteUtils where needed.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.TalkRepository as TalkRequestService

class TalkVoteWorker2(
    private val talkId: String,
    private val viewModelScope: CoroutineScope,
    private val repository: TalkRequestService,
    private val bridgeCallback: ScreenContext,
) {
    fun voteItem(
        childData: VoteItem,
        selectVoteData: VoteItem.SelectVoteData,
        onUpdate: Function1<String?, Unit>,
        onRemove: Function2<VoteItem, String?, Unit>,
        onFinish: Function1<String?, Unit>,
        onLoading: Function1<Boolean, Unit>,
    ) {
        // The parameters carry the talk id from the constructor plus the survey and item ids of
        // the chosen option.
        val param = RequestParams2.create().apply {
            put("dispTalkId", talkId)
            put("surveyId", selectVoteData.surveyId)
            put("itemId", selectVoteData.itemId)
        }
        // Every callback is called from this coroutine, so it runs on a Default-dispatcher thread
        // rather than the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            val mall = bridgeCallback.displayMall
            repository.reqTalkVote(mall, param)
                .collect(
                    VoteResultCollector(
                        onFinish = onFinish,
                        onRemove = onRemove,
                        childData = childData,
                        selectVoteData = selectVoteData,
                        onUpdate = onUpdate,
                        onLoading = onLoading
                    )
                )
        }
    }

    private inner class VoteResultCollector(
        private val onFinish: Function1<String?, Unit>,
        private val onRemove: Function2<VoteItem, String?, Unit>,
        private val childData: VoteItem,
        private val selectVoteData: VoteItem.SelectVoteData,
        private val onUpdate: Function1<String?, Unit>,
        private val onLoading: Function1<Boolean, Unit>,
    ) : FlowCollector<Resource<GetFrontCommonData<SurveyDiData>>> {
        override suspend fun emit(value: Resource<GetFrontCommonData<SurveyDiData>>) {
            when (value.status) {
                ResourceStatus.SUCCESS -> {
                    // Detail code "10" finishes with the message, and "11" removes childData. Any
                    // other code, including a null body, updates the stored vote data and passes
                    // the message to onUpdate.
                    when (value.data?.dtlCode) {
                        "10" -> onFinish(value.data?.dtlMsg)
                        "11" -> onRemove(childData, value.data?.dtlMsg)
                        else -> {
                            TalkVoteUtils.updateVoteData(bridgeCallback, value, childData, selectVoteData)
                            onUpdate(value.data?.dtlMsg)
                        }
                    }
                    // Loading is cleared after every success branch.
                    onLoading(false)
                }

                // Errors still update vote data, but onUpdate receives null instead of a message.
                ResourceStatus.ERROR -> {
                    TalkVoteUtils.updateVoteData(bridgeCallback, value, childData, selectVoteData)
                    onUpdate(null)
                    onLoading(false)
                }

                ResourceStatus.LOADING -> {
                    // Only an explicit true shows loading; null or false loading emissions are
                    // ignored.
                    if (value.isLoading == true) {
                        onLoading(true)
                    }
                }
            }
        }
    }
}
