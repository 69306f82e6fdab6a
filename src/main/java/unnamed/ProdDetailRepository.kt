/*
 * Serves the product detail API by wrapping each data-source call in a cold flow. The data source
 * is picked once from the display mall at construction; each request runs only when its flow is
 * collected and then emits the single response it got.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProdDetailRepository(displayMall: DisplayMall) : ProductDetailApi {

    /**
     * Picked once per repository, so all three requests go through the same mall's source.
     */
    private val prodDetailDataSource = getProdDetailDataSource(displayMall)

    override suspend fun requestCouponDown(
        itemId: String,
        params: RequestParams2
    ): Flow<ApiResponse<CouponDown>> {
        // The request is deferred until collection and runs again for each new collector.
        return flow {
            val couponDown = prodDetailDataSource.requestCouponDown(itemId, params)
            this.emit(couponDown)
        }
    }

    override suspend fun requestImgTagMapping(
        encItemId: String,
        params: RequestParams2
    ): Flow<ApiResponse<CmmImgMappingItem>> {
        return flow {
            val mapping = prodDetailDataSource.requestImgTagMapping(encItemId, params)
            emit(mapping)
        }
    }

    override suspend fun requestItemMapping(
        encItemId: String,
        params: RequestParams2
    ): Flow<ApiResponse<CmmImgMappingItem>> {
        return flow {
            val mapping = prodDetailDataSource.requestItemMapping(encItemId, params)
            emit(mapping)
        }
    }
}
