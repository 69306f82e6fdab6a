/*
 * Requests an unread message count as a flow and can remove its task.
 */
package unnamed

import com.minolio.ssgtalk.data.entity.SsgTalkUnreadMessageCountDiData

interface UnreadMessageCountApi : TaskRemover {
    override fun removeTask()

    fun requestApi(params: RequestParams): CollectableFlow<Resource<SsgTalkUnreadMessageCountDiData>>
}
