package unnamed

import com.minolio.base.data.entity.category.PriorCtgInfo
import com.minolio.base.data.entity.category.ShareInfoUI
import com.minolio.base.data.entity.category.SiblingCtg
import com.minolio.base.data.entity.like.LikeInfo
import com.minolio.base.data.entity.specialstore.CurrentCtg

/**
 * Title bar of an ssg category: the current and prior category, the sibling and prior category
 * lists of the navigation and the data of the CLIP and SHARE buttons.
 */
class SsgTitleData(
    val currDispCtg: CurrentCtg?,
    val priorCtgInfo: PriorCtgInfo?,
    val siblingCtgList: ArrayList<SiblingCtg>?,
    val priorCtgList: ArrayList<PriorCtgInfo>?,
    val clipInfo: LikeInfo?,
    val shareInfo: ShareInfoUI?
) : CategoryTitleBarData()
