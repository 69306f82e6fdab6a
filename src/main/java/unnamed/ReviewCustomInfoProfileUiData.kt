/*
 * Holds one profile's id, name and optional selected attributes, plus a selection flag.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ReviewCustomInfoProfileUiData(
    val profileId: String,
    val profileName: String,
    val selectedAttrList: ArrayList<ReviewCustomInfoSelectAttrUiData>?
) {
    /**
     * Declared outside the constructor, so equals, hashCode and toString ignore it, and copy
     * resets it to false.
     */
    var isSelected = false
}
