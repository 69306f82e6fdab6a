/*
 * Implements CouponApi by wrapping each call in a cold Flow. The calls go to the
 * CmptDetailDataSource that is picked once for the display mall at construction.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CmptDetailRepositoryImpl(displayMall: DisplayMall) : CouponApi {
    private val repository : CmptDetailDataSource = getCmptDetailDataSource(displayMall)

    override suspend fun requestCouponDown(id: String, params: RequestParams): Flow<ApiResponse<CouponDown>> {
        // The data source is called only when the flow is collected, once per collection, and its
        // single result is emitted.
        return flow {
            emit(repository.requestCouponDown(id ,params))
        }
    }

    override suspend fun requestItemMapping(id: String, params: RequestParams): Flow<ApiResponse<CmmImgMappingItem>> {
        return flow {
            emit(repository.requestItemMapping(id ,params))
        }
    }
}
