package unnamed

import com.minolio.base.data.entity.BannerList
import com.api.banner.data.entity.BannerList as RollingBanner

/**
 * The GNB rolling banner built from the mall's main banners: one page per banner that has an
 * image, each with the log data that [makeReacting] builds for the page's banner. The image ratio
 * (width / height) comes from the first kept banner's image size; 0 when the size is missing. Null
 * for a null list or when no banner has an image, which turns the rolling banner off.
 */
fun getGnbRollingBannerUiData(
    bannerList: ArrayList<BannerList>?,
    reactPrefix: String,
    makeReacting: (RollingBanner) -> ReactingBuilders.ReactBuilder?,
): GnbRollingBanner? {
    val originList = bannerList?.filterTo(ArrayList()) { StringUtils2.isValid(it.imgFileNm) }
    if (originList.isNullOrEmpty()) return null

    val items = originList.mapTo(ArrayList()) { banner ->
        RollingBannerItem(banner.toRollingBanner()).apply {
            logData = makeReacting(origin)?.get()
        }
    }

    val width = StringUtils2.toIntDef(originList.first().imgWidth, 0)
    val height = StringUtils2.toIntDef(originList.first().imgHeight, 0)
    val imageRatio = if (width > 0 && height > 0) width.toFloat() / height else 0f

    return GnbRollingBanner(items, imageRatio, reactPrefix, originList)
}

/** The page data the rolling banner pager reads: image, link, texts and the advert ids. */
private fun BannerList.toRollingBanner() = RollingBanner().also {
    it.title = title.orEmpty()
    it.lnkdUrl = lnkdUrl.orEmpty()
    it.text = text.orEmpty()
    it.maiTitleNm1 = maiTitleNm1.orEmpty()
    it.maiTitleNm2 = maiTitleNm2.orEmpty()
    it.subtitlNm1 = subtitlNm1.orEmpty()
    it.subtitlNm2 = subtitlNm2.orEmpty()
    it.bakgrndColrCdVal = bakgrndColrCdVal.orEmpty()
    it.imgFileNm = imgFileNm.orEmpty()
    it.banrRplcTextNm = banrRplcTextNm.orEmpty()
    it.banrDesc = banrDesc.orEmpty()
    it.dispCmptId = dispCmptId.orEmpty()
    it.reactPrefix = reactPrefix.orEmpty()
    it.dataFileNm = dataFileNm.orEmpty()
    it.aplSiteNo = aplSiteNo.orEmpty()
    it.svcNm = svcNm.orEmpty()
    it.advertAcctId = advertAcctId.orEmpty()
    it.advertBidId = advertBidId.orEmpty()
    it.advertBilngTypeCd = advertBilngTypeCd.orEmpty()
    it.advertKindCd = advertKindCd.orEmpty()
    it.advertExtensTeryDivCd = advertExtensTeryDivCd.orEmpty()
    it.advertAcctClsId = advertAcctClsId.orEmpty()
    it.advertYn = advertYn.orEmpty()
    it.id = id.orEmpty()
    it.brandId = brandId.orEmpty()
    it.brandNm = brandNm.orEmpty()
    it.imgWidth = imgWidth
    it.imgHeight = imgHeight
}
