package unnamed

/**
 * Where a banner tag's speech bubble sits relative to the tagged point: TOP puts the bubble below
 * the point with the arrow on top, BOTTOM puts it above with the arrow underneath; LEFT, CENTER
 * and RIGHT place the arrow along the bubble's width.
 */
enum class BannerGravityMapper {
    LEFT_TOP,
    CENTER_TOP,
    RIGHT_TOP,
    LEFT_BOTTOM,
    CENTER_BOTTOM,
    RIGHT_BOTTOM;

    companion object {
        /** Maps the server's speech bubble direction name (spbuDireNm); unknown or missing names give CENTER_TOP. */
        @JvmStatic
        fun getGravity(spbuDireNm: String?): BannerGravityMapper =
            entries.firstOrNull { it.name.equals(spbuDireNm?.trim(), ignoreCase = true) } ?: CENTER_TOP
    }
}
