/*
 * Holds mutable display data for a product's initial section: product info, formatted price
 * strings, icons, discount and review stars. Every field starts null except isPriceVisible, which
 * starts true, so callers can fill an instance in stages.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDIcon
import unnamed.StarUiData as StarReviewUiData

data class ProdInitUiData(
        var pdInfo: PDInfo? = null,
        var initData: InitUiData? = null,

        var icons: ArrayList<PDIcon>? = null,

        var dispPrc: String? = null,
        var sellPrc: String? = null,
        var sellPrcPrefix: String? = null,
        var sellPrcSub: String? = null,

        var sellUnitPrc: String? = null,

        var isPriceVisible: Boolean = true,

        var discountRate: String? = null,
        var prcDesc: String? = null,

        var reviewStarData: StarReviewUiData? = null
)
