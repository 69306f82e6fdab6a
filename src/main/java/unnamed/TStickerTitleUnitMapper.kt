package unnamed

import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData
import unnamed.TStickerTitleUnitUiData as StickerTitleUnitUiData

/**
 * Maps a TTitleUnitDiData to a TStickerTitleUnitUiData, turning null texts into empty strings and
 * parsing color codes.
 */
fun getTStickerTitleUnitUiData(data : TTitleUnitDiData) : StickerTitleUnitUiData {


    return StickerTitleUnitUiData(
        imageUrl = data.imgFileNm.orEmpty(),
        mainTitle1 = data.maiTitleNm1.orEmpty(),
        mainTitle2 = data.maiTitleNm2.orEmpty(),
        subTitle1 = data.subtitlNm1.orEmpty(),
        subTitle2 = data.subtitlNm2.orEmpty()
    ).apply {
        // The value already on the new object is passed as toColorIntSafe's second argument.
        mainTxtColor = StringUtils2.toColorIntSafe(data.mainTitleColorCd, mainTxtColor)
        subTxtColor = StringUtils2.toColorIntSafe(data.subTitleColorCd, subTxtColor)
        setHighlightTextColor(data.highlightTextColorCd)
    }
}
