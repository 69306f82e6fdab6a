/*
 * Declares a source that registers a talk comment for a mall and streams Resource states through a
 * flow. It can also drop pending work through removeTask.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentItemDiData

interface CommentRegisterDataSource : TaskRemover {
    override fun removeTask()

    /**
     * Emits Resource states of the comment registration.
     */
    suspend fun reqCommentRegister(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<GetFrontCommonData<TalkCommentItemDiData>>>
}
