/*
 * Maps review custom-info attribute groups to input UI data. getReviewCustomInfoInputUiData picks
 * typed input or layer selection, builds layer options through getCustomInfoLayerAttrUiData and an
 * optional guide, and then setEnteredData fills in earlier answers by matching attrGroupId in a
 * profile. When a required piece is missing, the whole group becomes null.
 */
package unnamed

import com.minolio.feature.product.review.data.entity.CustFitInfoAttr
import com.minolio.feature.product.review.data.entity.ReviewCustomInfoAttrGrp

import java.util.ArrayList

/**
 * Null and empty input both give null, not an empty list. Entries without an id are dropped, but
 * position keeps the source index, so gaps can appear: if entry 1 has no id, the result holds position 0
 * and 2.
 */
fun getCustomInfoLayerAttrUiData(data: ArrayList<CustFitInfoAttr>?): ArrayList<CustomInfoLayerAttrUiData>? {
    data ?: return null
    return if (data.isEmpty()) null else ArrayList<CustomInfoLayerAttrUiData>().apply {
        data.forEachIndexed { index, custFitInfoAttr ->
            val attrId = custFitInfoAttr.custFitInfoAttrId
            if (!attrId.isNullOrEmpty()) {
                CustomInfoLayerAttrUiData(
                    layerAttrId = attrId,
                    layerAttrName = custFitInfoAttr.custFitInfoAttrNm ?: "",
                    position = index
                ).let { add(it) }
            }
        }
    }
}

/**
 * Returns null when data is null, when the group id or name is empty, or when a layer-type group
 * has a null or empty option list. If the options are present but none has an id, the group is
 * still kept, with an empty layerAttrs.
 */
fun getReviewCustomInfoInputUiData(
    data: ReviewCustomInfoAttrGrp?,
    profile: ReviewCustomInfoProfileUiData? = null
): ReviewCustomInfoInputUiData? {
    if (data == null || data.custFitInfoAttrGrpId.isNullOrEmpty() || data.custFitInfoAttrGrpNm.isNullOrEmpty()) {
        return null
    }
    val inputType: ContentInput = if (data.iptAttrYn.isTrueY()) {
        // 입력형
        val inputType = if (data.permitCharTypeVal == "10") CustomInfoInputType.NUMBER else CustomInfoInputType.TEXT
        ContentInput.TypedInput(inputType)
    } else {
        // 레이어 선택형
        ContentInput.LayerInput
    }
    val layerAttrs = if (inputType is ContentInput.LayerInput) {
        getCustomInfoLayerAttrUiData(data.custFitInfoAttr) ?: return null
    } else {
        null
    }
    // 가이드는 레이어 선택형에서만 사용함
    val guide = if (inputType !is ContentInput.LayerInput ||
        (data.bottomSheetInfoTitle.isNullOrEmpty() && data.bottomSheetInfoUrl.isNullOrEmpty())
    ) {
        // The guide is null for typed input and when both title and URL are empty. Either one is
        // enough to build it, and the missing one becomes "".
        null
    } else {
        CustomInfoLayerGuideUiData(
            title = data.bottomSheetInfoTitle ?: "",
            imageUrl = data.bottomSheetInfoUrl ?: ""
        ).apply {
            imageWidth = data.bottomSheetImgWidth.toIntDef(0)
            imageHeight = data.bottomSheetImgHeight.toIntDef(0)
        }
    }
    return ReviewCustomInfoInputUiData(
        attrGroupId = data.custFitInfoAttrGrpId ?: "",
        attrGroupTitle = data.custFitInfoAttrGrpNm ?: "",
        inputHint = data.helpNm ?: "",
        inputType = inputType,
        layerAttrs = layerAttrs
    ).apply {
        this.guide = guide
        this.maxSelectCount = data.maxChoiPsblCnt.toIntDef(this.maxSelectCount)
        // Runs last so that attrGroupId and layerAttrs are already set for the matching in
        // setEnteredData.
        setEnteredData(profile)
    }
}

/**
 * Clears previous values first, so a null profile or a profile with no matching group leaves empty
 * text and no selection. Typed input takes the first value; layer input maps ids to layerAttrs in
 * the profile's order and drops ids that are not found.
 */
fun ReviewCustomInfoInputUiData.setEnteredData(profile: ReviewCustomInfoProfileUiData?) {
    enteredText = ""
    selectedAttr = arrayListOf()
    profile ?: return
    profile.selectedAttrList?.firstOrNull { it.attrGroupId == attrGroupId }?.selectAttr?.also { selectAttr ->
        when (selectAttr.first) {
            is ContentInput.TypedInput -> {
                enteredText = selectAttr.second.firstOrNull() ?: ""
            }
            is ContentInput.LayerInput -> {
                val list = arrayListOf<CustomInfoLayerAttrUiData>()
                selectAttr.second.forEach { attrId ->
                    layerAttrs?.firstOrNull { it.layerAttrId == attrId }?.let(list::add)
                }
                selectedAttr = list
            }
            else -> Unit
        }
    }
}
