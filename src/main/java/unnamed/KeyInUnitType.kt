package unnamed

/**
 * The units of the search key-in screen. [unitType] is the code a server unit carries in its
 * "unitType" field (the same codes as [AbcmmUnitType]); KEYIN_RECENT_WORD is the locally built
 * recent-search-word unit, which the server never sends.
 */
enum class KeyInUnitType(val unitType: String) {
    KEYIN_RECENT_WORD("KEYIN_RECENT_WORD"),
    KEYIN_BANR("KEYIN_BANR"),
    KEYIN_RECOM_WORD("KEYIN_RECOM_WORD"),
    KEYIN_RECOM_ITEM("KEYIN_RECOM_ITEM"),
    KEYIN_EVENT("KEYIN_EVENT"),
    SEPARATOR_UNIT("SEPARATOR_UNIT");
}
