/*
 * Display data for the product being reviewed. valueOf copies the name and image URL from
 * ReviewRegiCommonInfo and passes the option name through ReviewTextFormatter.convertUiOptionName.
 * isEmptyUitemNm is true for a null or empty option name.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo

data class ReviewProductUiData(
    var itemNm: String? = null,    // 상품명
    var uitemNm: String? = null,    // 옵션명
    var itemImgUrl: String? = null // 상품 이미지
){

    val isEmptyUitemNm: Boolean
        get() = uitemNm.isNullOrEmpty()

    companion object{
        fun valueOf(regiInfo: ReviewRegiCommonInfo): ReviewProductUiData{
            return ReviewProductUiData(
                itemNm = regiInfo.itemNm,
                uitemNm = ReviewTextFormatter.convertUiOptionName(regiInfo.uitemNm),
                itemImgUrl = regiInfo.itemImgUrl
            )
        }
    }
}
