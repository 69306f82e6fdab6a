package unnamed

/**
 * Background of an option badge: "border" draws an outline only; anything else the filled
 * default.
 */
enum class BackgroundOption {
    Default,
    Border
}
