/*
 * Declares the talk operations: delete, vote, detail and helpful. Each takes the display mall and
 * request parameters and returns a collectable flow of Resource-wrapped front data. Task removal
 * and cancellation by id come from TaskCanceller.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData

interface TalkRepository: TaskCanceller {
    override fun removeTasks()
    override fun cancel(taskId: String)
    suspend fun reqTalkDelete(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<Resource<GetFrontCommonData<String>>>

    /**
     * Vote yields survey data and detail yields talk detail data. Delete and helpful carry only a
     * string payload.
     */
    suspend fun reqTalkVote(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<Resource<GetFrontCommonData<SurveyDiData>>>

    suspend fun reqTalkDetail(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<Resource<GetFrontCommonData<TalkDetailDiData>>>

    suspend fun reqTalkHelpful(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<Resource<GetFrontCommonData<String>>>
}
