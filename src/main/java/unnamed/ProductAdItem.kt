package unnamed

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit

class ProductAdItem(
    val imageUiData: ImageUiData,
    /** 타이틀 */
    val productTitle: String?,
    /** sub 타이틀 */
    val productDesc: String?,
    /** 배송 정보 */
    val deliveryInfo: PUDeliveryInfo?,
    /** 가격 정보 */
    val priceData: PriceData,
    /** 혜택 리스트 */
    val benefitList: ArrayList<BenefitViewItem>,
    origin: DealItemUnit
): AdvertItem {

    /**
     * The deal unit passed in as origin is exposed unchanged as this advert's item unit.
     */
    override val itemUnit: DealItemUnit = origin
}
