/*
 * Serves the talk actions (detail, delete, helpful and vote), each forwarded to its own data
 * source. Every request method returns a cold flow that calls its source only when collected, and
 * calls it again on each new collection. cancel picks one source's task to remove from a type
 * string, while removeTasks removes the tasks of all four.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.SurveyDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import unnamed.Resource as ApiResult

class TalkRepositoryImpl(
    private val detailDataSource: TalkDetailService,
    private val deleteDataSource: TalkDeleteApi,
    private val helpfulDataSource: TalkHelpfulRequester,
    private val voteDataSource: TalkVoteDataSource
) : TalkRepository {

    override fun cancel(apiType: String) {
        // The match is exact and case-sensitive, so "vote" or an unknown type removes nothing.
        when(apiType) {
            "VOTE" -> voteDataSource.removeTask()
            "HELPFUL" -> helpfulDataSource.removeTask()
            "DELETE" -> deleteDataSource.removeTask()
            "DETAIL" -> detailDataSource.removeTask()
        }
    }

    override fun removeTasks() {
        detailDataSource.removeTask()
        deleteDataSource.removeTask()
        helpfulDataSource.removeTask()
        voteDataSource.removeTask()
    }

    override suspend fun reqTalkDelete(
        displayMall: DisplayMall,
        reqParam: RequestParams
    ): Flow<ApiResult<GetFrontCommonData<String>>> = flow {
        // The data source is called here at collection time, not when reqTalkDelete returns; every
        // value it emits is passed on unchanged.
        emitAll(deleteDataSource.reqTalkDelete(displayMall, reqParam))
    }

    override suspend fun reqTalkDetail(
        displayMall: DisplayMall,
        reqParam: RequestParams
    ): Flow<ApiResult<GetFrontCommonData<TalkDetailDiData>>> = flow {
        emitAll(detailDataSource.reqTalkDetail(displayMall, reqParam))
    }

    override suspend fun reqTalkHelpful(
        displayMall: DisplayMall,
        reqParam: RequestParams
    ): Flow<ApiResult<GetFrontCommonData<String>>> = flow {
        emitAll(helpfulDataSource.reqTalkHelpful(displayMall, reqParam))
    }

    override suspend fun reqTalkVote(
        displayMall: DisplayMall,
        reqParam: RequestParams
    ): Flow<ApiResult<GetFrontCommonData<SurveyDiData>>> = flow {
        emitAll(voteDataSource.reqTalkVote(displayMall, reqParam))
    }
}
