/*
 * Maps a possibly null deal item to purchase guide UI data, or null when neither guide text nor
 * image URL is present.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.deal.DealItem

fun DealItem?.getPurchGuideUiData():DealPurchGuideUiData?{
    if(this == null){
        return null
    }
    // Turns literal backslash-n sequences into real line breaks.
    val guideCntt= purchGuideCntt?.replace("\\n", "\n")
    val guideImgUrl= purchGuideImgUrl
    if(guideCntt.isNullOrEmpty() && guideImgUrl.isNullOrEmpty()){
        return null
    }
    return DealPurchGuideUiData(purchGuideCntt = guideCntt ?: "",
        purchGuideImgUrl = guideImgUrl ?: "",
        purchGuideImgAlt = purchGuideImgAlt ?: "",
        purchGuideLink = purchGuideLink ?: ""
    )
}
