package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * The premium together banner with its product scroll: the banner image and texts, the product
 * rows, and whether the banner draws on a blurred background.
 */
class TogetherBannerItemBrUiData(
    val imgData: ImageUiData,
    val scrollItemData: TPMItemScrollUiData,
    override val isAdvert: Boolean,
    override val banrItemLnkdUrl: String,
    override val banrItemMainTitleNm1: String,
    override val banrItemMainTitleNm2: String,
    override val banrItemSubTitleNm1: String,
    override val banrItemSubTitleNm2: String,
    override val textColrCdVal: Int,
    override val banrRplcTextNm: String,
    val useBlurBackground: Boolean,
) : TogetherItemInfo {
    var logData: ReactingLogData? = null
}
