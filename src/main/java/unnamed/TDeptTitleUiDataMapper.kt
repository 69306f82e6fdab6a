package unnamed

import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData

fun getTDeptTitleUnitUiData(
    data: TTitleUnitDiData
): HeaderTextUiData {
    // Null fields become empty strings, so HeaderTextUiData never receives null.
    return HeaderTextUiData(
        mainText = data.maiTitleNm1 ?: "",
        subtitleNm = data.subtitlNm1 ?: "",
        moveUrl = data.linkUrl ?: "",
        mainTextColorStr = data.mainTitleColorCd ?: "",
        subTextColorStr = data.subTitleColorCd ?: ""
    )
}
