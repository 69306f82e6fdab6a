/*
 * Treats a null buyInfo, or any type other than "4", "5" or "9", as not sold out.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDItemBuyInfo

/**
 * 품절체크
 * @return Boolean
 */
fun isSoldOut(buyInfo: PDItemBuyInfo?): Boolean {
    return when (buyInfo?.type) {
        "4", "5", "9" -> true
        else -> false
    }
}
