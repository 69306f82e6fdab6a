/*
 * Requests an event page for a display mall as a collectable Resource flow, and removes tasks.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.event.data.entity.EventPage

interface EventListSource : TaskRemover {
    suspend fun reqEventList(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<EventPage>>

    override fun removeTask()
}
