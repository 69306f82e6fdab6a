/*
 * Contract for a service that removes its task and requests a push-status update for a mall,
 * returning a collectable stream of resource results.
 */
package unnamed

import unnamed.TaskRemover as PushGlobalTimerService

import com.api.push.data.entity.UpdatePushStatusDiData
import com.melvetix.data.DisplayMall

interface PushUpdateService : PushGlobalTimerService {

    override fun removeTask()

    suspend fun reqUpdatePush(
        displayMall: DisplayMall,
        params: RequestParams
    ): CollectableFlow<out Resource<UpdatePushStatusDiData>>
}
