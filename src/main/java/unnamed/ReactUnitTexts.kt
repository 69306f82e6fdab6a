/*
 * Returns shppTypeNm and the cart total as two reacting text entries, or an empty array when the
 * receiver is null.
 */
package unnamed

import com.talmetec.reacting.dao.UnitTextInfo

fun ProgressBarUiData?.getReactUnitTexts() = this?.let {
    arrayOf(
        UnitTextInfo("text", shppTypeNm),
        UnitTextInfo("text", origin.cartTotAmt.toString())
    )
} ?: arrayOf()
