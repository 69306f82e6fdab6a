package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import kotlinx.coroutines.flow.Flow
import unnamed.TaskRemover as RequestController

interface TalkVoteDataSource : RequestController {
    override fun removeTask()

    /**
     * Emits loading states, then the response as Success or Error (Error carries null data on a
     * network error).
     */
    suspend fun reqTalkVote(
        displayMall: DisplayMall,
        params: RequestParams2,
    ): Flow<Resource<GetFrontCommonData<SurveyDiData>>>
}
