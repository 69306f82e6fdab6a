/*
 * Carries one tester-zone promotion: ID, name, start and end times as strings, button, image and
 * link, all nullable.
 */
package com.minolio.feature.template.data.entity.unit.testerzone

data class TTesterZoneContentDiData(
    val promId: String?,
    val promNm: String?,
    val promEnfcStrtDts: String?,
    val promEnfcEndDts: String?,
    val btnBgImg: String?,
    val btnNm: String?,
    val imgFileNm: String?,
    val imgRplcTextNm: String?,
    val lnkdUrl: String?
)
