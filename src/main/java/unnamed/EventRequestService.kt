/*
 * Fetches an event list and an event main page for a DisplayMall, each as a Flow of Resource. It
 * redeclares TaskCanceller's cancel(tag) and removeTasks() as members that implementers must
 * supply.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.event.data.entity.EventMain
import com.minolio.feature.nontemplate.event.data.entity.EventPage
import kotlinx.coroutines.flow.Flow

interface EventRequestService : TaskCanceller {
    override fun cancel(tag: String)

    override fun removeTasks()

    suspend fun reqEventList(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<EventPage>>

    suspend fun reqEventMain(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<EventMain>>
}
