/*
 * Carries main banner entries with a package-screen flag. isPlayBtnFlag is a body property that
 * starts true and is left out of equals and copy.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class MainBannerUiData(
    val isScreenTypePackage: Boolean,
    val banrList: ArrayList<BannerList>
) {
    // 재생 버튼 플래그 영역(최초에는 true)
    var isPlayBtnFlag = true

    override fun toString(): String {
        return "TripMainBanrUiData(" +
            "isScreenTypePackage=" + isScreenTypePackage +
            ", banrList=" + banrList +
            ')'.toString()
    }
}
