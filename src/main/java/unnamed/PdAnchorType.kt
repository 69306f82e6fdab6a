package unnamed

import androidx.annotation.StringRes
import com.environs.SsgApplication

/**
 * Anchors of the product detail sticky tab bar. [anchorType] is the key the detail screens'
 * onSelectAnchor maps to a section (0 detail or product info, 1 review, 2 QnA, 3 recommendation,
 * 4 size); [rid] is the anchor's label.
 */
enum class PdAnchorType(val anchorType: Int, @StringRes val rid: Int) {
    DETAIL(0, R.string.pd_anchor_detail),
    PRODUCT_INFO(0, R.string.pd_anchor_product_info),
    REVIEW(1, R.string.pd_anchor_review),
    QNA(2, R.string.pd_anchor_qna),
    RECOM(3, R.string.pd_anchor_recom),
    SIZE_INFO(4, R.string.pd_anchor_size_info);

    companion object {
        /**
         * The anchor whose label equals [feed], an entry of the anchor feed; null for any other
         * text.
         */
        fun getAnchor(feed: String?): PdAnchorType? {
            feed ?: return null
            val context = SsgApplication.getContext()
            return entries.firstOrNull { context.getString(it.rid) == feed }
        }
    }
}
