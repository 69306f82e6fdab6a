/*
 * Maps a banner list entry into live-list UI data, returning null for a null banner. Nullable text
 * fields become empty strings. The representative price is comma-formatted, with the won unit
 * appended. The benefit comes from the shipping-cost info, using the unit set resolved from the
 * screen context.
 */
@file:JvmName("BannerUiDataMapper")

package unnamed

import com.api.banner.data.entity.BannerList

fun getTSsgLiveListUiData(banner: BannerList?, bridgeCallback: ScreenContext): SsgLiveListUiData? {
    if (banner == null) return null

    val repItemPrc = banner.repItemPrc
    var formattedRepItemPrc = StringUtils2.toCommaFormat(repItemPrc ?: "")
    // An empty formatted price stays empty, so no bare unit suffix is shown.
    if (formattedRepItemPrc.isNotEmpty()) {
        formattedRepItemPrc = StringUtils2.concatString(
            arrayOf(formattedRepItemPrc, ResourceUtil.getString(R.string.won)),
            ""
        )
    }

    return SsgLiveListUiData(
            ImageUiData.createBuilder(banner.imgFileNm)
                    .setReplaceText(banner.banrRplcTextNm)
                    .setRatio(StoreCommonUtil.getAspectRatioByWidth(banner.imgWidth, banner.imgHeight, 1f))
                    .build(),
            banner.dtlLnkdUrl ?: "",
            ImageUiData.createBuilder(banner.repItemImgFileNm)
                    .setReplaceText(banner.repItemNm)
                    .build(),
            banner.dispCtgNm ?: "",
            banner.subtitlNm1 ?: "",
            banner.notiRegUrl ?: "",
            banner.maiTitleNm1 ?: "",
            banner.brocBnfExpsrNm ?: "",
            banner.repItemNm ?: "",
            formattedRepItemPrc,
            BenefitMapper.getBenefitFromShppcstInfo(banner.shppcstInfo, UnitSetResolver.getUnitSet(bridgeCallback))
    )
}
