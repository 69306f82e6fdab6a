/*
 * Holds a text component's settings; dispTxt returns _dispTxt, with null turned into an empty
 * string.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.PUComponentStyle

class TextComponentConfig(val _dispTxt: String?, val layerInfoTxt: String? = null, var componentOption: PUComponentStyle, val viewRplcTxt: String, var additionalInfoUiType: AdditionalInfoUiType) {
    val dispTxt
        get() = _dispTxt.orEmpty()
}
