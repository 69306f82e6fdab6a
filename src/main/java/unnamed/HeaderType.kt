package unnamed

/**
 * How a content section's header is laid out: Standard with wide margins, Plain with narrow
 * margins, Grey with narrow margins on a grey background with gaps between the items.
 */
enum class HeaderType {
    Standard,
    Plain,
    Grey
}
