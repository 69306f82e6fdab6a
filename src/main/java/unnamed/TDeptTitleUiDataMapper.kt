/*
 * Maps title unit data to header text, turning each missing title, subtitle, link or color into an
 * empty string.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData

fun getTDeptTitleUnitUiData(
    data: TTitleUnitDiData
): HeaderTextUiData {
    return HeaderTextUiData(
        mainTitle = data.maiTitleNm1 ?: "",
        subTitle = data.subtitlNm1 ?: "",
        lnkdUrl = data.linkUrl ?: "",
        mainTxtColorCd = data.mainTitleColorCd ?: "",
        subTxtColorCd = data.subTitleColorCd ?: ""
    )
}
