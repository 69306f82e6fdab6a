/*
 * Implements CommentRequestApi by handing each comment request to its own data source and
 * re-emitting that source's flow. Each request method wraps the source call in a cold flow
 * builder, so the source is called only when the returned flow is collected, and again on every
 * new collection. cancel maps an API type name to the source whose task it removes, while
 * removeTasks clears only two of the sources.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.CommentRmKeywordDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentItemDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import unnamed.Resource as ApiResult

/**
 * There is one data source per comment operation, and the string keys in cancel choose among them.
 */
class CommentRepositoryImpl(
    private val listDataSource: TalkCommentListDataSource,
    private val rmKeywordDataSource: CommentCheckService,
    private val registerDataSource: CommentRegisterDataSource,
    private val deleteDataSource: CommentDeleteApi,
    private val helpfulDataSource: CommentHelpfulDataSource,
) : CommentRequestApi {

    override suspend fun reqTalkComment(
        mall: DisplayMall,
        params: RequestParams,
    ): Flow<ApiResult<GetFrontCommonData<TalkCommentDiData>>> = flow {
        // Null emissions from the list source are dropped here. The other request methods pass
        // their source flows through unchanged.
        emitAll(listDataSource.reqTalkComment(mall, params).filterNotNull())
    }

    override suspend fun reqCommentCheck(
        mall: DisplayMall,
        content: String,
        params: RequestParams,
    ): Flow<ApiResult<CommentRmKeywordDiData>> = flow {
        emitAll(rmKeywordDataSource.reqCommentCheck(mall, content, params))
    }

    override suspend fun reqCommentRegister(
        mall: DisplayMall,
        params: RequestParams,
    ): Flow<ApiResult<GetFrontCommonData<TalkCommentItemDiData>>> = flow {
        emitAll(registerDataSource.reqCommentRegister(mall, params))
    }

    override suspend fun reqCommentHelpful(
        mall: DisplayMall,
        params: RequestParams,
    ): Flow<ApiResult<GetFrontCommonData<String>>> = flow {
        emitAll(helpfulDataSource.reqCommentHelpful(mall, params))
    }

    override suspend fun reqCommentDelete(
        mall: DisplayMall,
        params: RequestParams,
    ): Flow<ApiResult<GetFrontCommonData<String>>> = flow {
        emitAll(deleteDataSource.reqCommentDelete(mall, params))
    }

    /**
     * Matching is exact and case-sensitive. A name outside the five keys, such as "list", matches
     * no branch and cancels nothing.
     */
    override fun cancel(apiType: String) {
        when (apiType) {
            "LIST" -> {
                listDataSource.removeTask()
            }
            "REGISTER" -> {
                registerDataSource.removeTask()
            }

            "HELPFUL" -> {
                helpfulDataSource.removeTask()
            }
            "RM_KEYWORD" -> {
                rmKeywordDataSource.removeTask()
            }
            "DELETE" -> {
                deleteDataSource.removeTask()
            }

        }
    }

    /**
     * Only the list and register tasks are removed. Helpful, check and delete tasks are removed
     * only through cancel with their own key.
     */
    override fun removeTasks() {
        listDataSource.removeTask()
        registerDataSource.removeTask()
    }
}
