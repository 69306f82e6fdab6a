/*
 * Declares suspending requests for coupon download, image tag mapping and item mapping. Each
 * request takes a URL and request parameters and returns an ApiResponse.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown

/**
 * 공통모듈 영역 repo api 모음 interface
 */
internal interface CmmProductRepository {
    suspend fun requestCouponDown(couponUrl: String, params: RequestParams): ApiResponse<CouponDown>
    suspend fun requestImgTagMapping(imgAssoUrl: String, params: RequestParams): ApiResponse<CmmImgMappingItem>
    suspend fun requestItemMapping(imgAssoUrl: String, params: RequestParams): ApiResponse<CmmImgMappingItem>
}
