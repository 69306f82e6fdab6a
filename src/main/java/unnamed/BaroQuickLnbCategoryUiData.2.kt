package unnamed

/**
 * categoryList is a mutable ArrayList, so everyone holding this object sees changes made to the
 * list.
 */
data class BaroQuickLnbCategoryUiData(
    val title: String,
    val emojiData: ImageUiData,
    val categoryList: ArrayList<BaroQuickLnbCategoryInnerUiData>,
    val backgroundColor: String? = null,
    val textColor: String? = null
)
