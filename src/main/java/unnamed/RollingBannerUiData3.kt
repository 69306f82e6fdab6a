/*
 * Bundles display banners, their source banner list and a ratio with mutable rolling and playing
 * flags.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class RollingBannerUiData3(
    val uiBannerList: ArrayList<RollingBannerInnerUiData2>,
    val originList: ArrayList<BannerList>,
    val ratio: Float
) {
    /**
     * As body properties, these flags are ignored by equals, hashCode and copy, and a copy
     * restarts them as true.
     */
    var isRolling = true
    var isPlaying = true

    fun getItem(position: Int): RollingBannerInnerUiData2? = uiBannerList.safeGet(position)

    override fun toString(): String =
        "TDeptMainRollingBannerUiData(uiBannerList=$uiBannerList, originList=$originList, ratio=$ratio)"
}
