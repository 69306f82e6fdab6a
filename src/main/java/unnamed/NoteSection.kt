package unnamed

/**
 * The sections of the memo (note) screen. The ordinal is the section key, so the order here is the
 * order on the screen, as procNoteHolderInfoList builds it: the title, the add and recommend rows,
 * the notes with their tooltip, the empty message, then the search filter and results of the
 * search tab, and the blank space at the bottom.
 */
enum class NoteSection {
    TITLE,
    NOTE_ADD,
    NOTE_RECOMMEND,
    NOTE_ITEM,
    NOTE_TOOLTIP,
    NOTE_EMPTY,
    SEARCH_FILTER,
    SEARCH_ITEM,
    BLANK,
}
