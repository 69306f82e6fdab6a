package unnamed

import com.minolio.feature.template.data.entity.unit.rollingbanner.TRollingBannerDiData

object BannerTitleMapper {
    /**
     * The Emart main rolling unit with a single banner, shown as one image banner at that banner's
     * ratio (1:1 when it has none). Titles show only when the unit asks for them; corners are
     * rounded unless the unit says otherwise. Null without a banner.
     */
    fun getTEmImageTitleBannerUiData(data: TRollingBannerDiData.Main?): TEmImageTitleBannerUiData? {
        val banner = data?.banrList?.firstOrNull() ?: return null
        return TEmImageTitleBannerUiData(banner).apply {
            isUseTitle = data.hasTitle.isTrueY()
            isCornerRound = data.hasImgRounded?.isTrueY() ?: true
            ratio = banner.getRatioOrNull() ?: ratio
        }
    }
}
