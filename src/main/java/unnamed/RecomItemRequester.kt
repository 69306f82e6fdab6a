/*
 * Contract for fetching associated recommended items for a mall as a flow of resource states,
 * which may be null, with task removal required by TaskRemover.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData

interface RecomItemRequester : TaskRemover {
	suspend fun requestRecomItem(
		displayMall: DisplayMall,
		assoUrl: String,
		params: RequestParams2,
		sync: Boolean
	): CollectableFlow<Resource<AssoData>>?
	
	override fun removeTask()
}
