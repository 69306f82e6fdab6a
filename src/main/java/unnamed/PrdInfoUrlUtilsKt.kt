/*
 * True only when urlType equals "30". A null urlType gives false.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.IPrdInfoUrl

fun IPrdInfoUrl.isExpandType(): Boolean {
    return urlType?.let {
        it == "30"
    } ?: false
}
