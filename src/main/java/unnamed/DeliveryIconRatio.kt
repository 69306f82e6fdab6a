package unnamed

/**
 * Width over height, e.g. 120 by 40 gives 3.0. A null side counts as 0.
 */
internal fun getDeliveryIconRatioOrNull(width: Int?, height: Int?): Float? {
    val w = width?.toFloat() ?: 0f
    val h = height?.toFloat() ?: 0f
    // 너비나 높이가 0 이하이면 null을 반환합니다.
    return if (w > 0f && h > 0f) w / h else null
}
