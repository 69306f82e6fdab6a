/*
 * Carries two UI options for BaseUnitViewHolder, defaulting to false and 0F.
 */
package unnamed

data class ProdUnitSwipeImageItemViewProperty(
    var uiOptionHasItemImgBig: Boolean = false,
    val uiOptionItemImageWidthSize: Float = 0F
): BaseUnitViewHolder.CustomProperty()
