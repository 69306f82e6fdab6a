/*
 * Declares a removable task that requests EventMain data for a DisplayMall, delivering it as a
 * collectable flow of resources.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.event.data.entity.EventMain

interface EventMainRequester : TaskRemover {
    override fun removeTask()

    suspend fun reqEventMain(displayMall: DisplayMall, params: RequestParams): CollectableFlow<Resource<EventMain>>
}
