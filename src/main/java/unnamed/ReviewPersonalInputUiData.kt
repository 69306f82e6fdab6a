/*
 * Holds one group of review personal attributes with an optional title, unit and numeric range,
 * where -1 is the default for each bound.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList

data class ReviewPersonalInputUiData(
    var recomAttrGrpCd: String,
    var recomAttrGrpId: String,
    var recomAttrList: ReviewRecomAttrList,
    var title: String? = null,
    var unitNm: String? = null,
    var minValue: Int? = -1,
    var maxValue: Int? = -1
) {
    /**
     * This constructor takes the bounds as strings. A null string stays null because ?. skips
     * toIntDef, and -1 is the default passed to toIntDef.
     */
    constructor(recomAttrGrpCd: String,
                recomAttrGrpId: String,
                recomAttrList: ReviewRecomAttrList,
                title: String?,
                unitNm: String?,
                minValue: String?,
                maxValue: String?
    ) : this(recomAttrGrpCd, recomAttrGrpId, recomAttrList, title, unitNm, minValue?.toIntDef(-1), maxValue?.toIntDef(-1))
}
