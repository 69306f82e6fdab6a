/*
 * Builds the menu footer's links from cached menu data. The customer-center link comes from the
 * given mall's site entry, the notice link from the top display mall's notice group, and the
 * partner link from static footer data. Any link that is missing becomes an empty string.
 */
package unnamed

import com.api.launch.setup.data.CommonMenuDiData
import com.melvetix.data.DisplayMall

fun getMenuFooterUiData(
    displayMall: DisplayMall,
    isEmpty: Boolean = false
): MenuFooterUiData {
    val staticData: CommonMenuDiData? = MainMenuRepository.commonMenu
    val siteNo = displayMall.siteNo
    // Last site entry whose trimmed site number matches the mall's
    val item = staticData?.siteList?.reversed()?.find { it?.getSiteNo()?.trim() == siteNo }
    val lnkdUrl = item?.etcUrlList?.safeGet(0)?.customer?.lnkdUrl.orEmpty()

    val mainNotiData = MainMenuRepository.notice
    // This matches on the top display mall, not on the displayMall parameter.
    val linkedUrl = mainNotiData?.noticeGroupList?.find {
        it?.siteNo == MallManager.getTopDisplayMall().siteNo
    }?.noticeList?.safeGet(0)?.lnkdUrl.orEmpty()
    val partnerLink =
        StaticDataHolder.staticData?.footer?.ssgInfoMap?.partnerLink.orEmpty()
    return MenuFooterUiData(
        customCenterLink = lnkdUrl,
        noticeLink = linkedUrl,
        partnerLink = partnerLink,
        isEmpty = isEmpty
    )
}
