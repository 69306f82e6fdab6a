package unnamed

/**
 * One row of the admin bottom sheet: its kind, the text shown, and for choice rows whether it is
 * the checked entry (null when the sheet marks no entry).
 */
data class AdminBottomSheetItem(
    val viewType: AdminBottomSheetViewType,
    val data: String,
    val checked: Boolean? = null,
) {
    val selected: Boolean?
        get() = checked
}
