package unnamed

/**
 * Kind of product unit component a PUComponentStyle draws: a label (solid or outline), a button
 * (solid, outline or text only) or an image.
 */
enum class ComponentStyleType {
    LABEL_SOLID,
    LABEL_OUTLINE,
    BUTTON_SOLID,
    BUTTON_OUTLINE,
    BUTTON_TEXT,
    IMAGE
}
