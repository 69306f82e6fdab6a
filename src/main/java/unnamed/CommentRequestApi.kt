/*
 * Declares suspend request calls for a talk section's comments: loading the comment list, checking
 * comment text, registering, deleting and marking a comment helpful. Each call takes a DisplayMall
 * and RequestParams and returns a Flow of Resource-wrapped results. The check call also takes the
 * raw contents string. The interface also inherits the TaskCanceller contract.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.CommentRmKeywordDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentDiData
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentItemDiData

import kotlinx.coroutines.flow.Flow

interface CommentRequestApi : TaskCanceller {
    suspend fun reqTalkComment(displayMall: DisplayMall, params: RequestParams): Flow<Resource<GetFrontCommonData<TalkCommentDiData>>>
    suspend fun reqCommentCheck(displayMall: DisplayMall, contents: String, params: RequestParams): Flow<Resource<CommentRmKeywordDiData>>
    suspend fun reqCommentRegister(displayMall: DisplayMall, params: RequestParams): Flow<Resource<GetFrontCommonData<TalkCommentItemDiData>>>
    suspend fun reqCommentDelete(displayMall: DisplayMall, params: RequestParams): Flow<Resource<GetFrontCommonData<String>>>
    suspend fun reqCommentHelpful(displayMall: DisplayMall, params: RequestParams): Flow<Resource<GetFrontCommonData<String>>>
}
