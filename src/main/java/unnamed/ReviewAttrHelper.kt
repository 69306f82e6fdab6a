/*
 * Static lookups that pull review attribute groups and their per-step attributes out of
 * registration info. Group selection is delegated to the filter extension brought into scope by
 * ProdReviewViewModel, applied with the requested group type. The step helpers then take the first
 * group's attribute list and index into it by step.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.ReviewCommonGrp
import com.minolio.feature.product.review.data.entity.ReviewRecomAttrList
import com.minolio.feature.product.review.data.entity.ReviewRegiCommonInfo
import com.minolio.feature.product.review.presentation.viewmodel.ProdReviewViewModel

object ReviewAttrHelper {
    @JvmStatic
    fun getAttrGroup(regiInfo: ReviewRegiCommonInfo, groupType: String): ReviewCommonGrp? {
        val recomAttrGrp = regiInfo.recomAttrGrp ?: return null
        return with(ProdReviewViewModel) { recomAttrGrp.filter(groupType) }
    }

    @JvmStatic
    fun getAttrGroup(recomAttrGrp: ArrayList<ReviewCommonGrp>, groupType: String): ReviewCommonGrp? {
        return with(ProdReviewViewModel) { recomAttrGrp.filter(groupType) }
    }

    @JvmStatic
    fun getSpecialAttr(regiInfo: ReviewRegiCommonInfo): ReviewCommonGrp? {
        val recomAttrGrp = regiInfo.recomAttrGrp ?: return null
        return with(ProdReviewViewModel) { recomAttrGrp.filter("50") }
    }

    @JvmStatic
    fun getStepAttr(stepPos: Int, attrList: ArrayList<ReviewRecomAttrList>?): ReviewRecomAttrList? {
        // A null list or a stepPos at or past the end gives null, e.g. stepPos 3 with 3 entries.
        return if (attrList != null && attrList.size > stepPos) {
            attrList[stepPos]
        } else {
            null
        }
    }

    @JvmStatic
    fun getStepAttrList(attrGrp: ReviewCommonGrp?): ArrayList<ReviewRecomAttrList>? {
        return attrGrp?.attrGrpList?.takeIf { it.isNotEmpty() }?.get(0)?.recomAttrList
    }
}
