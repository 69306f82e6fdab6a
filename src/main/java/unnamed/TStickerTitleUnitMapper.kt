package unnamed

import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData

/**
 * Null texts become empty strings. Each color code falls back to the color already set on the UI
 * object, and the highlight code is passed through unparsed.
 */
fun getTStickerTitleUnitUiData(data : TTitleUnitDiData) : StickerTitleUnitUiData {


    return StickerTitleUnitUiData(
        backgroundImageUrl = data.imgFileNm.orEmpty(),
        mainTextUpLine1 = data.maiTitleNm1.orEmpty(),
        mainTextUpLine2 = data.maiTitleNm2.orEmpty(),
        mainTextDownLine1 = data.subtitlNm1.orEmpty(),
        mainTextDownLine2 = data.subtitlNm2.orEmpty()
    ).apply {
        mainTxtColor = StringUtils2.toColorIntSafe(data.mainTitleColorCd, mainTxtColor)
        subTxtColor = StringUtils2.toColorIntSafe(data.subTitleColorCd, subTxtColor)
        highlightTextColor = data.highlightTextColorCd
    }
}
