/*
 * Builds the detail-input UI data for a review's custom fit info from the color info in
 * ReviewCommonGrp, and pre-fills up to two inputs with values the profile already holds for the
 * same attribute group. getSelectedAttrValues finds the profile entry whose attrGroupId matches.
 * It returns that entry's values only when its selectAttr pair is tagged ContentInput.DetailInput.
 * createInputUiData makes one input for each index of refColorInfoCntt. setEnteredData later
 * reapplies the profile values to an object that was already built.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.RefColorInfo
import com.minolio.feature.product.review.data.entity.ReviewCommonGrp

private fun getSelectedAttrValues(attrGroupId: String, profile: ReviewCustomInfoProfileUiData?): ArrayList<String>? {
    val selectedAttrValues = profile?.selectedAttrList
        ?.firstOrNull { it.attrGroupId == attrGroupId }
        ?.selectAttr
        ?.takeIf { it.first == ContentInput.DetailInput }
        ?.second

    return selectedAttrValues
}

private fun createInputUiData(index: Int, colorInfo: RefColorInfo, enteredData: String?): DetailInputItemUiData? {
    // A missing or empty title at this index yields null, so with one title in refColorInfoCntt,
    // index 1 gives a null input2.
    val title = colorInfo.refColorInfoCntt?.getOrNull(index)?.takeIf { it.isNotEmpty() } ?: return null
    val hint = colorInfo.refColorInfoHint?.getOrNull(index) ?: ""

    return DetailInputItemUiData(title, hint).apply { enteredText = enteredData }
}

fun getReviewCustomInfoDetailInputUiData(data: ReviewCommonGrp?, profile: ReviewCustomInfoProfileUiData?): ReviewCustomInfoDetailInputUiData? {
    // Returns null when there is no color info or its content list is null or empty.
    val refColorInfo = data?.refColorInfo?.takeIf { it.refColorInfoCntt?.isNotEmpty() == true } ?: return null
    val attrGroupId = refColorInfo.custFitInfoAttrGrpId
    if (attrGroupId.isNullOrEmpty()) return null
    val selectedAttrValues = getSelectedAttrValues(attrGroupId, profile)

    return ReviewCustomInfoDetailInputUiData(
        mndtyYn = refColorInfo.mndtyYn,
        attrGroupId = attrGroupId,
        attrGroupName = refColorInfo.custFitInfoAttrGrpNm ?: "",
        title = refColorInfo.refColorInfo,
        subTitle = refColorInfo.refColorInfoSub,
        input1 = createInputUiData(0, refColorInfo, selectedAttrValues?.getOrNull(0)),
        input2 = createInputUiData(1, refColorInfo, selectedAttrValues?.getOrNull(1))
    )
}

fun ReviewCustomInfoDetailInputUiData.setEnteredData(profile: ReviewCustomInfoProfileUiData?) {
    // Clearing first means a profile with no matching DetailInput entry leaves both fields empty
    // instead of keeping stale text.
    input1?.enteredText = ""
    input2?.enteredText = ""

    val selectedAttrValues = getSelectedAttrValues(this.attrGroupId, profile)
    if (selectedAttrValues != null) {
        // With only one stored value, input2 receives null from getOrNull(1).
        input1?.enteredText = selectedAttrValues.getOrNull(0)
        input2?.enteredText = selectedAttrValues.getOrNull(1)
    }
}
