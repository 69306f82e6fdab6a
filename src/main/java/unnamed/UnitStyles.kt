/*
 * Gathers predefined component styles for product units, each pairing a type, size, color, corner
 * shape and font weight. Three name prefixes group the styles, and the groups differ mainly in
 * corner shape. Every entry is built once when the object first loads and is shared by all
 * callers.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.PUComponentStyle
import unnamed.ComponentStyleType as UnitStyleType
import unnamed.LabelSize2 as UnitStyleSize
import unnamed.CornerShape as UnitStyleShape
import unnamed.LabelColor as UnitStyleColor
import unnamed.FontWeight2 as UnitFontWeight

object UnitStyles {

    /**
     * Styles in this prefix group all use rectangular corners and the XXS size.
     */
    val SSG_LABEL_SOLID_XXS_GRAY_02_RECT_MEDIUM =
        PUComponentStyle(UnitStyleType.LABEL_SOLID, UnitStyleSize.LABEL_XXS, UnitStyleColor.LABEL_SOLID_GRAY_02, UnitStyleShape.RECT, UnitFontWeight.MEDIUM)
    val SSG_BUTTON_SOLID_XXS_DEPART_TODAY_01_RECT_MEDIUM_ICON_OPTION =
        PUComponentStyle(UnitStyleType.BUTTON_SOLID, UnitStyleSize.BUTTON_XXS, UnitStyleColor.BTN_SOLID_DEPART_TODAY_01, UnitStyleShape.RECT, UnitFontWeight.MEDIUM)
    val SSG_BUTTON_SOLID_XXS_GRAY_05_RECT_MEDIUM_ICON_OPTION =
        PUComponentStyle(UnitStyleType.BUTTON_SOLID, UnitStyleSize.BUTTON_XXS, UnitStyleColor.BTN_SOLID_GRAY_05, UnitStyleShape.RECT, UnitFontWeight.MEDIUM)
    val SSG_LABEL_OUTLINE_XXS_PRIMARY_01_RECT_REGULAR =
        PUComponentStyle(UnitStyleType.LABEL_OUTLINE, UnitStyleSize.LABEL_XXS, UnitStyleColor.LABEL_OUTLINE_PRIMARY_01, UnitStyleShape.RECT, UnitFontWeight.REGULAR)
    /**
     * The name leaves out a weight, but the style is still MEDIUM, as in the two styles that
     * follow.
     */
    val SSG_LABEL_SOLID_XXS_FRESHGREEN_01_RECT =
        PUComponentStyle(UnitStyleType.LABEL_SOLID, UnitStyleSize.LABEL_XXS, UnitStyleColor.LABEL_SOLID_FRESHGREEN_01, UnitStyleShape.RECT, UnitFontWeight.MEDIUM)
    val SSG_LABEL_SOLID_XXS_FARMERSMARKET_01_RECT =
        PUComponentStyle(UnitStyleType.LABEL_SOLID, UnitStyleSize.LABEL_XXS, UnitStyleColor.LABEL_SOLID_FARMERSMARKET_01, UnitStyleShape.RECT, UnitFontWeight.MEDIUM)
    val SSG_LABEL_SOLID_XXS_PRIMARY_03_RECT =
        PUComponentStyle(UnitStyleType.LABEL_SOLID, UnitStyleSize.LABEL_XXS, UnitStyleColor.LABEL_SOLID_PRIMARY_03, UnitStyleShape.RECT, UnitFontWeight.MEDIUM)

    /**
     * These two styles alone pass a sixth constructor argument, 8, in addition to the usual five.
     */
    val SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM =
        PUComponentStyle(UnitStyleType.LABEL_OUTLINE, UnitStyleSize.LABEL_XXS, UnitStyleColor.LABEL_OUTLINE_GRAY_02, UnitStyleShape.RECT, UnitFontWeight.MEDIUM, 8)
    val SM_BUTTON_OUTLINE_XXS_GRAY_01_RECT_MEDIUM_ICON_OPTION =
        PUComponentStyle(UnitStyleType.BUTTON_OUTLINE, UnitStyleSize.BUTTON_XXS, UnitStyleColor.BTN_OUTLINE_GRAY_01, UnitStyleShape.RECT, UnitFontWeight.MEDIUM, 8)

    /**
     * Round-cornered counterparts of the rectangular labels above, with the same colors and
     * weight.
     */
    val EM_LABEL_SOLID_XXS_GRAY_02_ROUND_MEDIUM =
        PUComponentStyle(UnitStyleType.LABEL_SOLID, UnitStyleSize.LABEL_XXS, UnitStyleColor.LABEL_SOLID_GRAY_02, UnitStyleShape.ROUND, UnitFontWeight.MEDIUM)
    val EM_LABEL_SOLID_XXS_FRESHGREEN_01_ROUND_MEDIUM =
        PUComponentStyle(UnitStyleType.LABEL_SOLID, UnitStyleSize.LABEL_XXS, UnitStyleColor.LABEL_SOLID_FRESHGREEN_01, UnitStyleShape.ROUND, UnitFontWeight.MEDIUM)
    val EM_LABEL_SOLID_XXS_FARMERSMARKET_01_ROUND_MEDIUM =
        PUComponentStyle(UnitStyleType.LABEL_SOLID, UnitStyleSize.LABEL_XXS, UnitStyleColor.LABEL_SOLID_FARMERSMARKET_01, UnitStyleShape.ROUND, UnitFontWeight.MEDIUM)

    /**
     * Differs from SSG_BUTTON_SOLID_XXS_DEPART_TODAY_01_RECT_MEDIUM_ICON_OPTION only in using the
     * ROUND shape.
     */
    val EM_BUTTON_SOLID_XXS_DEPART_TODAY_01_ROUND_MEDIUM_ICON_OPTION =
        PUComponentStyle(UnitStyleType.BUTTON_SOLID, UnitStyleSize.BUTTON_XXS, UnitStyleColor.BTN_SOLID_DEPART_TODAY_01, UnitStyleShape.ROUND, UnitFontWeight.MEDIUM)
    /**
     * The only round style with REGULAR weight, matching the rectangular primary outline label.
     */
    val EM_LABEL_OUTLINE_XXS_PRIMARY_01_ROUND_REGULAR =
        PUComponentStyle(UnitStyleType.LABEL_OUTLINE, UnitStyleSize.LABEL_XXS, UnitStyleColor.LABEL_OUTLINE_PRIMARY_01, UnitStyleShape.ROUND, UnitFontWeight.REGULAR)

    /**
     * Round counterpart of the rectangular gray 05 button, with the same type, size, color and
     * weight.
     */
    val EM_BUTTON_SOLID_XXS_GRAY_05_ROUND_MEDIUM_ICON_OPTION =
        PUComponentStyle(UnitStyleType.BUTTON_SOLID, UnitStyleSize.BUTTON_XXS, UnitStyleColor.BTN_SOLID_GRAY_05, UnitStyleShape.ROUND, UnitFontWeight.MEDIUM)
}
