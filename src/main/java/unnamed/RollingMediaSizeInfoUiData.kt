package unnamed

/**
 * Groups the view height, controller offset, media ratio and extra height as one value.
 */
data class RollingMediaSizeInfoUiData(
    val viewHeight: Int,
    val controllerOffset: Int,
    val mediaRatio: Float,
    val extraHeight: Float
)
