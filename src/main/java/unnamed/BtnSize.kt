package unnamed

/**
 * Height of an AutoVideoView's controller buttons: XS 24dp, MD 32dp, XL 40dp, XXL 52dp.
 */
enum class BtnSize {
    XS,
    MD,
    XL,
    XXL
}
