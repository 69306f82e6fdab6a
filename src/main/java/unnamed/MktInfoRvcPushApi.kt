/*
 * Declares a task-removable API whose suspend request takes a mall and params and returns a
 * collectable Resource flow.
 */
package unnamed

import com.melvetix.data.DisplayMall

interface MktInfoRvcPushApi: TaskRemover {
    override fun removeTask()

    suspend fun reqUpdateMktInfoRvcPush(
        displayMall: DisplayMall, params: RequestParams,
    ): CollectableFlow<Resource<Any>>
}
