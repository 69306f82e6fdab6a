/*
 * Holds one custom-info input group for a review form. The constructor sets fixed group
 * attributes, and the mutable properties track selections, entered text, position, focus, guide
 * and selection limit.
 */
package unnamed

import unnamed.ContentInput as CustomInfoType
import unnamed.CustomInfoLayerGuideUiData as BottomSheetInfoUiData

data class ReviewCustomInfoInputUiData(
    val attrGroupId: String,
    val attrGroupTitle: String,
    val inputHint: String,
    val inputType: CustomInfoType,
    val layerAttrs: ArrayList<CustomInfoLayerAttrUiData>? = null,
) {

    /**
     * Recomputed on every read, so it follows changes to selectedAttr. For example, selections A
     * and B give "A, B", and no selections give an empty string.
     */
    val selectedAttrText: String
        get() = selectedAttr.joinToString(", ") { it.layerAttrName }

    var selectedAttr = arrayListOf<CustomInfoLayerAttrUiData>()
    var enteredText: String? = null
    var position = -1
    var requestFocus = false
    var guide: BottomSheetInfoUiData? = null
    var maxSelectCount = 1
}
