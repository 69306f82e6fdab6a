package unnamed

import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData

fun TTitleUnitDiData.getTTitleUnit01UiData(): TitleUnitUiData? {
    // No unit is built without a valid first main title.
    if (!isValid(this.maiTitleNm1)) return null

    return TitleUnitUiData(
        mainTxt01 = this.maiTitleNm1.orEmpty(),
        mainTxt02 = this.maiTitleNm2.orEmpty(),
        subTxt01 = this.subtitlNm1.orEmpty(),
        subTxt02 = this.subtitlNm2.orEmpty(),
        subTxtUrl = this.linkUrl.orEmpty(),
        hasCentered = this.hasCenterAlignment.isTrueY(),
        hasDivider = this.advertArea.isTrueY(),
        hasScoreFont = useScoreFont()
    ).apply {
        // The color already set by the constructor is passed as the second argument, next to the
        // color code from the data.
        mainTxtColor = toColorIntSafe(this@getTTitleUnit01UiData.mainTitleColorCd, mainTxtColor)
        subTxtColor = toColorIntSafe(this@getTTitleUnit01UiData.subTitleColorCd, subTxtColor)
    }
}
