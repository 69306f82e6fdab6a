/*
 * Shared label style presets for product unit components. The two presets match in type, size,
 * color, weight and the trailing value 4, and differ only in corner shape: round for the common
 * one and rectangular for the SM one.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.PUComponentStyle

internal object PuComponentStyles {
    val COMMON_LABEL_SOLID_XXXS_PRIMARY_02_ROUND_MEDIUM = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXXS,
        colorSet = LabelColor.LABEL_SOLID_PRIMARY_02,
        cornerType = CornerShape.ROUND,
        textStyle = FontWeight2.MEDIUM,
        4
    )

    val SM_LABEL_SOLID_XXXS_PRIMARY_02_ROUND_MEDIUM = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXXS,
        colorSet = LabelColor.LABEL_SOLID_PRIMARY_02,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.MEDIUM,
        4
    )
}
