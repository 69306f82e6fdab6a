package unnamed

/**
 * Why a picked file is refused: a screenshot (one or among several picked at once), a GIF, or a
 * video over the size limit.
 */
enum class MediaAlertType {
    SCREEN_SHOT,
    SCREEN_SHOT_MANY,
    GIF,
    OVER_VIDEO_SIZE,
}
