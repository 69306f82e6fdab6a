/*
 * Declares a removable task that checks comment text for a display mall and emits Resource states
 * of the result as a collectable flow.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.CommentRmKeywordDiData

interface CommentCheckService : TaskRemover {
    override fun removeTask()

    /**
     * Emits Resource states of the comment check.
     */
    suspend fun reqCommentCheck(displayMall: DisplayMall, contents: String, params: RequestParams): CollectableFlow<Resource<CommentRmKeywordDiData>>
}
