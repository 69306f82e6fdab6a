package unnamed

/**
 * Sections of the product Q&A list, in display order: the title with the write button, the posts,
 * and the bottom spacing.
 */
object QnaSection {
    enum class SectionType {
        TITLE,
        POST,
        SPACE,
    }
}
