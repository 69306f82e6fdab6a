/*
 * Chooses the top navigation bar variant for a display mall and builds the logos and colors for
 * each variant. createGnbType decides between Tab and Normal and carries the mall's siteNo into
 * the result. That siteNo is the same key the two builders switch on. getNormalGnbUiData maps it
 * to one logo and color set. getTabGnbUiData always builds the same two tabs and uses siteNo only
 * to mark one as selected. Colors are either fixed values such as Color.WHITE or a parsed hex
 * string, or are looked up through ResourceUtil by color resource id.
 */
package unnamed

import android.graphics.Color
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.melvetix.data.GnbUiData

/**
 * Tab needs both conditions. With the repository's grocery flag off, even a mall that passes
 * isEmartMallOrGrocery gets Normal. With the flag on, a mall that fails the check also gets
 * Normal. The flag is read on each call rather than stored here.
 */
fun createGnbType(displayMall: DisplayMall): GnbType = if (MainMenuRepository.isGrocerySiteValid && displayMall.isEmartMallOrGrocery()) {
    // This siteNo is what getTabGnbUiData compares with "7018" and "7025" to set isSelected. A Tab
    // built for any other grocery siteNo would show both tabs unselected.
    GnbType.Tab(displayMall.siteNo)
} else {
    // For Normal, siteNo selects a branch in getNormalGnbUiData. "7013" is the only branch there
    // with a non-zero sub logo, a colored background, a translucent white search box and white
    // icons. Every other value, matched or not, keeps a white background with gray search and icon
    // colors.
    GnbType.Normal(displayMall.siteNo)
}
/**
 * Any siteNo not listed, including an empty one, falls through to the else branch with the default
 * logo. The "6004", "6009" and "7018" branches differ from the default only in logoImgResId.
 */
fun getNormalGnbUiData(siteNo: String): GnbUiData.Normal = when (siteNo) {
    "6004" -> GnbUiData.Normal(
        logoImgResId = R.drawable.cmm_logo_sm_had,
        subLogoImgResId = 0,
        bgColor = Color.WHITE,
        searchBgColor = ResourceUtil.getColor(R.color.gray150),
        iconColor = ResourceUtil.getColor(R.color.gray900),
        searchGnbUiData = SearchGnbUiData(
            bgColor = Color.WHITE,
            searchBgColor = ResourceUtil.getColor(R.color.gray150),
            searchKeyInBgColor = ResourceUtil.getColor(R.color.gray150),
            iconColor = ResourceUtil.getColor(R.color.gray900)
        )
    )
    "6009" -> GnbUiData.Normal(
        logoImgResId = R.drawable.cmm_logo_sd_had,
        subLogoImgResId = 0,
        bgColor = Color.WHITE,
        searchBgColor = ResourceUtil.getColor(R.color.gray150),
        iconColor = ResourceUtil.getColor(R.color.gray900),
        searchGnbUiData = SearchGnbUiData(
            bgColor = Color.WHITE,
            searchBgColor = ResourceUtil.getColor(R.color.gray150),
            searchKeyInBgColor = ResourceUtil.getColor(R.color.gray150),
            iconColor = ResourceUtil.getColor(R.color.gray900)
        )
    )
    "7018" -> GnbUiData.Normal(
        logoImgResId = R.drawable.img_logo_emart,
        subLogoImgResId = 0,
        bgColor = Color.WHITE,
        searchBgColor = ResourceUtil.getColor(R.color.gray150),
        iconColor = ResourceUtil.getColor(R.color.gray900),
        searchGnbUiData = SearchGnbUiData(
            bgColor = Color.WHITE,
            searchBgColor = ResourceUtil.getColor(R.color.gray150),
            searchKeyInBgColor = ResourceUtil.getColor(R.color.gray150),
            iconColor = ResourceUtil.getColor(R.color.gray900)
        )
    )
    "7013" -> GnbUiData.Normal(
        logoImgResId = R.drawable.cmm_logo_ssg_black_had,
        subLogoImgResId = R.drawable.cmm_logo_tr_had,
        bgColor = ResourceUtil.getColor(R.color.triip_primary),
        searchBgColor = Color.parseColor("#4dffffff"),
        iconColor = Color.WHITE,
        searchGnbUiData = SearchGnbUiData(
            bgColor = ResourceUtil.getColor(R.color.triip_primary),
            searchBgColor = Color.parseColor("#4dffffff"),
            searchKeyInBgColor = ResourceUtil.getColor(R.color.gray150),
            iconColor = Color.WHITE
        )
    )
    else -> GnbUiData.Normal(
        logoImgResId = R.drawable.cmm_logo_ssgcom_had,
        subLogoImgResId = 0,
        bgColor = Color.WHITE,
        searchBgColor = ResourceUtil.getColor(R.color.gray150),
        iconColor = ResourceUtil.getColor(R.color.gray900),
        searchGnbUiData = SearchGnbUiData(
            bgColor = Color.WHITE,
            searchBgColor = ResourceUtil.getColor(R.color.gray150),
            searchKeyInBgColor = ResourceUtil.getColor(R.color.gray150),
            iconColor = ResourceUtil.getColor(R.color.gray900)
        )
    )
}
/**
 * Both tabs are always built, in the fixed order "7018" then "7025", whatever siteNo is. siteNo
 * only sets isSelected, which is true on at most the one tab whose siteNo matches and
 * false on both if neither matches.
 */
fun getTabGnbUiData(siteNo: String): GnbUiData.Tab = GnbUiData.Tab(
    tabInfos = arrayListOf(
        GnbUiData.Tab.TabInfo(
            siteNo = "7018",
            logoImgResId = R.drawable.emart_logo_gnb_on,
            bgColor = Color.WHITE,
            selectedTabColor = ResourceUtil.getColor(R.color.emart_brand),
            gradationInfo = GnbUiData.Tab.GradationInfo(
                drawableResId = R.drawable.white
            ),
            isSelected = siteNo == "7018",
            searchGnbUiData = SearchGnbUiData(
                bgColor = Color.WHITE,
                searchBgColor = ResourceUtil.getColor(R.color.gray150),
                searchKeyInBgColor = ResourceUtil.getColor(R.color.gray150),
                iconColor = ResourceUtil.getColor(R.color.gray900)
            )
        ),
        GnbUiData.Tab.TabInfo(
            siteNo = "7025",
            logoImgResId = R.drawable.ssgfood_logo_gnb_on,
            bgColor = ResourceUtil.getColor(R.color.ssgfood_primary),
            selectedTabColor = ResourceUtil.getColor(R.color.ssgfood_secondary_01),
            gradationInfo = GnbUiData.Tab.GradationInfo(
                drawableResId = R.drawable.ssgfood_gradation_01
            ),
            isSelected = siteNo == "7025",
            searchGnbUiData = SearchGnbUiData(
                bgColor = ResourceUtil.getColor(R.color.ssgfood_primary),
                searchBgColor = ResourceUtil.getColor(R.color.gray150),
                searchKeyInBgColor = ResourceUtil.getColor(R.color.gray150),
                iconColor = ResourceUtil.getColor(R.color.gray900)
            )
        )
    )
)
