/*
 * Holds the banner list for a swipe view. currentPage is declared in the body, so equals, hashCode
 * and copy ignore it.
 */
package unnamed

data class BannerSwipeUiData2(
    val bannerList: ArrayList<DeptBannerSwipeInnerUiData>
) {
    var currentPage: Int = 0

    override fun toString(): String {
        return "TDeptBanrSwipeUiData(" +
            "bannerList=" + bannerList +
            ')'.toString()
    }
}
