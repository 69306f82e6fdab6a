package unnamed

/** Size of a ranking view; [viewHeight] in dp is the height of both its badges. */
enum class RankingSizeType(val viewHeight: Float) {
    M(18f),
    L(22f)
}
