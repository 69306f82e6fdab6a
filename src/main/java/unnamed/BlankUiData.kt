package unnamed

/**
 * The empty spacer row at the end of the memo list; [spaceDp] is its height in dp and changes with
 * the memo tab.
 */
data class BlankUiData(
    var spaceDp: Int
)
