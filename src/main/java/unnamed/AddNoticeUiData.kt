package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.info.AddNoticeInfo

/**
 * The additional notice row of the product detail: the notice itself (title and link) and its
 * HTML message already turned into styled text.
 */
class AddNoticeUiData {
    var addNoticeInfo: AddNoticeInfo? = null

    var desc: CharSequence? = null
}
