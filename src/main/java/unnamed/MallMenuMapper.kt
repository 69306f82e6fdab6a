package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.base.data.entity.BannerList

/**
 * Turns the mall menu's banner lists (MallMenu) and footer into the ui data of the mall menu rows,
 * in the same forms the menu banner mappers give. A banner's missing texts become "".
 */
object MallMenuMapper {

    /** SSG-Day top and middle banners: full-width banners with title, subtitle and link. */
    fun toTopMiddleBanner(bannerList: List<BannerList>): ArrayList<MenuServiceBannerUiData> =
        bannerList.mapTo(ArrayList()) {
            MenuServiceBannerUiData(
                it.maiTitleNm1.orEmpty(),
                it.subtitlNm1.orEmpty(),
                ImageUiData.createBuilder(it.imgFileNm).setReplaceText(replaceText(it)).build(),
                it.lnkdUrl.orEmpty(),
                it.id.orEmpty()
            )
        }

    /** Theme recommendation banners, at most [maxCount] of them; null when there are none. */
    fun toThemeRecommendBanner(bannerList: List<BannerList>, maxCount: Int): MenuUiData? {
        val dataList = bannerList.take(maxCount).mapTo(ArrayList()) {
            MenuThemeRecommendInnerUiData(
                title = it.desc.orEmpty(),
                subTitle = "",
                imageData = ImageUiData.createBuilder(it.imgFileNm).setReplaceText(replaceText(it)).setRadius(8f).build(),
                linkUrl = it.lnkdUrl.orEmpty(),
                id = it.id.orEmpty()
            )
        }
        return if (dataList.isNotEmpty()) MenuUiData(dataList) else null
    }

    /** Service recommendation (shop) banners; only an exact "Y" advertYn shows the ad label. */
    fun toShopBannerList(bannerList: List<BannerList>): MenuShopBannerUiData? {
        val dataList = bannerList.mapTo(ArrayList()) {
            ImageBannerUiData2(
                it.desc.orEmpty(),
                ImageUiData.createBuilder(it.imgFileNm).setReplaceText(replaceText(it)).setRadius(18f).build(),
                it.lnkdUrl.orEmpty(),
                "Y" == it.advertYn,
                it.id.orEmpty()
            )
        }
        return if (dataList.isNotEmpty()) MenuShopBannerUiData(dataList) else null
    }

    /** Customer center, notice and partner links of the menu footer for the mall. */
    fun getFooterData(displayMall: DisplayMall): MenuFooterUiData =
        getMenuFooterUiData(displayMall)

    /** The banner's replacement text, else its title, else its main titles. */
    private fun replaceText(banner: BannerList): String = when {
        !banner.banrRplcTextNm.isNullOrEmpty() -> banner.banrRplcTextNm
        !banner.title.isNullOrEmpty() -> banner.title
        else -> "${banner.maiTitleNm1.orEmpty()} ${banner.maiTitleNm2.orEmpty()}".trim()
    }
}
