package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import kotlinx.coroutines.flow.Flow
import unnamed.TaskRemover as RequestController

interface TalkVoteDataSource : RequestController {
    override fun removeTask()

    /**
     * Every level of the result may be null: the emitted item, the response and its data.
     */
    suspend fun reqTalkVote(
        displayMall: DisplayMall,
        params: RequestParams2,
    ): Flow<Resource<GetFrontCommonData<SurveyDiData?>?>?>
}
