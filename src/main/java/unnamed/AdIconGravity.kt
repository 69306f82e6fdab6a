package unnamed

/**
 * Corner of a DraweeMapperView that its ad icon is anchored to; read from the aiv_gravity
 * attribute (0 LEFT_TOP, 1 RIGHT_TOP, 2 LEFT_BOTTOM, 3 RIGHT_BOTTOM).
 */
enum class AdIconGravity {
    LEFT_TOP,
    RIGHT_TOP,
    LEFT_BOTTOM,
    RIGHT_BOTTOM
}
