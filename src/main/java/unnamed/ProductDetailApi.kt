package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown
import kotlinx.coroutines.flow.Flow
import unnamed.ApiResponse as ApiResult

/**
 * Callers pass the full endpoint URL for every request. The mapping and image-tag calls share one
 * result type.
 */
interface ProductDetailApi {

    // 상품상세 - 할인 쿠폰
    suspend fun requestCouponDown(couponUrl : String, params: RequestParams2): Flow<ApiResult<CouponDown>>

    // 상품상세 - 상품연관관계 매핑
    suspend fun requestItemMapping(imgAssoUrl : String, params: RequestParams2): Flow<ApiResult<CmmImgMappingItem>>

    // 상품상세 - 상품 주요기능 아이콘 및 이미지태그 가져오기
    suspend fun requestImgTagMapping(imgAssoUrl : String, params: RequestParams2): Flow<ApiResult<CmmImgMappingItem>>

}
