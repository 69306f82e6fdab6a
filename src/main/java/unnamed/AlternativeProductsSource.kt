/*
 * Declares a source that removes tasks and requests alternative products for a mall as a flow of
 * resources.
 */
package unnamed

import com.api.replace.data.AlternativeDiData
import com.melvetix.data.DisplayMall

interface AlternativeProductsSource : TaskRemover {
    override fun removeTask()

    suspend fun reqAlternativeProducts(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<AlternativeDiData>>?
}
