/*
 * Converts CmmTxtInfo to LimitSaleUiData, giving null when the receiver or its title is missing or
 * empty.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.info.CmmTxtInfo

internal fun CmmTxtInfo?.getLimitSaleUiData(): LimitSaleUiData? {
    return this.takeUnless { (it?.title.isNullOrEmpty()) }?.let {
        LimitSaleUiData(
            title = it.title ?: "",
            desc = it.infoTxt ?: ""
        )
    }
}
