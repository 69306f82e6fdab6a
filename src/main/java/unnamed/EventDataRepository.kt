/*
 * Implements the event request service by forwarding the main request to one source and the list
 * request to another. Each call returns that source's flow unchanged.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.event.data.entity.EventMain
import com.minolio.feature.nontemplate.event.data.entity.EventPage
import kotlinx.coroutines.flow.Flow
import unnamed.EventMainRequester as EventMainDataSource
import unnamed.EventListSource as EventListDataSource
import unnamed.EventRequestService as EventDataService

class EventDataRepository(
    private val eventMainDataSource: EventMainDataSource,
    private val eventListDataSource: EventListDataSource
) : EventDataService {

    override suspend fun reqEventList(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<EventPage>> = eventListDataSource.reqEventList(displayMall, params)

    override suspend fun reqEventMain(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<EventMain>> = eventMainDataSource.reqEventMain(displayMall, params)

    override fun cancel(apiType: String) {
        // "MAIN" and "LIST" each clear only their own source's task. Any other value does nothing.
        when (apiType) {
            "MAIN" -> {
                eventMainDataSource.removeTask()
            }
            "LIST" -> {
                eventListDataSource.removeTask()
            }
        }
    }

    /**
     * Clears the task of both sources.
     */
    override fun removeTasks() {
        eventMainDataSource.removeTask()
        eventListDataSource.removeTask()
    }
}
