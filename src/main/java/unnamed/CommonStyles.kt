/*
 * Holds one shared, prebuilt PUComponentStyle: a solid XXXS label in primary 04 colour,
 * rectangular corners, regular weight, final argument 0.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.PUComponentStyle

object CommonStyles {

    val COMMON_LABEL_SOLID_XXXS_PRIMARY_04_RECT_REGULAR: PUComponentStyle =
        PUComponentStyle(
            ComponentStyleType.LABEL_SOLID,
            LabelSize2.LABEL_XXXS,
            LabelColor.LABEL_SOLID_PRIMARY_04,
            CornerShape.RECT,
            FontWeight2.REGULAR,
            0
        )
}
