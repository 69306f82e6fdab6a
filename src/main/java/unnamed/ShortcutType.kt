package unnamed

/**
 * Kind of an autocomplete shortcut, from its shortcutType code. The code of a kind is its name.
 */
enum class ShortcutType {
    SHOPPING_AI;

    companion object {
        /** The kind whose code is [code], or null for another or a missing code. */
        fun getType(code: String?): ShortcutType? = entries.firstOrNull { it.name == code }
    }
}
