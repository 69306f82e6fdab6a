/*
 * Holds the display data for a gift pack.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class GiftPackUiData(
    val title: String,
    val desc: String?,
    val desc2: String?,
    val url: String,
    val giftImgList: ArrayList<GiftImageUiData>?
) {
    /**
     * Maps each image URL to a RecipeStepItem with 0 as its second argument, and gives null when
     * there is no image list.
     */
    fun getPdComplexMediaList(): ArrayList<RecipeStepItem>? =
        giftImgList?.map { RecipeStepItem(it.imageUrl, 0) }?.let { ArrayList(it) }
}
