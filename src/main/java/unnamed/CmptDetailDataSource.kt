package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown

/**
 * Requests of the component product detail that answer once, as an [ApiResponse].
 */
interface CmptDetailDataSource {
    /**
     * Downloads the coupon behind couponUrl.
     */
    suspend fun requestCouponDown(couponUrl: String, params: RequestParams2): ApiResponse<CouponDown>

    /**
     * Loads the items mapped to the image at imgAssoUrl.
     */
    suspend fun requestItemMapping(imgAssoUrl: String, params: RequestParams2): ApiResponse<CmmImgMappingItem>
}
