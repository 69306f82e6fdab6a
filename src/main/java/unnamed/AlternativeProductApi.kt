/*
 * Declares a cancellable source of alternative products for a mall, returned as a collectable flow
 * of resource states.
 */
package unnamed

import com.api.replace.data.AlternativeDiData
import com.melvetix.data.DisplayMall

interface AlternativeProductApi : TaskCanceller {
    override fun cancel(tag: String)

    override fun removeTasks()

    suspend fun reqAlternativeProducts(displayMall: DisplayMall, params: RequestParams): CollectableFlow<out Resource<AlternativeDiData>>
}
