package com.minolio.feature.search.result.data.entity.unit.holidaycollection

/**
 * 가까운 매장 휴무 아이템
 *
 * @param salestrNo 매장번호
 * @param salestrNm 매장명
 * @param telno 전화번호
 * @param closedDay 휴무일
 * @param roadBascAddr 도로명 기본주소
 * @param roadDtlAddr 도로명 상세 주소
 * @param spctstrDivCd 매장 구분 코드
 */
internal data class HolidayCollectionItemDiData(
    val salestrNo: String?,
    val salestrNm: String?,
    val telno: String?,
    val closedDay: String?,
    val roadBascAddr: String?,
    val roadDtlAddr: String?,
    val spctstrDivCd: String?,
    val unitInx: Int?
)
