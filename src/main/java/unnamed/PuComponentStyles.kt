package unnamed

import com.minolio.feature.product.unit.data.entity.PUComponentStyle

internal object PuComponentStyles {
    /**
     * Named arguments must stay in declaration order, because the positional 4 after them fills
     * the next parameter.
     */
    val COMMON_LABEL_SOLID_XXXS_PRIMARY_02_ROUND_MEDIUM = PUComponentStyle(
        componentStyleType = ComponentStyleType.LABEL_SOLID,
        labelSize = LabelSize.LABEL_XXXS,
        labelColor = LabelColor.LABEL_SOLID_PRIMARY_02,
        labelShape = LabelShape.ROUND,
        labelTextWeight = LabelTextWeight.MEDIUM,
        4
    )

    /**
     * Same as the common style except the shape is RECT instead of ROUND.
     */
    val SM_LABEL_SOLID_XXXS_PRIMARY_02_ROUND_MEDIUM = PUComponentStyle(
        componentStyleType = ComponentStyleType.LABEL_SOLID,
        labelSize = LabelSize.LABEL_XXXS,
        labelColor = LabelColor.LABEL_SOLID_PRIMARY_02,
        labelShape = LabelShape.RECT,
        labelTextWeight = LabelTextWeight.MEDIUM,
        4
    )
}
