/*
 * Pairs optional display text with a component style, and dispTxt reads null text as an empty
 * string.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.PUComponentStyle

internal data class PUBenefitLabel(
    val _dispTxt: String?,
    var componentOption: PUComponentStyle,
) {

    val dispTxt: String
        get() = _dispTxt.orEmpty()
}
