package unnamed

/**
 * The row kind of the admin bottom sheet: a radio choice that shows which entry is checked, or a
 * plain text row. The adapter uses the ordinal as the RecyclerView view type.
 */
enum class AdminBottomSheetViewType {
    VIEW_TYPE_CHOICE_ITEM,
    VIEW_TYPE_TEXT_ITEM
}
