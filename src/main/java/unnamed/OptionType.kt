package unnamed

/**
 * How the items of a product option group are drawn, chosen from the group's optType code:
 * color chips ("30") and images ("40") are laid out in a grid with thumbnails, every other code is
 * a text option. EMPTY is the blank cell that pads an odd grid row; it has no code.
 */
enum class OptionType(val type: String?) {
    TEXT(null),
    COLOR_CHIP("30"),
    IMAGE("40"),
    EMPTY(null),
}
