/*
 * Repository contract that fetches layout web URLs as a collectable flow of resources and cancels
 * pending work through removeTask.
 */
package unnamed

import com.web.data.entity.LayoutWebUrlDiData

interface LayoutWebUrlRepository : TaskRemover {
    suspend fun reqLayoutWebUrls(): CollectableFlow<Resource<List<LayoutWebUrlDiData>>>

    override fun removeTask()
}
