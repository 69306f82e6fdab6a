/*
 * Holds one event's display fields, all nullable: id, name, type codes, date text and raw
 * start/end strings, image and link URLs, titles, label list and card logo and color.
 */
package com.minolio.feature.nontemplate.event.data.entity

data class EventGroupList (
    val nevntId : String?,
    val evntNm : String?,
    val nevntTypeCd : String?,
    val nevntTypeDtlCd : String?,
    val nevntDtDispTypeCd : String?,
    val nevntDtDispNm : String?,
    val nevntStrtDts : String?,
    val nevntEndDts : String?,
    val imgUrl : String?,
    val imgRplcTextNm : String?,
    val linkUrl : String?,
    val maiTitleNm1 : String?,
    val subtitlNm1 : String?,
    val subtitlNm2 : String?,
    val nevntDispPrvdTypeTextList : ArrayList<String>?,
    val cardLogoUrl : String?,
    val cardBgColor : String?
)
