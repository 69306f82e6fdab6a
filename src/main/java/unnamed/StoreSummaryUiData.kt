package unnamed

import com.api.like.data.LikeInfo
import com.minolio.feature.product.detail.data.entity.cmm.store.SellerGrdInfo

/**
 * A store summary card: the title and store link come from the seller; the rest is filled in by
 * the mapper and stays null when the seller has no such information.
 */
data class StoreSummaryUiData(
    val title: String,
    val linkUrl: String?
) {
    var storeImgUrl: String? = null
    var salesInfo: String? = null
    var likeInfo: LikeInfo? = null
    // Set only for a best seller with a title.
    var visitInfo: String? = null
    var visitInfoUrl: String? = null
    var sellerGrdInfo: SellerGrdInfo? = null
}
