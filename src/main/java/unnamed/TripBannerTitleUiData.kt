/*
 * Trip banner title model. The tab list defaults to a fresh empty ArrayList for each instance, and
 * toString includes every constructor property.
 */
package unnamed

data class TripBannerTitleUiData(
    val type: TitleBinder.BannerPlace,
    val mainTitle1: String,
    val mainTitle2: String,
    val subTitle1: String,
    val subTitle2: String,
    val linkUrl: String,
    val hotelTabList: ArrayList<TopTabInfo> = ArrayList()
) {
    override fun toString(): String {
        return "TripBannerTitleUiData(type=$type, mainTitle1=$mainTitle1, mainTitle2=$mainTitle2, subTitle1=$subTitle1, subTitle2=$subTitle2, linkUrl=$linkUrl, hotelTabList=$hotelTabList)"
    }
}
