/*
 * Maps a DeptShoppingBag to ShoppingBagUiData. It returns null when the receiver is null or has a
 * null or empty title, and turns other missing fields into empty strings.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.info.DeptShoppingBag

fun DeptShoppingBag?.getShoppingBagUiData(): ShoppingBagUiData? =
    takeIf { !it?.title.isNullOrEmpty() }?.run {
        ShoppingBagUiData(
            title = title.orEmpty(),
            imageUrl = imgUrl.orEmpty(),
            layerUrl = url.orEmpty(),
            desc = htmlMsg.orEmpty(),
        )
    }
