package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import kotlinx.coroutines.flow.Flow

/**
 * Repository of the recommended (associated) items of a product, whose requests the screen can
 * stop.
 */
interface AssoItemService : TaskCanceller {

    /**
     * Recommended items for goodsCode; isReqUnitInfo also asks for the unit list. Null when no
     * request could be made.
     */
    suspend fun requestRecomItem(
        displayMall: DisplayMall,
        goodsCode: String,
        params: RequestParams2,
        isReqUnitInfo: Boolean
    ): Flow<Resource<AssoData>>?
}
