/*
 * Holds an image path, its component style and its replacement text.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.PUComponentStyle

class ComponentImageData (
    /** 이미지 경로 */
    val dispImgUrl: String,
    var componentOption: PUComponentStyle,
    val rplcTxt: String
)
