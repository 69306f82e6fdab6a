package unnamed

/**
 * Which product page an intro state belongs to: a product, a deal, or a deal's component.
 */
enum class Screen {
    PROD,
    DEAL,
    CMPT
}
