/*
 * Sends a vote for one talk item and reports the result through callbacks. regVote builds the
 * request parameters from the item and the chosen option and calls the repository inside scope on
 * the Default dispatcher. It then passes each non-null Resource to VoteFlowCollector, which maps
 * its status onto onLoading, onUpdate or onRemove. Flows keep the collecting context, so these
 * callbacks run on a Default dispatcher thread. Any view work inside them has to switch to the
 * main thread itself.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * 투표 등록 워커
 */
class TalkVoteWorker(
    private val repository: CommunityRemoteSource,
    private val scope: CoroutineScope,
    private val bridgeCallback: ScreenContext
) {

    /**
     * onUpdate 없데이트 필요한 경우 실행
     * onLoading 로딩 진행 표시의 경우 전달
     */
    fun regVote(
        childData: VoteItem,
        selectVoteData: VoteItem.SelectVoteData,
        onUpdate: ((message: String?) -> Unit),
        onRemove: ((childData: VoteItem, message: String) -> Unit),
        onLoading: ((isLoading: Boolean) -> Unit),
    ) {
        // The launched Job is not returned, so a vote in flight can only be cancelled by
        // cancelling scope.
        scope.launch(Dispatchers.Default) {
            val params = RequestParams.create().apply {
                put("dispTalkId", childData.dispTalkId)
                put("surveyId", selectVoteData.surveyId)
                put("itemId", selectVoteData.itemId)
            }

            // filterNotNull drops null emissions, so no callback fires for them.
            repository.reqTalkVote(bridgeCallback.displayMall, params)
                .filterNotNull()
                .collect(VoteFlowCollector(
                    onRemove = onRemove,
                    childData = childData,
                    bridgeCallback = bridgeCallback,
                    selectVoteData = selectVoteData,
                    onUpdate = onUpdate,
                    onLoading = onLoading
                ))
        }
    }

    private class VoteFlowCollector(
        private val onRemove: ((childData: VoteItem, message: String) -> Unit),
        private val childData: VoteItem,
        private val bridgeCallback: ScreenContext,
        private val selectVoteData: VoteItem.SelectVoteData,
        private val onUpdate: ((message: String?) -> Unit),
        private val onLoading: ((isLoading: Boolean) -> Unit)
    ) : FlowCollector<Resource<GetFrontCommonData<SurveyDiData>>> {

        override suspend fun emit(value: Resource<GetFrontCommonData<SurveyDiData>>) {
            when (value.status) {
                ResourceStatus.SUCCESS -> {
                    // Result codes "10" and "11" mean the vote item has to be removed
                    if (value.data?.dtlCode == "10" ||
                        value.data?.dtlCode == "11"
                    ) {
                        // The `!!` cannot throw here, because the dtlCode check only matches when
                        // data is non-null. A missing message becomes an empty string.
                        onRemove(childData, value.data!!.dtlMsg.orEmpty())
                    } else {
                        TalkVoteUtils.updateVoteData(bridgeCallback, value, childData, selectVoteData)
                        onUpdate(value.data?.dtlMsg)
                    }
                    // onLoading(false) runs after both branches, so the indicator is cleared on
                    // removal as well as on update.
                    onLoading(false)
                }

                // An error still goes through updateVoteData, but passes no message to onUpdate.
                ResourceStatus.ERROR -> {
                    TalkVoteUtils.updateVoteData(bridgeCallback, value, childData, selectVoteData)
                    onUpdate(null)
                    onLoading(false)
                }

                ResourceStatus.LOADING -> {
                    // Comparing with true ignores a null or false flag. LOADING never calls
                    // onLoading(false), so only SUCCESS or ERROR clear the indicator.
                    if (value.isLoading == true) {
                        onLoading(true)
                    }
                }
            }
        }
    }
}
