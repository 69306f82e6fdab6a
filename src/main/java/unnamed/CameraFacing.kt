package unnamed

/** Camera the Selverel try-on runs with. */
enum class CameraFacing {
    FRONT,
    BACK
}
