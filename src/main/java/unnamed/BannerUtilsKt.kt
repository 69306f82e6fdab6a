/*
 * Extension helpers on BannerList that pick a text replacement for the banner image, compute its
 * aspect ratio and build logging and image-mapper UI data. makeReactingDtlInfo creates the log
 * detail info that toReactBuilder hands to the builder factory. The no-argument
 * toDraweeMapperUiData turns the banner's tag targets into mapper items and then delegates to the
 * overload that takes mapper data, which adds the text from getBannerReplaceText and the advertise
 * flag.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import unnamed.ReactingBuilders as ReactBuilderFactory
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.banner.data.entity.BannerList

/**
 * Fallback order is banrRplcTextNm, then title, then both main titles joined, then both subtitles
 * joined, then a fixed default string. A null receiver yields "". Example: maiTitleNm1 "A" and
 * maiTitleNm2 null format to "A " and trim to "A".
 */
fun BannerList?.getBannerReplaceText(): String =
    (if (this == null) null
    else if (!banrRplcTextNm.isNullOrEmpty()) banrRplcTextNm
    else if (!title.isNullOrEmpty()) title
    else if (maiTitleNm1.isNullOrEmpty() && maiTitleNm2.isNullOrEmpty()) {
        // Reached only when both main titles are null or empty.
        if (subtitlNm1.isNullOrEmpty() && subtitlNm2.isNullOrEmpty()) "배너 입니다."
        else String.format("%s %s", subtitlNm1 ?: "", subtitlNm2 ?: "")
            .trim()
    }
    else String.format("%s %s", maiTitleNm1 ?: "", maiTitleNm2 ?: "")
        .trim()) ?: ""

/**
 * With isAllowZero, a value that is missing or unparsable gives null, and a zero side gives 0f.
 * Otherwise unparsable values count as 0, and any non-positive side gives null. Example: "300" and
 * "150" give 2.0. "0" and "150" give 0f in the first mode and null in the second.
 */
fun BannerList?.getRatioOrNull(isAllowZero: Boolean = false): Float? {
    return if (isAllowZero) {
        val w = this?.imgWidth?.toFloatOrNull()
        val h = this?.imgHeight?.toFloatOrNull()
        if (w == null || h == null) null
        else if (w == 0f || h == 0f) 0f
        else w / h
    } else {
        var w = 0f
        var h = 0f
        this?.imgWidth?.toFloatOrNull()?.let { w = it }
        this?.imgHeight?.toFloatOrNull()?.let { h = it }
        if (w > 0f && h > 0f) w / h else null
    }
}

fun BannerList.makeReactingDtlInfo(unitIndex: Int? = null, unitTextInfo: UnitTextInfo? = null) =
    ReactingLogData.DtlInfo("banr", (if (!this.id.isNullOrEmpty()) this.id else this.advertBidId), this.mdlInfo).also {
        it.setAdvertise(this)
        if (unitIndex != null) it.setUnitIndex(unitIndex)
        if (unitTextInfo != null) it.setUnitText(unitTextInfo)
    }

fun BannerList.toReactBuilder(bridgeCallback: ScreenContext, tareaCd: String?, unitIndex: Int? = null, unitTextInfo: UnitTextInfo? = null) =
    ReactBuilderFactory.createBuilder(bridgeCallback, tareaCd, dtlInfo = this.makeReactingDtlInfo(unitIndex, unitTextInfo))

fun BannerList.toDraweeMapperUiData() = this.toDraweeMapperUiData(
    GlobalMapperUiData(arrayListOf<GlobalMapperItemUiData>().apply {
        // Null list entries are skipped. Coordinates that do not parse as floats become null.
        this@toDraweeMapperUiData.banrTagTgtList?.forEach { entity ->
            entity?.let { banrTagTgtDiData ->
                GlobalMapperItemUiData(
                    banrTagTgtDiData,
                    banrTagTgtDiData.banrTagTgtDispNm,
                    banrTagTgtDiData.lnkdUrl,
                    banrTagTgtDiData.xcorVal?.toFloatOrNull(),
                    banrTagTgtDiData.ycorVal?.toFloatOrNull(),
                    BannerGravityMapper.getGravity(banrTagTgtDiData.spbuDireNm)
                ).let { globalMapperItemUiData ->
                    this.add(globalMapperItemUiData)
                }
            }
        }
    })
)

fun BannerList.toDraweeMapperUiData(mapperData: GlobalMapperUiData?) = DraweeMapperData(
    this.imgFileNm,
    mapperData
).also {
    // Called after construction so the replacement text follows the same fallback order as
    // everywhere else.
    it.setImgRplcTxt(getBannerReplaceText())
    it.setAdvertise(this.isAdvertise)
}
