package unnamed

import android.graphics.Color
import android.view.View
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

    /**
     * Resource ids of the mall's GNB look: "RES_GNB_BACKGROUND" (color of the search tool icon
     * area) and "RES_DROPDOWN_LOGO" (mall logo). Malls without their own look get the SSG ones.
     */
    @JvmStatic
    fun getGnbResIds(siteNo: String?): Map<String, Int> = mapOf(
        "RES_GNB_BACKGROUND" to getGnbBackgroundColor(siteNo),
        "RES_DROPDOWN_LOGO" to getDropdownLogo(siteNo)
    )

    /** 1 when the search tool icons sit on a colored mall background (white icons), else 0. */
    fun getGnbSearchIconResIds(siteNo: String?): Int =
        if (getGnbBackgroundColor(siteNo) == android.R.color.white) 0 else 1

    fun getGnbSearchTextColor(siteNo: String?): Int = Color.parseColor("#222222")

    fun getGnbSearchIconLineColor(siteNo: String?): Int = Color.parseColor("#1A000000")

    /** Visibility of the search tool icons, in the order QR, lens, voice search. */
    fun getGnbSearchIconVisibility(siteNo: String?): IntArray =
        intArrayOf(View.VISIBLE, View.VISIBLE, View.VISIBLE)

    // Site numbers: 6009 department store, 7018/6001 emart, 6004 shinsegae mall, 7025 grocery,
    // 6002 traders, 6200 TV shopping.
    private fun getGnbBackgroundColor(siteNo: String?): Int = when (siteNo) {
        "6009" -> R.color.department_primary
        "7018", "6001" -> R.color.emart
        "6004" -> R.color.shinsegaemall_primary
        "7025" -> R.color.ssg_food
        else -> android.R.color.white
    }

    private fun getDropdownLogo(siteNo: String?): Int = when (siteNo) {
        "6009" -> R.drawable.cmm_had_logo_sd
        "7018", "6001" -> R.drawable.cmm_had_logo_em
        "6004" -> R.drawable.cmm_had_logo_sm
        "6002" -> R.drawable.cmm_had_logo_tr
        "6200" -> R.drawable.cmm_had_logo_stv
        else -> R.drawable.cmm_had_logo_ssg_black
    }
}
