/*
 * Holds mutable state for a plan shop detail screen: site, component and theme ids, the request
 * site number, the loaded theme list with the selected index, and the corner set type.
 */
package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopThemeItem

data class PlanShopDetailState(
    var planShopSiteNo: String? = null,
    var dispCmptId: String? = null,
    var themeId: String? = null,

    var isForcedSiteNo: Boolean = false,
    var url: String? = null,
    var reqSiteNo: String? = null,

    var themeList: ArrayList<PlanShopThemeItem> = arrayListOf(),

    var currentThemeIndex: Int = 0,
    var cornrSetDivCd: String? = null
) {
    companion object {
        const val CORNR_SET_DIV_CD_NORMAL = "10"            // 일반몰 기획전
        const val CORNR_SET_DIV_CD_HOTEL = "40"             // 호캉스 기획전
    }

    /**
     * An equality check, so a null reqSiteNo never matches a non-null mall.
     */
    fun checkApiSiteNo(mall: String): Boolean = reqSiteNo == mall
}
