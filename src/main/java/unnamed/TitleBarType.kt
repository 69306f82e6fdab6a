package unnamed

/**
 * Which navigation the category title bar shows: none, the grocery category navigation, the ssg
 * category navigation or the theme title with its buttons.
 */
enum class TitleBarType {
    NONE,
    GROCERY,
    SSG,
    THEME
}
