package com.minolio.feature.search.data.entity

/**
promId                       string 프로모션 아이디
promNm                       string 프로모션 명
promEnfcStrtDts              string 프로모션 적용 시작 일시
promEnfcEndDts               string 프로모션 적용 종료 일시
promTypeCd                   string 프로모션 종류 코드
evntTypeCd                   string 이벤트 유형 코드
offerKindCd                  string 제공 종류 코드
siteNo                       string 사이트 번호
linkUrl                      string 링크 URL
imgUrl                       string 이미지 URL
banrCntt                     string 배너 내용
evntTypeNm                   string 이벤트 유형 명
maiTitleNm1                  string 메인타이틀명1
 */

data class EventCollectionData (
    var promId : String?,
    var promNm : String?,
    var promEnfcStrtDts : String?,
    var promEnfcEndDts : String?,
    var promTypeCd : String?,
    var evntTypeCd : String?,
    var offerKindCd : String?,
    var siteNo : String?,
    var linkUrl : String?,
    var imgUrl : String?,
    var banrCntt : String?,
    var evntTypeNm : String?,
    val maiTitleNm1 : String?,
    val subtitlNm1: String
) : CollectionData {
    /**
     * 이벤트 기간을 포맷하여 반환한다
     */
    fun getEventDate() : String {
        // The raw start and end strings are joined with a hyphen and never parsed, so "A" and "B"
        // give "A-B". A null value is formatted as the text "null", for example "A-null".
        return String.format("%s-%s", promEnfcStrtDts, promEnfcEndDts )
    }
}
