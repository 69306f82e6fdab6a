package unnamed

/**
 * How the options of one option group are shown: as text rows, as images (image code "40") or as
 * colour chips (image code "30"). The ordinal is the adapter's view type.
 */
enum class ItemViewType {
    TEXT,
    IMAGE,
    COLOR_CHIP
}
