package unnamed

/**
 * Which part of a section a [DebugLabel] marks.
 */
enum class DebugLabelType {
    SECTION,
    HEADER,
    BODY,
    FOOTER
}
