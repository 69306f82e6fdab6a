package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.openmarket.PostUnitData

/** A post row of the post detail list; [isDetail] for the post the screen is about. */
class PostRow(val post: PostUnitData, val logDepth1: String, val logDepth2: String, val isDetail: Boolean)

/** A product tagged in a post. */
class ProductRow(val item: ItemUnit, val logDepth1: String, val logDepth2: String)
