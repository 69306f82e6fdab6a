package unnamed

/**
 * Background of an AutoVideoView's controller: black at 20 % or at 45 % opacity.
 */
enum class BtnBgColor {
    BLACK_ALPHA_20,
    BLACK_ALPHA_45
}
