package unnamed

/**
 * Section keys of the list view models: a section is stored under the ordinal of its type, and
 * sections are laid out in key order, so the order here is the top-to-bottom order of a screen
 * (a header before its body, a comment title before its comments). The view models that name
 * their sections HolderType import this class under that name.
 *
 * [bgColor] and [textColor] (ARGB) colour the debug rows that [SectionDebugItem] shows for a
 * section, its header, body and footer.
 */
enum class SectionType(val bgColor: Long = 0xFFE0E0E0, val textColor: Long = 0xFF222222) {
    SECTION(0xFF424242, 0xFFFFFFFF),
    HEADER(0xFFBBDEFB, 0xFF0D47A1),
    HEADER_AND_FILTER,
    TITLE,
    PROFILE_INFO,
    CATEGORY,
    CTG_LIST,
    FILTER,
    SHORTCUT,
    KEYWORD,
    BODY(0xFFC8E6C9, 0xFF1B5E20),
    ITEM,
    ITEMS,
    TALK,
    COMMENT_TITLE,
    COMMENT_CONTENT,
    COMMENT_EMPTY,
    FOOTER(0xFFFFE0B2, 0xFFE65100)
}
