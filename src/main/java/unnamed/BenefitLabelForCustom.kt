/*
 * Holds a nullable display text with a replaceable component style, exposing the text as non-null.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.PUCustomComponentStyle

data class BenefitLabelForCustom(
    val _dispTxt: String?,
    var componentOption: PUCustomComponentStyle
) {
    /**
     * Falls back to an empty string when _dispTxt is null.
     */
    val dispTxt: String get() = _dispTxt ?: ""

    override fun toString() = "PUBenefitLabelForCustom(_dispTxt=$_dispTxt, componentOption=$componentOption)"
}
