/*
 * Declares two suspend requests, each taking a URL and RequestParams and returning a flow of API
 * responses: item mapping, whose values may be null, and coupon download.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown

interface CouponApi {
    suspend fun requestItemMapping(imgAssoUrl: String, params: RequestParams): CollectableFlow<ApiResponse<CmmImgMappingItem?>?>?
    suspend fun requestCouponDown(couponUrl: String, params: RequestParams): CollectableFlow<ApiResponse<CouponDown>>
}
