package unnamed

/**
 * Icon colour of an AutoVideoView's controller buttons.
 */
enum class BtnIconColor {
    WHITE_01
}
