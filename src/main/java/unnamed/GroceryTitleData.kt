package unnamed

import com.minolio.base.data.entity.category.ShareInfoUI
import com.minolio.base.data.entity.like.LikeInfo

/**
 * Title bar of a grocery category: the current category shown in the navigation and the data
 * of its CLIP and SHARE buttons.
 */
class GroceryTitleData(
    val currentCtgData: CategoryItem?,
    val clipInfo: LikeInfo?,
    val shareInfo: ShareInfoUI?
) : CategoryTitleBarData() {

    /** A category as the grocery navigation shows it: its id and display name. */
    data class CategoryItem(
        val ctgId: String?,
        val name: String?
    )
}
