/*
 * Holds fixed PUComponentStyle presets for labels, each built once as a property of a singleton
 * and returned as the same instance to every caller. Every preset sets the same five traits:
 * component type, size, color set, corner shape and font weight. The gray SM presets also set
 * padding. Each name lists prefix, type, size, color, corner and weight in the order the matching
 * arguments appear.
 */
package unnamed

import com.minolio.feature.product.unit.data.entity.PUComponentStyle

/**
 * Corner shape splits the prefixes: SSG and SM presets use RECT, while EM presets use ROUND.
 */
object LabelStyles {
    /**
     * SSG and EM presets pass no padding, so they take whatever default PUComponentStyle declares.
     */
    val SSG_LABEL_SOLID_XXS_PRIMARY_01_RECT_MEDIUM = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXS,
        colorSet = LabelColor.LABEL_SOLID_PRIMARY_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.MEDIUM
    )

    /**
     * Differs from the XXS primary preset above only in size, so SSG PRIMARY_01 stays MEDIUM at
     * both XXS and XS.
     */
    val SSG_LABEL_SOLID_XS_PRIMARY_01_RECT_MEDIUM = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XS,
        colorSet = LabelColor.LABEL_SOLID_PRIMARY_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.MEDIUM
    )

    /**
     * SSG BIZ_01 presets are BOLD while SSG PRIMARY_01 ones are MEDIUM, so within SSG the weight
     * follows the color set, not the size.
     */
    val SSG_LABEL_SOLID_XXS_BIZ_01_RECT_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXS,
        colorSet = LabelColor.LABEL_SOLID_BIZ_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.BOLD
    )

    /**
     * XS counterpart of the BIZ_01 preset above; only the size differs.
     */
    val SSG_LABEL_SOLID_XS_BIZ_01_RECT_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XS,
        colorSet = LabelColor.LABEL_SOLID_BIZ_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.BOLD
    )

    /**
     * The SM gray presets tie padding and weight to size: XXS gets padding 8 with MEDIUM, and XXXS
     * gets padding 6 with BOLD.
     */
    val SM_LABEL_OUTLINE_XXS_GRAY_01_RECT_MEDIUM = PUComponentStyle(
        type = ComponentStyleType.LABEL_OUTLINE,
        size = LabelSize2.LABEL_XXS,
        colorSet = LabelColor.LABEL_OUTLINE_GRAY_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.MEDIUM,
        padding = 8
    )

    /**
     * Pairs with the XXS outline preset above; changing padding or weight here without its
     * siblings breaks the size rule shared by all six gray presets.
     */
    val SM_LABEL_OUTLINE_XXXS_GRAY_01_RECT_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_OUTLINE,
        size = LabelSize2.LABEL_XXXS,
        colorSet = LabelColor.LABEL_OUTLINE_GRAY_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.BOLD,
        padding = 6
    )

    /**
     * Type and color set move together here: LABEL_SOLID goes with LABEL_SOLID_GRAY_01, just as
     * LABEL_OUTLINE goes with LABEL_OUTLINE_GRAY_01.
     */
    val SM_LABEL_SOLID_XXS_GRAY_01_RECT_MEDIUM = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXS,
        colorSet = LabelColor.LABEL_SOLID_GRAY_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.MEDIUM,
        padding = 8
    )

    /**
     * Solid XXXS twin of the outline preset above, with the same padding 6 and BOLD.
     */
    val SM_LABEL_SOLID_XXXS_GRAY_01_RECT_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXXS,
        colorSet = LabelColor.LABEL_SOLID_GRAY_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.BOLD,
        padding = 6
    )

    /**
     * GRAY_02 appears only in outline form; this object has no solid GRAY_02 preset.
     */
    val SM_LABEL_OUTLINE_XXS_GRAY_02_RECT_MEDIUM = PUComponentStyle(
        type = ComponentStyleType.LABEL_OUTLINE,
        size = LabelSize2.LABEL_XXS,
        colorSet = LabelColor.LABEL_OUTLINE_GRAY_02,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.MEDIUM,
        padding = 8
    )

    /**
     * XXXS partner of the GRAY_02 outline preset above, following the same padding and weight
     * rule.
     */
    val SM_LABEL_OUTLINE_XXXS_GRAY_02_RECT_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_OUTLINE,
        size = LabelSize2.LABEL_XXXS,
        colorSet = LabelColor.LABEL_OUTLINE_GRAY_02,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.BOLD,
        padding = 6
    )

    /**
     * Unlike the other SM presets, the BIZ_01 ones pass no padding and fall back to the
     * PUComponentStyle default. They are BOLD at both sizes.
     */
    val SM_LABEL_SOLID_XXS_BIZ_01_RECT_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXS,
        colorSet = LabelColor.LABEL_SOLID_BIZ_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.BOLD,
    )

    /**
     * Keeps BOLD like its XXS twin and, unlike the gray XXXS presets, does not set padding 6.
     */
    val SM_LABEL_SOLID_XXXS_BIZ_01_RECT_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXXS,
        colorSet = LabelColor.LABEL_SOLID_BIZ_01,
        cornerType = CornerShape.RECT,
        textStyle = FontWeight2.BOLD,
    )

    /**
     * EM presets are BOLD for both color sets and both sizes. They differ from SSG in corner
     * shape, and for PRIMARY_01 also in weight, which is MEDIUM in SSG.
     */
    val EM_LABEL_SOLID_XXS_PRIMARY_01_ROUND_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXS,
        colorSet = LabelColor.LABEL_SOLID_PRIMARY_01,
        cornerType = CornerShape.ROUND,
        textStyle = FontWeight2.BOLD
    )

    /**
     * XS version of the EM primary preset above; only the size differs.
     */
    val EM_LABEL_SOLID_XS_PRIMARY_01_ROUND_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XS,
        colorSet = LabelColor.LABEL_SOLID_PRIMARY_01,
        cornerType = CornerShape.ROUND,
        textStyle = FontWeight2.BOLD
    )

    /**
     * Matches SSG_LABEL_SOLID_XXS_BIZ_01_RECT_BOLD except for the ROUND corner.
     */
    val EM_LABEL_SOLID_XXS_BIZ_01_ROUND_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XXS,
        colorSet = LabelColor.LABEL_SOLID_BIZ_01,
        cornerType = CornerShape.ROUND,
        textStyle = FontWeight2.BOLD
    )

    /**
     * XS version of the EM BIZ_01 preset above; only the size differs.
     */
    val EM_LABEL_SOLID_XS_BIZ_01_ROUND_BOLD = PUComponentStyle(
        type = ComponentStyleType.LABEL_SOLID,
        size = LabelSize2.LABEL_XS,
        colorSet = LabelColor.LABEL_SOLID_BIZ_01,
        cornerType = CornerShape.ROUND,
        textStyle = FontWeight2.BOLD
    )
}
