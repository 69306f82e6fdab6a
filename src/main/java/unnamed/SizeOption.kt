package unnamed

/**
 * Size of an option badge from its ui option string: "S" small, "L" large, anything else medium.
 */
enum class SizeOption {
    Small,
    Medium,
    Large
}
