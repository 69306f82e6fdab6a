package unnamed

/**
 * Where an AutoVideoView places its play/pause controller; CENTER makes the whole view clickable.
 */
enum class Alignment {
    LEFT_TOP,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_BOTTOM,
    CENTER
}
