/*
 * Holds shared preset component styles for product unit labels: four image styles that cross M and
 * S sizes with rect and round corners, a clickable gray text button tag and a non-clickable white
 * solid label tag. Image styles carry NONE for colour and text weight and differ only in size and
 * corner.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.PUComponentStyle

object ProductUnitStyles {
    val IMAGE_M_RECT = PUComponentStyle(
        type = ComponentStyleType.IMAGE,
        size = LabelSize2.IMAGE_M,
        colorSet = LabelColor.NONE,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.NONE
    )
    val IMAGE_M_ROUND = PUComponentStyle(
        type = ComponentStyleType.IMAGE,
        size = LabelSize2.IMAGE_M,
        colorSet = LabelColor.NONE,
        cornerType = CornerShape.ROUND,
        textStyle = FontWeight2.NONE
    )
    val IMAGE_S_RECT = PUComponentStyle(
        type = ComponentStyleType.IMAGE,
        size = LabelSize2.IMAGE_S,
        colorSet = LabelColor.NONE,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.NONE
    )
    val IMAGE_S_ROUND = PUComponentStyle(
        type = ComponentStyleType.IMAGE,
        size = LabelSize2.IMAGE_S,
        colorSet = LabelColor.NONE,
        cornerType = CornerShape.ROUND,
        textStyle = FontWeight2.NONE
    )

    /**
     * The unnamed 0 fills the sixth constructor parameter by position; only this style sets
     * isClickEnable, while the label below keeps the constructor default.
     */
    val CLICKABLE_TAG_BUTTON_TEXT_XXS_GRAY_01_MEDIUM = PUComponentStyle(
        type = ComponentStyleType.BUTTON_TEXT,
        size = LabelSize2.BUTTON_XXS,
        colorSet = LabelColor.BTN_TEXT_GRAY_01,
        cornerType = CornerShape.NONE,
        textStyle = FontWeight2.MEDIUM,
        0,
        isClickEnable = true
    )
    val NOT_CLICKABLE_TAG_LABEL_SOLID_XXS_WHITE_01_RECT_REGULAR = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXS,
        colorSet = LabelColor.LABEL_SOLID_WHITE_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.REGULAR,
        0
    )
}
