/*
 * Mutable state for one attribute group: title, group code and id, a selection limit starting at
 * 0, the available lists and the chosen ones keyed by Int.
 */
package unnamed

import androidx.collection.ArrayMap
import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList

class ReviewRecomAttrState {
    var title: String? = null
    var recomAttrGrpCd: String? = null
    var recomAttrGrpId: String? = null
    var maxSelectCount = 0
    var attrLists: ArrayList<ReviewRecomAttrList>? = null
    var selects: ArrayMap<Int?, ReviewRecomAttrList?> = ArrayMap<Int?, ReviewRecomAttrList?>()
}
