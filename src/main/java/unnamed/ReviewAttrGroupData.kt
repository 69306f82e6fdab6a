/*
 * Holds one review attribute group as plain fields, plus a mandatory flag derived from a string.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.ReviewAttrGrpList
import com.minolio.feature.product.review.data.entity.ReviewCustomInfoAttrGrp

class ReviewAttrGroupData(
    val title: String?,
    val alertMsg: String = "",
    val recomAttrGrpCd: String,
    val stdCtgId: String?,
    val viewType: String?,
    val mandatory: String?,
    val attrGrpList: ArrayList<ReviewAttrGrpList>,
    val custFitInfoId: String?,
    val custFitInfoTemplId: String?,
    val custFitInfoAttrGrp: ArrayList<ReviewCustomInfoAttrGrp>?
) {

    /**
     * True only for the exact string "true"; null, "TRUE" or "Y" all give false.
     */
    val isMandatory: Boolean
        get() = mandatory == "true"
}
