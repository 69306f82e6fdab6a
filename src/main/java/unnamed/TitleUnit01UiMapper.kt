/*
 * Maps title unit data to TitleUnitUiData, returning null when the first main title is not valid.
 * Missing texts and the link become empty strings, and the center and advert flags become
 * booleans.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData
import unnamed.StringUtils.isValid
import unnamed.StringUtils.toColorIntSafe
import unnamed.TitleUnitUiData4 as TitleUnitUiData

fun TTitleUnitDiData.getTTitleUnit01UiData(): TitleUnitUiData? {
    if (!isValid(this.maiTitleNm1)) return null

    return TitleUnitUiData(
        mainTitle1 = this.maiTitleNm1.orEmpty(),
        mainTitle2 = this.maiTitleNm2.orEmpty(),
        subTitle1 = this.subtitlNm1.orEmpty(),
        subTitle2 = this.subtitlNm2.orEmpty(),
        viewAllUrl = this.linkUrl.orEmpty(),
        isCenterAlign = this.hasCenterAlignment.isTrueY(),
        isAdvertise = this.advertArea.isTrueY(),
        useScoreFont = useScoreFont()
    ).apply {
        // Passing the current value as fallback keeps the model's default color when a color code
        // cannot be converted. The labeled this points at the source data, not at the model being
        // built.
        mainTxtColor = toColorIntSafe(this@getTTitleUnit01UiData.mainTitleColorCd, mainTxtColor)
        subTxtColor = toColorIntSafe(this@getTTitleUnit01UiData.subTitleColorCd, subTxtColor)
    }
}
