package unnamed

import com.minolio.feature.product.review.data.entity.ReviewCommonGrp
import com.minolio.feature.product.review.data.entity.ReviewCustomInfoAttrGrp

/**
 * Builds the saved family profiles of a custom info group, each with the answers it holds per
 * attribute group, in the form the input holders prefill from.
 */
object ReviewCustomInfoProfileMapper {

    /**
     * Null when the group carries no saved profile.
     */
    fun getReviewCustomInfoProfileUiDataList(data: ReviewCommonGrp): ArrayList<ReviewCustomInfoProfileUiData>? {
        val profiles = data.custFitInfoCntt?.takeIf { it.isNotEmpty() } ?: return null
        return profiles.mapTo(ArrayList()) { profile ->
            ReviewCustomInfoProfileUiData(
                profileId = profile.custFitInfoAddId.orEmpty(),
                profileName = profile.custFitInfoAddNm.orEmpty(),
                selectedAttrList = profile.custFitInfoAttrGrpList?.mapNotNullTo(ArrayList()) {
                    getSelectAttrUiData(data, it)
                }
            )
        }
    }

    /**
     * The input kind follows the group's own definition: the body shape group is a detail input,
     * an input group is typed text (its entered texts), any other a layer select (its attribute
     * ids). A saved group the template no longer has keeps no answer.
     */
    private fun getSelectAttrUiData(data: ReviewCommonGrp, saved: ReviewCustomInfoAttrGrp): ReviewCustomInfoSelectAttrUiData? {
        val groupId = saved.custFitInfoAttrGrpId?.takeIf { it.isNotEmpty() } ?: return null
        val attrs = saved.custFitInfoAttr.orEmpty()
        val input: ContentInput? = if (groupId == data.refColorInfo?.custFitInfoAttrGrpId) {
            ContentInput.DetailInput
        } else {
            data.custFitInfoAttrGrp?.firstOrNull { it.custFitInfoAttrGrpId == groupId }?.let { group ->
                if (group.iptAttrYn.isTrueY()) {
                    ContentInput.TypedInput(if (group.permitCharTypeVal == "10") CustomInfoInputType.NUMBER else CustomInfoInputType.TEXT)
                } else {
                    ContentInput.LayerInput
                }
            }
        }
        val values = if (input == ContentInput.LayerInput) {
            attrs.mapNotNullTo(ArrayList()) { it.custFitInfoAttrId }
        } else {
            attrs.mapNotNullTo(ArrayList()) { it.custRegInfoCntt }
        }
        return ReviewCustomInfoSelectAttrUiData(
            attrGroupId = groupId,
            attrGroupName = saved.custFitInfoAttrGrpNm.orEmpty(),
            selectAttr = input?.let { Pair2(it, values) }
        )
    }
}
