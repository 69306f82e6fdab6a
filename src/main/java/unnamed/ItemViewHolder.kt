/*
 * Shows a product image row whose click sends a log and opens a link. setData stores the item id
 * and link as a Pair in the view tag, and the click listener set in init reads that tag back.
 * Before setData runs, a click does nothing.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingInfoHolder
import com.minolio.feature.product.abcmm.data.entity.DealCmptItem
import unnamed.AccessibilityUtils as AccessibilityUtil

class ItemViewHolder(val vBinding: DealItemBinding) : BaseViewHolder5(vBinding.root) {

    init {
        // A tag that is not a Pair makes the click a no-op.
        itemView.setOnClickListener {
            (it.tag as? Pair<*, *>)?.let {pair->
                sendReacting("t00001", logData, ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("item", pair.first as? String ?: "", null)))
                UrlOpener.openUrl(pair.second as? String ?: "")
            }
        }
    }

    fun setData(data: DealCmptItem, lnkdUrl: String, position: Int) {
        vBinding.run {
            // A null item id is stored as an empty string.
            itemView.tag = Pair(data.itemId ?: "", lnkdUrl)
            FrescoImageLoader.loadImage(200, sdvProdImg, data.imgPath, null)

            AccessibilityUtil.setContentDescription(sdvProdImg, "상품 이미지입니다, 버튼")
        }
    }

    override fun tryChangeRecyclable(): Boolean {
        return true
    }

}
