package unnamed

/** Text size and horizontal padding in dp of a rank badge. */
enum class RankSizeType(val textSize: Float, val hPadding: Float) {
    M(12f, 5f),
    L(14f, 6f)
}
