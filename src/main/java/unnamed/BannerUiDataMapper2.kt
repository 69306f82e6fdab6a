/*
 * Turns a premium image banner entity into UI data, one item per banner that has a valid image
 * file name. Shared flags and a gray900 fallback color are read once, and every item gets the
 * aspect ratio of the first banner. Each item carries log data built by the supplied function from
 * the banner's list index and the banner.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.environs.SsgApplication
import com.minolio.feature.template.data.entity.unit.premium.TPMImgBannerBrDiData
import unnamed.TPMImgBannerBrUiData as TpmImgBannerBrUiData

fun getTPmImgBannerBrUiData(data: TPMImgBannerBrDiData, logData: BinaryFunction<in Int, in BannerList, ReactingLogData?>): TpmImgBannerBrUiData? {
    val banrList = data.banrList
    // A null or empty banner list yields null, not an empty UI object.
    if (banrList.isNullOrEmpty()) return null

    var ratio = 1.0f
    val items = ArrayList<ImgBannerBrItemUiData>()
    val isAddLabel = data.addLabel.isTrueY()
    val textColor = ContextCompat.getColor(SsgApplication.getContext(), R.color.gray900)

    for ((index, banr) in banrList.withIndex()) {
        // The first banner's size decides the ratio of every image
        if (index == 0) {
            // This runs before the image check below, so a first banner without a usable image
            // still sets the ratio for the rest.
            ratio = StoreCommonUtil.getAspectRatioByWidth(banr.imgWidth, banr.imgHeight, 1.0f)
        }

        if (!banr.imgFileNm.isValid()) continue

        val uiData = ImgBannerBrItemUiData(
            data.hasImgRounded.isTrueY(),
            isAddLabel,
            data.hasDesc.isTrueY(),
            ImageUiData.createBuilder(banr.imgFileNm).setRatio(ratio).removeDefaultReplaceText().build(),
            (banr.maiTitleNm1 ?: "").replace("\\n", "\n"),
            (banr.maiTitleNm2 ?: "").replace("\\n", "\n"),
            banr.subtitlNm1 ?: "",
            banr.subtitlNm2 ?: "",
            banr.desc.toColorIntSafe(textColor),
            banr.bakgrndColrCdVal.toColorIntSafe(textColor),
            banr
        )
        // The index is the position in the full list, so skipped banners still leave gaps, e.g.
        // banners 0 and 2 when banner 1 has no image.
        uiData.reactingLogData = logData.invoke(index, banr)
        items.add(uiData)
    }

    return TpmImgBannerBrUiData(items)
}
