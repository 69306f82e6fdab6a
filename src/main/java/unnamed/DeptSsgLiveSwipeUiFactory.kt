/*
 * Delegates to getTSsgLiveSwipe01UiData with its boolean flag fixed to true, returning live-swipe
 * UI data or null.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.talmetec.reacting.dao.ReactingLogData

object DeptSsgLiveSwipeUiFactory {

fun getTDeptSsgLiveSwipeUiData(
    bannerLists: ArrayList<BannerList>?,
    reactingLogData: (Int, BannerList) -> ReactingLogData?,
): LiveSwipeUiData? {
    return getTSsgLiveSwipe01UiData(bannerLists, true, reactingLogData)
}
}
