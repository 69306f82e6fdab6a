package unnamed

import kr.co.minolio.R

/**
 * Mall-dependent GNB drawables.
 */
object GnbStyles {
    /**
     * Background of the GNB cart count badge for the theme's badge color name ("red" gives
     * shape_cart_badge_bg_red); no name, or one without a drawable, gives the red badge.
     */
    fun getGnbCartCountBackground(badgeColor: String?): Int {
        if (badgeColor.isNullOrEmpty()) return R.drawable.shape_cart_badge_bg_red
        val res = DrawableUtils.toDrawableRes("shape_cart_badge_bg_" + badgeColor.lowercase())
        return if (res != 0) res else R.drawable.shape_cart_badge_bg_red
    }
}
