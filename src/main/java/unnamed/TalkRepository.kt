package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData

/**
 * Each request returns a nullable flow, so callers must handle a null flow, a null emission and a
 * null payload separately.
 */
interface TalkRepository: TaskCanceller {
    override fun removeTasks()
    override fun cancel(taskId: String)
    /**
     * Delete and helpful responses wrap a nullable String, while vote and detail responses may
     * also be null.
     */
    suspend fun reqTalkDelete(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<out Resource<GetFrontCommonData<String?>>?>?

    suspend fun reqTalkVote(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<out Resource<GetFrontCommonData<SurveyDiData?>?>?>?

    suspend fun reqTalkDetail(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<out Resource<GetFrontCommonData<TalkDetailDiData?>?>?>?

    suspend fun reqTalkHelpful(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<out Resource<GetFrontCommonData<String?>>?>?
}
