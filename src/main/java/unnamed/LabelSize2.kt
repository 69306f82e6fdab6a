package unnamed

/**
 * Size step of a product unit component: labels (XXXS to XS), buttons (XXS, XS) and images
 * (S, M, L). The binders turn it into the matching label, button or image type.
 */
enum class LabelSize2 {
    LABEL_XXXS,
    LABEL_XXS,
    LABEL_XS,
    BUTTON_XXS,
    BUTTON_XS,
    IMAGE_S,
    IMAGE_M,
    IMAGE_L
}
