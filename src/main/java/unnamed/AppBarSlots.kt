/*
 * Picks the first promotion slot from the app-bar live data that matches the given site number,
 * has both banner image names set and falls inside its floating time window; otherwise it returns
 * null.
 */
@file:JvmName("AppBarSlots")

package unnamed

import com.api.launch.abcmm.AppBarPromotionSlot

fun getAppBarPromotionSlot(dispSiteNo: String): AppBarPromotionSlot? {
    val appBarLiveData = MainMenuRepository.appBarLiveData
    val ppSlotList = appBarLiveData.getValue()?.promotionSlotList

    if (ppSlotList != null) {
        var ppSlot: AppBarPromotionSlot?
        for (obj in ppSlotList) {
            ppSlot = obj as AppBarPromotionSlot?

            if (ppSlot == null) {
                continue
            }

            val siteNo = ppSlot.siteNo

            // The floating start and end times are checked against the current time using this
            // date pattern.
            if (dispSiteNo == siteNo && StringUtils2.isValid(ppSlot.banrImgNm)
                && StringUtils2.isValid(ppSlot.banrImgNm2)
                && DateUtil.checkTimeWithCurTime(ppSlot.floatingStrtDts, ppSlot.floatingEndDts, "yyyy/MM/dd HH:mm:ss")
            ) {
                // site 명과 이미지 유효 시 반환
                return ppSlot
            }
        }
    }

    // Reached when the live data holds no value, its slot list is null or no slot passes every
    // check.
    return null
}
