package com.minolio.feature.search.result.data.entity.unit.holidaycollection

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

import java.util.ArrayList

/**
 * 가까운 매장 휴무 [BaseClientModuleItemDiData] 목록
 *
 * @param closedDaysList 매장 휴무 아이템 목록
 * @param showAll 전체 목록 보기 활성화
 * @param hasNext 다음 페이지 정보
 */
internal data class HolidayCollectionDiData(
    val closedDaysList: ArrayList<HolidayCollectionItemDiData>?,
    val showAll: Boolean?,
    val hasNext: Boolean?
) : BaseClientModuleItemDiData()
