/*
 * Returns the root's non-empty infoTitle, else the item's non-empty fullTxt, else an empty string.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.IPrdInfoRoot
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem

fun IPrdInfoRoot.getReactingTxt(infoItem: PrdInfoItem): String {
    return infoTitle?.takeIf { it.isNotEmpty() }
        ?: infoItem.fullTxt?.takeIf { it.isNotEmpty() }
        ?: ""
}
