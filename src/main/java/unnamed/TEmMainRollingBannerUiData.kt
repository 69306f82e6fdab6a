/*
 * Pairs display-ready banner items with their source banner entries; the display settings are
 * declared in the body, so data-class equality and copy ignore them.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TEmMainRollingBannerUiData(
    val uiBannerList: ArrayList<RollingBannerItem>,
    val originBannerList: ArrayList<BannerList>
)
{
    var isUseTitle = false
    var isCornerRound = false
    var ratio = 1.293f

    fun getItem(position: Int): RollingBannerItem? {
        return uiBannerList.safeGet(position)
    }
}
