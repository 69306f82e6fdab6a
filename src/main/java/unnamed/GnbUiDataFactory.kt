package unnamed

import android.graphics.Color
import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import com.melvetix.data.GnbUiData

/**
 * The repository check is evaluated first. Both conditions must hold for Tab; otherwise Normal is
 * returned with the same siteNo.
 */
fun createGnbType(displayMall: DisplayMall): GnbType = if (MainMenuRepository.isGrocerySiteValid() && displayMall.isEmartMallOrGrocery()) {
    GnbType.Tab(displayMall.siteNo)
} else {
    GnbType.Normal(displayMall.siteNo)
}
/**
 * Any siteNo not listed, including an empty one, falls through to the else branch with the default
 * logo. The "6004", "6009" and "7018" branches differ from the default only in logoImageRes.
 */
fun getNormalGnbUiData(siteNo: String): GnbUiData.Normal = when (siteNo) {
    "6004" -> GnbUiData.Normal(
        logoImageRes = R.drawable.cmm_logo_sm_had,
        logoRightImageRes = 0,
        logoBackgroundColor = Color.WHITE,
        logoBottomBorderColor = ResourceUtil.getColor(R.color.gray150),
        logoTintColor = ResourceUtil.getColor(R.color.gray900),
        searchGnbUiData = SearchGnbUiData(
            searchViewBackgroundColor = Color.WHITE,
            searchViewBorderColor = ResourceUtil.getColor(R.color.gray150),
            searchHintTextColor = ResourceUtil.getColor(R.color.gray150),
            searchIconTintColor = ResourceUtil.getColor(R.color.gray900)
        )
    )
    "6009" -> GnbUiData.Normal(
        logoImageRes = R.drawable.cmm_logo_sd_had,
        logoRightImageRes = 0,
        logoBackgroundColor = Color.WHITE,
        logoBottomBorderColor = ResourceUtil.getColor(R.color.gray150),
        logoTintColor = ResourceUtil.getColor(R.color.gray900),
        searchGnbUiData = SearchGnbUiData(
            searchViewBackgroundColor = Color.WHITE,
            searchViewBorderColor = ResourceUtil.getColor(R.color.gray150),
            searchHintTextColor = ResourceUtil.getColor(R.color.gray150),
            searchIconTintColor = ResourceUtil.getColor(R.color.gray900)
        )
    )
    "7018" -> GnbUiData.Normal(
        logoImageRes = R.drawable.img_logo_emart,
        logoRightImageRes = 0,
        logoBackgroundColor = Color.WHITE,
        logoBottomBorderColor = ResourceUtil.getColor(R.color.gray150),
        logoTintColor = ResourceUtil.getColor(R.color.gray900),
        searchGnbUiData = SearchGnbUiData(
            searchViewBackgroundColor = Color.WHITE,
            searchViewBorderColor = ResourceUtil.getColor(R.color.gray150),
            searchHintTextColor = ResourceUtil.getColor(R.color.gray150),
            searchIconTintColor = ResourceUtil.getColor(R.color.gray900)
        )
    )
    "7013" -> GnbUiData.Normal(
        logoImageRes = R.drawable.cmm_logo_ssg_black_had,
        logoRightImageRes = R.drawable.cmm_logo_tr_had,
        logoBackgroundColor = ResourceUtil.getColor(R.color.triip_primary),
        logoBottomBorderColor = Color.parseColor("#4dffffff"),
        logoTintColor = Color.WHITE,
        searchGnbUiData = SearchGnbUiData(
            searchViewBackgroundColor = ResourceUtil.getColor(R.color.triip_primary),
            searchViewBorderColor = Color.parseColor("#4dffffff"),
            searchHintTextColor = ResourceUtil.getColor(R.color.gray150),
            searchIconTintColor = Color.WHITE
        )
    )
    else -> GnbUiData.Normal(
        logoImageRes = R.drawable.cmm_logo_ssgcom_had,
        logoRightImageRes = 0,
        logoBackgroundColor = Color.WHITE,
        logoBottomBorderColor = ResourceUtil.getColor(R.color.gray150),
        logoTintColor = ResourceUtil.getColor(R.color.gray900),
        searchGnbUiData = SearchGnbUiData(
            searchViewBackgroundColor = Color.WHITE,
            searchViewBorderColor = ResourceUtil.getColor(R.color.gray150),
            searchHintTextColor = ResourceUtil.getColor(R.color.gray150),
            searchIconTintColor = ResourceUtil.getColor(R.color.gray900)
        )
    )
}
/**
 * Both tabs are always built, in the fixed order "7018" then "7025", whatever siteNo is. siteNo
 * only sets searchIconTintNormal, which is true on at most the one tab whose siteNo matches and
 * false on both if neither matches.
 */
fun getTabGnbUiData(siteNo: String): GnbUiData.Tab = GnbUiData.Tab(
    tabInfoList = arrayListOf(
        GnbUiData.Tab.TabInfo(
            siteNo = "7018",
            logoImageRes = R.drawable.emart_logo_gnb_on,
            backgroundColor = Color.WHITE,
            searchViewBackgroundColor = ResourceUtil.getColor(R.color.emart_brand),
            searchViewBackgroundImageInfo = GnbUiData.Tab.GradationInfo(
                backgroundImageRes = R.drawable.white
            ),
            searchIconTintNormal = siteNo == "7018",
            searchGnbUiData = SearchGnbUiData(
                searchViewBackgroundColor = Color.WHITE,
                searchViewBorderColor = ResourceUtil.getColor(R.color.gray150),
                searchHintTextColor = ResourceUtil.getColor(R.color.gray150),
                searchIconTintColor = ResourceUtil.getColor(R.color.gray900)
            )
        ),
        GnbUiData.Tab.TabInfo(
            siteNo = "7025",
            logoImageRes = R.drawable.ssgfood_logo_gnb_on,
            backgroundColor = ResourceUtil.getColor(R.color.ssgfood_primary),
            searchViewBackgroundColor = ResourceUtil.getColor(R.color.ssgfood_secondary_01),
            searchViewBackgroundImageInfo = GnbUiData.Tab.GradationInfo(
                backgroundImageRes = R.drawable.ssgfood_gradation_01
            ),
            searchIconTintNormal = siteNo == "7025",
            searchGnbUiData = SearchGnbUiData(
                searchViewBackgroundColor = ResourceUtil.getColor(R.color.ssgfood_primary),
                searchViewBorderColor = ResourceUtil.getColor(R.color.gray150),
                searchHintTextColor = ResourceUtil.getColor(R.color.gray150),
                searchIconTintColor = ResourceUtil.getColor(R.color.gray900)
            )
        )
    )
)
