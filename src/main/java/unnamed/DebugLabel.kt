package unnamed

/**
 * Text of a debug row that the list view models put before a section, header, body or footer
 * while section info is shown (debug builds only).
 */
data class DebugLabel(
    val text: String,
    val type: DebugLabelType
)
