/*
 * Holds a deal's info and image URL, plus mutable display state: price texts, visibility flags,
 * festa and tooltip values, and star review data. Callers fill that state in after construction.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import unnamed.StarUiData as StarReviewUiData

/**
 * As a data class, equals, hashCode and copy use only dealInfo and imgUrl; the var fields below
 * are ignored by them.
 */
data class DealItemData2(
    val dealInfo: DealInfo,

    val imgUrl: String
) {

    var initData: InitUiData? = null

    var sellPrcPrefix: String? = null

    var sellPrc: String? = null

    var sellPrcSub: String? = null

    var dcRate: String? = null

    var isPriceVisible: Boolean = true

    var isStyle: Boolean = false

    var festaCode: String? = null

    var festaImageUrl: String? = null

    var festaReplaceText: String? = null

    var showSsgLensTooltip = true

    var ssgLensTooltipText: String = ""

    var reviewStarData: StarReviewUiData? = null

    override fun toString(): String {
        // Labels itself DealInitData and prints only the two constructor values.
        return "DealInitData(dealInfo=$dealInfo, imgUrl=$imgUrl)"
    }

}
